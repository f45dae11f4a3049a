// Plain stand-in for the Audience Network ad service, which is not rebuilt here: it never loads
// an ad. Only the members this project calls.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

	/**
	 * Does nothing here; the real call starts the ad SDK.
	 */
	public static void initialize(Context context) {
	}
}
