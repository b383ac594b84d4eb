/*
 * Stand-in for the old AdMob SDK (com.google.ads), which no registry serves: only the members
 * PhoneInfo calls, showing no ads and doing no network work.
 */
package com.google.ads;

/**
 * The size of a banner.
 */
public final class AdSize {

	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {
	}
}
