/*
 * Stand-in for the old AdMob SDK (com.google.ads), which no registry serves: only the members
 * PhoneInfo calls, showing no ads and doing no network work.
 */
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad. loadAd hands the ad back to the listener on the main thread, as the service
 * does once an ad arrives; show() shows nothing.
 */
public class InterstitialAd implements Ad {

	private AdListener listener;

	public InterstitialAd(Activity activity, String adUnitId) {
	}

	public void setAdListener(AdListener listener) {

		this.listener = listener;
	}

	/**
	 * Always reports an ad here; the SDK may call onFailedToReceiveAd instead.
	 */
	public void loadAd(AdRequest request) {

		new Handler(Looper.getMainLooper()).post(new Runnable() {

			@Override
			public void run() {

				if (listener != null) {
					listener.onReceiveAd(InterstitialAd.this);
				}
			}
		});
	}

	public void show() {
	}
}
