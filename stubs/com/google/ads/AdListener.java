/*
 * Stand-in for the old AdMob SDK (com.google.ads), which no registry serves: only the members
 * PhoneInfo calls, showing no ads and doing no network work.
 */
package com.google.ads;

/**
 * Told what becomes of an ad.
 */
public interface AdListener {

	void onReceiveAd(Ad ad);

	void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error);

	void onPresentScreen(Ad ad);

	void onDismissScreen(Ad ad);

	void onLeaveApplication(Ad ad);
}
