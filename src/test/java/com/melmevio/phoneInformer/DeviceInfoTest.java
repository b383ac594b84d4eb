/*
 * Checks the rows PhoneInfo lists from the device data that LaunchApp installs: their count,
 * texts, which rows carry an arrow, the missing phone number and SD card cases, and that tapping
 * rows 5 and 6 opens the app lists. The openPhoneInfo(int, int) helper here is also used by the
 * other test classes. The last test holds PhoneInfo's background task in a list, so the activity
 * can be destroyed before its rows are ever read.
 */
package com.melmevio.phoneInformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

	/**
	 * Opens PhoneInfo with the counts that AndroidApp2 hands it.
	 */
	static ActivityController<PhoneInfo> openPhoneInfo(int count0, int count1) {

		// Delegates to LaunchApp, which waits until the list has an adapter before returning.
		return LaunchApp.openPhoneInfo(new Intent(RuntimeEnvironment.getApplication(), PhoneInfo.class).putExtra("count0", count0)
				.putExtra("count1", count1));
	}

	private static PhoneInfo openPhoneInfo(String phoneNumber) {

		LaunchApp.giveDeviceData(phoneNumber);
		// count0 = 0 keeps the banner out, and count1 = 50 keeps the interstitial far away during
		// these tests.
		return openPhoneInfo(0, 50).get();
	}

	private static List<String> rowTexts(Activity activity) {

		ListView list = (ListView) activity.findViewById(R.id.list);
		ListAdapter adapter = list.getAdapter();
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Passing a null convertView makes the adapter build a fresh row view for each
			// position.
			texts.add(((TextView) adapter.getView(i, null, list).findViewById(R.id.text)).getText().toString());
		}
		return texts;
	}

	private static Activity tapRow(PhoneInfo info, int position, Class<? extends Activity> screen) {

		// The click is sent with no view, and the position doubles as the id.
		info.list1.performItemClick(null, position, position);
		Intent next = shadowOf(info).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		// The started Intent is replayed into a fully set-up instance of the expected screen, so
		// callers can read its views.
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	@Test
	public void listShowsEachValueFromTheDevice() {

		List<String> rows = LaunchApp.shownRows(openPhoneInfo(LaunchApp.PHONE_NUMBER));

		// 25 rows means the phone number row is present. The test below drops it and gets 24.
		assertEquals(25, rows.size());
		assertEquals("TOTAL APPLICATIONS = 4", rows.get(5));
		assertEquals("RUNNING APPLICATIONS = 2", rows.get(6));
		assertEquals("INTERNAL MEMORY\n\tTotal Memory\n\tAvailable Memory = \n1024 MB\n512 MB", rows.get(8));
		assertEquals("SD CARD MEMORY\n\tTotal Memory\n\tAvailable Memory = \n2048 MB\n1024 MB", rows.get(9));
		assertEquals("SMS COUNT\n\tInbox\n\tSent = \n3\n2", rows.get(10));
		assertEquals("TOTAL CONTACTS = 4", rows.get(11));
		assertEquals("REMAINING BATTERY = 80 %", rows.get(14));
		assertEquals("IMEI NO = 356938035643809", rows.get(18));
		assertEquals("PHONE NO = " + LaunchApp.PHONE_NUMBER, rows.get(19));
		assertEquals("WIFI = Yes", rows.get(23));
		assertEquals("NFC = No", rows.get(24));
	}

	@Test
	public void onlyTheAppRowsCarryAnArrow() {

		PhoneInfo info = openPhoneInfo(LaunchApp.PHONE_NUMBER);

		for (int i = 0; i < info.list1.getAdapter().getCount(); i++) {
			View arrow = info.list1.getAdapter().getView(i, null, info.list1).findViewById(R.id.image);
			// Only the two app rows, installed (5) and running (6), may show the arrow image.
			// Every other row must have it GONE.
			assertEquals("row " + i, i == 5 || i == 6 ? View.VISIBLE : View.GONE, arrow.getVisibility());
		}
	}

	@Test
	public void withoutPhoneNumberTheRowsAfterImeiMoveUp() {

		List<String> rows = LaunchApp.shownRows(openPhoneInfo(""));

		assertEquals(24, rows.size());
		assertEquals("IMEI NO = 356938035643809", rows.get(18));
		// Without a phone number, the rows after IMEI shift up by one, so GSM takes index 19.
		assertEquals("GSM = Yes", rows.get(19));
		assertEquals("NFC = No", rows.get(23));
	}

	@Test
	public void withoutSdCardTheRowSaysSo() {

		LaunchApp.giveDeviceData(LaunchApp.PHONE_NUMBER);
		// Only the external storage stats are removed after the device data is given, so internal
		// memory still reports normally.
		ShadowStatFs.unregisterStats(Environment.getExternalStorageDirectory());

		assertEquals("SD CARD MEMORY = No SD Card found", LaunchApp.shownRows(openPhoneInfo(0, 50).get()).get(9));
	}

	@Test
	public void rowFiveOpensTheInstalledApps() {

		Activity apps = tapRow(openPhoneInfo(LaunchApp.PHONE_NUMBER), 5, All_Apps.class);

		assertEquals("Installed Apps (4)", ((TextView) apps.findViewById(R.id.title)).getText().toString());
		List<String> names = rowTexts(apps);
		// containsAll is used because the list may hold more apps than the three that were
		// installed.
		assertTrue(names.toString(), names.containsAll(List.of("Calculator", "Notes", "Weather")));
		ListView list = (ListView) apps.findViewById(R.id.list);
		assertNotNull(list.getAdapter().getView(0, null, list).findViewById(R.id.image).getBackground());
	}

	@Test
	public void rowSixOpensTheRunningApps() {

		Activity running = tapRow(openPhoneInfo(LaunchApp.PHONE_NUMBER), 6, Running_Apps.class);

		assertEquals("running Apps (2)", ((TextView) running.findViewById(R.id.title)).getText().toString());
		// Each running task shows the last segment of its base activity's class name, in the order
		// the tasks were given.
		assertEquals(List.of("NotesActivity", "Forecast"), rowTexts(running));
	}

	@Test
	public void closingBeforeTheInfoIsReadEndsCleanly() {

		LaunchApp.giveDeviceData(LaunchApp.PHONE_NUMBER);
		List<Runnable> waitingTasks = new ArrayList<Runnable>();
		// Background tasks are collected instead of run, so the device info is never read before
		// destroy.
		ShadowPausedAsyncTask.overrideExecutor((Executor) waitingTasks::add);

		// Built directly rather than through openPhoneInfo, whose wait for an adapter would never
		// end while the task is held.
		PhoneInfo info = Robolectric.buildActivity(PhoneInfo.class, new Intent(RuntimeEnvironment.getApplication(), PhoneInfo.class)
				.putExtra("count0", 0).putExtra("count1", 50)).setup().destroy().get();

		assertTrue(info.isDestroyed());
		// Exactly one background task was queued, and it did not have to run for the destroy to
		// finish.
		assertEquals(1, waitingTasks.size());
	}

}
