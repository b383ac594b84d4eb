package com.melmevio.phoneInformer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import adscontrol.AdsControlServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The start: plays the host's part for Robolectric's device, launches AndroidApp2 as the launcher
 * does, follows it into PhoneInfo and prints what the main screen shows. Run it with
 * {@code mvn -B test -Dtest=LaunchApp}. The tests start the app the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	/**
	 * Reserved-style test number. Passing an empty string instead hides the PHONE NO row.
	 */
	static final String PHONE_NUMBER = "+15550100001";

	/**
	 * SMS and contacts rows: as many for each path (inbox, sent, phones) as it is given.
	 */
	static class Rows extends ContentProvider {

		final Map<String, Integer> counts;

		Rows(Map<String, Integer> counts) {

			this.counts = counts;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {

			MatrixCursor cursor = new MatrixCursor(new String[] { "_id" });
			// The number of rows comes from the URI's last path segment: ".../inbox" gives 3. An
			// unknown segment gives an empty cursor.
			for (int i = 0; i < counts.getOrDefault(uri.getLastPathSegment(), 0); i++) {
				cursor.addRow(new Object[] { i });
			}
			return cursor;
		}

		@Override
		public boolean onCreate() {

			return true;
		}

		@Override
		public String getType(Uri uri) {

			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {

			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {

			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {

			return 0;
		}
	}

	/**
	 * Gives the device its data: three apps, two running tasks, 3 SMS in the inbox and 2 sent, 4
	 * contacts, the battery at 80 %, 1024 MB internal storage with 512 MB free, a 2048 MB SD card
	 * with 1024 MB free, one camera, a device id, the given phone number and some features.
	 */
	static void giveDeviceData(String phoneNumber) {

		Application app = RuntimeEnvironment.getApplication();
		PackageManager pm = app.getPackageManager();
		String[][] apps = { { "com.example.calculator", "Calculator" }, { "com.example.notes", "Notes" }, { "com.example.weather", "Weather" } };
		for (String[] a : apps) {
			PackageInfo info = new PackageInfo();
			info.packageName = a[0];
			info.applicationInfo = new ApplicationInfo();
			info.applicationInfo.packageName = a[0];
			info.applicationInfo.nonLocalizedLabel = a[1];
			shadowOf(pm).installPackage(info);
			shadowOf(pm).setApplicationIcon(a[0], new ColorDrawable(Color.BLUE));
		}
		List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<ActivityManager.RunningTaskInfo>();
		for (String name : new String[] { "com.example.notes.NotesActivity", "com.example.weather.Forecast" }) {
			ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
			// The package is everything before the last dot: "com.example.notes.NotesActivity"
			// gives "com.example.notes".
			task.baseActivity = new ComponentName(name.substring(0, name.lastIndexOf('.')), name);
			tasks.add(task);
		}
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(tasks);
		Rows rows = new Rows(Map.of("inbox", 3, "sent", 2, "phones", 4));
		// One provider serves both authorities; the counts map tells inbox, sent and phones apart.
		ShadowContentResolver.registerProviderInternal("sms", rows);
		ShadowContentResolver.registerProviderInternal("com.android.contacts", rows);
		// Level 80 of scale 100 is shown as 80 %.
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 80).putExtra("scale", 100));
		// Arguments are block count, free blocks and available blocks, at 4096 bytes a block:
		// 262144 × 4096 is 1024 MB.
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 262144, 131072, 131072);
		// 524288 blocks make 2048 MB and 262144 make 1024 MB. Unregistering this path makes the
		// row say there is no SD card.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 524288, 262144, 262144);
		ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
		shadowOf(pm).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		shadowOf(pm).setSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER, true);
		shadowOf(pm).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true);
		shadowOf(pm).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN, true);
		shadowOf(pm).setSystemFeature(PackageManager.FEATURE_TELEPHONY_GSM, true);
		shadowOf(pm).setSystemFeature(PackageManager.FEATURE_LOCATION_GPS, true);
		shadowOf(pm).setSystemFeature(PackageManager.FEATURE_WIFI, true);
		shadowOf(pm).setSystemFeature(PackageManager.FEATURE_NFC, false);
		// Without this permission the device id and line number could not be read.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setDeviceId("356938035643809");
		shadowOf(telephony).setLine1Number(phoneNumber);
	}

	/**
	 * Runs the main thread's posted work until done holds, while the app's background tasks run.
	 */
	static void settle(BooleanSupplier done) {

		// Hard 10 s limit, so a screen that never settles fails the test instead of hanging it.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Runs all main-thread work posted so far. The 10 ms sleep below lets background
			// threads post more.
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("the app did not settle in 10 s");
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/**
	 * Launches AndroidApp2 as the launcher does and returns the Intent it starts, once it finished.
	 */
	static Intent launchSplash() {

		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		AndroidApp2 splash = Robolectric.buildActivity(AndroidApp2.class, launch).setup().get();
		// The splash ends by finishing itself once it has started the next screen.
		settle(splash::isFinishing);
		return shadowOf(splash).getNextStartedActivity();
	}

	/**
	 * Opens PhoneInfo with the given Intent and returns its controller once its rows are listed.
	 */
	static ActivityController<PhoneInfo> openPhoneInfo(Intent intent) {

		ActivityController<PhoneInfo> controller = Robolectric.buildActivity(PhoneInfo.class, intent).setup();
		// PhoneInfo sets the adapter only after its background read, so an adapter means the rows
		// are in.
		settle(() -> controller.get().list1.getAdapter() != null);
		return controller;
	}

	/**
	 * Each row the main list shows, as "label = value".
	 */
	static List<String> shownRows(PhoneInfo info) {

		List<String> shown = new ArrayList<String>();
		ListAdapter adapter = info.list1.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, info.list1);
			// Multi-line values keep their "\n\t" layout, e.g. "SMS COUNT\n\tInbox\n\tSent =
			// \n3\n2".
			shown.add(((TextView) row.findViewById(R.id.text)).getText() + " = " + ((TextView) row.findViewById(R.id.value)).getText());
		}
		return shown;
	}

	@Test
	public void start() throws Exception {

		giveDeviceData(PHONE_NUMBER);
		// The first value becomes count0 and the second count1 (see SplashTest).
		AdsControlServer server = new AdsControlServer("1", "3");
		server.useAsProxy();
		try {
			Intent next = launchSplash();
			System.out.println("AndroidApp2 started " + next.getComponent().getShortClassName() + " with count0="
					+ next.getIntExtra("count0", -1) + " count1=" + next.getIntExtra("count1", -1));
			PhoneInfo info = openPhoneInfo(next).get();
			System.out.println("Main screen: " + ((TextView) info.findViewById(R.id.title)).getText());
			for (String row : shownRows(info)) {
				// Tabs become two spaces so multi-line rows print readably.
				System.out.println(row.replace("\n\t", "\n  ").replace(" = \n", " =\n"));
			}
		} finally {
			// Stopped in finally, so the server does not outlive a failing launch.
			server.stop();
		}
	}

}
