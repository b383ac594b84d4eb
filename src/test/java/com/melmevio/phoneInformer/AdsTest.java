/*
 * Tests that PhoneInfo's ads follow the two counts it gets in its launch Intent. A positive count0
 * puts one banner AdView into the banner container, and zero leaves it empty. count1 sets how many
 * pause/resume cycles pass before an interstitial is loaded. The interstitial is read through
 * reflection from a private field, and the static PhoneInfo.ad1 is reset before each test.
 */
package com.melmevio.phoneInformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	@Before
	public void giveDeviceData() {

		LaunchApp.giveDeviceData(LaunchApp.PHONE_NUMBER);
		// ad1 is static, so it is zeroed here to make the interstitial test start from a known
		// count.
		PhoneInfo.ad1 = 0;
	}

	private static InterstitialAd interstitial(PhoneInfo info) throws Exception {

		// The field is private, so reflection is the only way for the test to see whether an
		// interstitial exists yet.
		Field field = PhoneInfo.class.getDeclaredField("interstitial");
		field.setAccessible(true);
		return (InterstitialAd) field.get(info);
	}

	@Test
	public void oneBannerIsShownWhenCountZeroIsPositive() {

		ActivityController<PhoneInfo> controller = DeviceInfoTest.openPhoneInfo(1, 50);
		// The banner is checked after a further resume, not straight after setup.
		controller.pause().resume();
		ViewGroup banner = (ViewGroup) controller.get().findViewById(R.id.banner);

		assertEquals(1, banner.getChildCount());
		assertTrue(banner.getChildAt(0) instanceof AdView);
	}

	@Test
	public void noBannerWhenCountZeroIsZero() {

		// count0 = 0 must leave the banner container with no children at all.
		assertEquals(0, ((ViewGroup) DeviceInfoTest.openPhoneInfo(0, 50).get().findViewById(R.id.banner)).getChildCount());
	}

	@Test
	public void interstitialIsLoadedOnTheResumePastCountOne() throws Exception {

		ActivityController<PhoneInfo> controller = DeviceInfoTest.openPhoneInfo(0, 2);
		// With count1 = 2, setup's resume plus this first cycle is still too few, so no
		// interstitial exists yet.
		controller.pause().resume();
		assertNull(interstitial(controller.get()));

		controller.pause().resume();

		assertNotNull(interstitial(controller.get()));
		// Once the interstitial is loaded, the counter is back at zero.
		assertEquals(0, PhoneInfo.ad1);
	}

}
