/*
 * Stand-in for the old AdMob SDK (com.google.ads), which no registry serves: only the members
 * PhoneInfo calls, showing no ads and doing no network work.
 */
package com.google.ads;

/**
 * A request for an ad; test devices are accepted and not used.
 */
public class AdRequest {

	/**
	 * Why no ad came; the stand-in never fails.
	 */
	public enum ErrorCode {
	}

	/**
	 * Device is ignored here; the SDK records it so that device gets test ads.
	 */
	public AdRequest addTestDevice(String device) {

		return this;
	}
}
