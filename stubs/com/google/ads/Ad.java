/*
 * Stand-in for the old AdMob SDK (com.google.ads), which no registry serves: only the members
 * PhoneInfo calls, showing no ads and doing no network work.
 */
package com.google.ads;

/**
 * An ad that an AdListener is told about.
 */
public interface Ad {
}
