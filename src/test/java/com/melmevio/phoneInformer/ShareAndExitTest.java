/*
 * Tests PhoneInfo's share button and the exit screen that follows PhoneInfo. Mail writes an HTML
 * table of the rows and a copied image to /sdcard and shares both. Other shares a plain-text
 * address. Backing out of PhoneInfo opens ExtraImage, whose tap, Back press or expired wait calls
 * System.exit(0). A temporary SecurityManager turns that exit into an exception, and exits()
 * recognises it. ExtraImage's background tasks are held in a list so the test decides when, and
 * whether, they run.
 */
package com.melmevio.phoneInformer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareAndExitTest {

	/**
	 * The device's storage: this test's own, made for its run and removed after it.
	 */
	private static final File SDCARD = new File("/sdcard");

	private PhoneInfo info;

	@Before
	public void openMainScreen() {

		// The test creates and deletes files under a real /sdcard on the host, so an existing one
		// must not be touched.
		assertFalse("/sdcard must be left to this test", SDCARD.exists());
		LaunchApp.giveDeviceData(LaunchApp.PHONE_NUMBER);
		info = DeviceInfoTest.openPhoneInfo(0, 50).get();
	}

	@After
	public void removeStorage() {

		for (String name : new String[] { "info.html", "lst.png", "" }) {
			// Removes the files that the mail share writes.
			new File(SDCARD, name).delete();
		}
	}

	/**
	 * Picks the item from the share button's list; returns the Intent that the chooser offers.
	 */
	private Intent share(String item) {

		info.share.performClick();
		// The share button opens an AlertDialog whose title and two items are checked before one
		// is clicked.
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Share Details", dialog.getTitle().toString());
		List<String> items = new ArrayList<String>();
		for (CharSequence shown : dialog.getItems()) {
			items.add(shown.toString());
		}
		assertEquals(List.of("Mail", "Other"), items);
		dialog.clickOnItem(items.indexOf(item));
		Intent chooser = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share Details", chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser wraps the actual share Intent, which is what the tests inspect.
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void mailSharesTheTableAndItsImage() throws Exception {

		// The directory is created only here. The next test leaves it absent to hit the no-storage
		// path.
		SDCARD.mkdir();

		Intent mail = share("Mail");

		assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
		assertEquals("text/html", mail.getType());
		assertEquals("My Device Information", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		ArrayList<Uri> files = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
		assertEquals(List.of(Uri.parse("file:///sdcard/info.html"), Uri.parse("file:///sdcard/lst.png")), files);
		String html = new String(Files.readAllBytes(new File(SDCARD, "info.html").toPath()), "UTF-8");
		for (String row : LaunchApp.shownRows(info)) {
			// Newlines in a row become <br> in the HTML. The split keeps everything after the
			// first " = " as the value, so for "TOTAL CONTACTS = 4" the cells are "TOTAL CONTACTS"
			// and "4".
			String[] cells = row.replace("\n", "<br>").split(" = ", 2);
			assertTrue(row, html.contains("<td>" + cells[0] + "</td>    <td>" + cells[1] + "</td>"));
		}
		try (InputStream asset = info.getAssets().open("lst.png")) {
			// The shared image must be a byte-for-byte copy of the app's lst.png asset.
			assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(new File(SDCARD, "lst.png").toPath()));
		}
	}

	@Test
	public void mailWithoutStorageWarnsAndStillOffersTheMail() {

		// /sdcard does not exist here, so the file writes cannot happen.
		Intent mail = share("Mail");

		assertEquals("Insert SD Card to take backup", ShadowToast.getTextOfLatestToast());
		// Even without storage, the mail Intent is still offered after the warning toast.
		assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
	}

	@Test
	public void otherSharesTheAppsAddress() {

		Intent link = share("Other");

		assertEquals(Intent.ACTION_SEND, link.getAction());
		assertEquals("text/plain", link.getType());
		assertEquals("http://www.northwind-soft.example/PhoneInformer.html", link.getStringExtra(Intent.EXTRA_TEXT));
	}

	/**
	 * Runs the step and tells whether it called System.exit(0), which is stopped.
	 */
	private static boolean exits(Runnable step) {

		// Every permission check is allowed, so only the exit call is intercepted, and the manager
		// can be removed again in finally.
		System.setSecurityManager(new SecurityManager() {

			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {

				// The status is put in the message so that only exit(0) counts as an exit.
				throw new SecurityException("exit " + status);
			}
		});
		try {
			step.run();
			return false;
		} catch (RuntimeException e) {
			// The cause chain is walked because the exception may arrive wrapped by the click or
			// looper code that ran the step.
			for (Throwable t = e; t != null; t = t.getCause()) {
				if ("exit 0".equals(t.getMessage())) {
					return true;
				}
			}
			// Any failure other than exit(0) propagates, so it fails the test.
			throw e;
		} finally {
			// Removed in every case, so later tests are not affected.
			System.setSecurityManager(null);
		}
	}

	/**
	 * Backs out of PhoneInfo into ExtraImage, whose 15-second tasks are held in the list and not
	 * run unless the test runs them.
	 */
	private ExtraImage backToExitScreen(List<Runnable> waitingTasks) {

		// Must be set before Back, so the tasks ExtraImage starts during setup are queued and not
		// run.
		ShadowPausedAsyncTask.overrideExecutor((Executor) waitingTasks::add);
		info.onBackPressed();
		// Back finishes PhoneInfo rather than only hiding something.
		assertTrue(info.isFinishing());
		Intent next = shadowOf(info).getNextStartedActivity();
		assertEquals(ExtraImage.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(ExtraImage.class, next).setup().get();
	}

	@Test
	public void tapOnTheExitImageOpensTheWebsiteAndEnds() {

		ExtraImage exit = backToExitScreen(new ArrayList<Runnable>());

		// A tap on the image exits with status 0 and first starts a view Intent for the website.
		assertTrue(exits(() -> exit.findViewById(R.id.image).performClick()));
		Intent site = shadowOf(exit).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals(Uri.parse("http://www.brightwave.example"), site.getData());
		assertTrue(exit.isFinishing());
	}

	@Test
	public void backOnTheExitScreenEnds() {

		ExtraImage exit = backToExitScreen(new ArrayList<Runnable>());

		assertTrue(exits(exit::onBackPressed));
		assertTrue(exit.isFinishing());
	}

	@Test
	public void exitScreenEndsItselfWhenItsWaitIsOver() throws Exception {

		List<Runnable> waitingTasks = new ArrayList<Runnable>();
		ExtraImage exit = backToExitScreen(waitingTasks);
		// ExtraImage queues two tasks, and nothing has run yet.
		assertEquals(2, waitingTasks.size());
		// Idling the main looper before the wait task runs must not exit.
		assertFalse(exits(() -> shadowOf(Looper.getMainLooper()).idle()));

		// The wait is cut short by an interrupt rather than sat through for 15 s.
		Thread wait = new Thread(waitingTasks.get(0));
		wait.start();
		wait.interrupt();
		wait.join();

		// After the interrupted wait, idling delivers its result, and that result exits with
		// status 0.
		assertTrue(exits(() -> shadowOf(Looper.getMainLooper()).idle()));
		assertTrue(exit.isFinishing());
	}

}
