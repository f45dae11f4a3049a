// Plain stand-in for the Audience Network ad service, which is not rebuilt here: it never loads
// an ad. Only the members this project calls.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** An empty view in the banner's place. */
public class AdView extends View implements Ad {

	public AdView(Context context, String placementId, AdSize size) {
		super(context);
	}

	/**
	 * Requests nothing, unlike the real AdView, which loads a banner.
	 */
	public void loadAd() {
	}

	public void destroy() {
	}
}
