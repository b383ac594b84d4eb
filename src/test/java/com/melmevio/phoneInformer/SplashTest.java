/*
 * Tests the splash screen's fetch of the two ad counts through AdsControlServer, which serves them
 * as a proxy. Counts that parse as integers are saved in the "save" preferences and handed to
 * PhoneInfo as count0 and count1. A non-numeric count keeps the saved pair. With no server and
 * nothing saved, the counts are 0 and 50. LaunchApp.launchSplash waits until the splash finishes
 * and returns the Intent it started.
 */
package com.melmevio.phoneInformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;

import adscontrol.AdsControlServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	private static Intent launchWithServer(String bannerAds, String interstitialAds) throws Exception {

		AdsControlServer server = new AdsControlServer(bannerAds, interstitialAds);
		server.useAsProxy();
		try {
			return LaunchApp.launchSplash();
		} finally {
			// The server is stopped even when the launch fails, so the proxy does not leak into
			// other tests.
			server.stop();
		}
	}

	private static SharedPreferences saved() {

		// Mode 0 is MODE_PRIVATE, matching the preferences file the splash screen uses.
		return RuntimeEnvironment.getApplication().getSharedPreferences("save", 0);
	}

	@Test
	public void servedCountsAreSavedAndHandedToPhoneInfo() throws Exception {

		Intent next = launchWithServer("2", "7");

		ProgressDialog loading = (ProgressDialog) ShadowDialog.getShownDialogs().get(0);
		assertEquals("Loading...", shadowOf(loading).getMessage().toString());
		// The "Loading..." dialog was shown and is dismissed again once the splash finishes.
		assertFalse(loading.isShowing());
		assertEquals(PhoneInfo.class.getName(), next.getComponent().getClassName());
		assertEquals(2, next.getIntExtra("count0", -1));
		assertEquals(7, next.getIntExtra("count1", -1));
		// The served counts are also saved, so a later failed fetch can fall back on them.
		assertEquals(2, saved().getInt("count0", -1));
		assertEquals(7, saved().getInt("count1", -1));
	}

	@Test
	public void nonNumericCountKeepsTheSavedCounts() throws Exception {

		saved().edit().putInt("count0", 3).putInt("count1", 9).commit();

		Intent next = launchWithServer("x", "5");

		assertEquals(3, next.getIntExtra("count0", -1));
		// Only the banner count was non-numeric, yet count1 stays at the saved 9 and not the
		// served 5.
		assertEquals(9, next.getIntExtra("count1", -1));
	}

	@Test
	public void absentServerWithNothingSavedGivesZeroAndFifty() throws Exception {

		AdsControlServer server = new AdsControlServer("1", "1");
		server.useAsProxy();
		// Stopping the server right away leaves the proxy set but nothing answering.
		server.stop();

		Intent next = LaunchApp.launchSplash();

		assertEquals(0, next.getIntExtra("count0", -1));
		// With nothing saved, the fallback is 0 for the banner count and 50 for the interstitial
		// count.
		assertEquals(50, next.getIntExtra("count1", -1));
	}

}
