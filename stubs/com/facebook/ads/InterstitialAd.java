// Plain stand-in for the Audience Network ad service, which is not rebuilt here: it never loads
// an ad. Only the members this project calls.
package com.facebook.ads;

import android.content.Context;

/** Never holds an ad: loading answers the listener's onError, and show does nothing. */
public class InterstitialAd implements Ad {
	private InterstitialAdListener listener;

	public InterstitialAd(Context context, String placementId) {
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		if (listener != null) {
			// Fails inside loadAd; real loads answer later.
			listener.onError(this, AdError.NO_FILL);
		}
	}

	public boolean isAdLoaded() {
		return false;
	}

	public boolean show() {
		return false;
	}

	public void destroy() {
		listener = null;
	}
}
