/*
 * Tests the menu on PhoneInfo's menu key. Pressing the key shows a CustomMenu popup over a dimming
 * image, pressing it again or Back hides both, and each of the three items starts its screen. The
 * last two tests drive CustomMenu directly, checking how many items go on a line in each
 * orientation and that a tap leaves the menu open when hide-on-select is off. The popup is found
 * as the application's latest PopupWindow.
 */
package com.melmevio.phoneInformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	private PhoneInfo info;

	@Before
	public void openMainScreen() {

		LaunchApp.giveDeviceData(LaunchApp.PHONE_NUMBER);
		info = DeviceInfoTest.openPhoneInfo(0, 50).get();
	}

	private PopupWindow pressMenu() {

		// Only the key-down event is sent, which is enough to toggle the menu.
		info.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/**
	 * The captions of the shown menu, a list per line.
	 */
	private static List<List<String>> lines(PopupWindow menu) {

		// Reads the menu back row by row, giving one list of captions for each TableRow.
		TableLayout table = (TableLayout) menu.getContentView().findViewById(R.id.custom_menu_table);
		List<List<String>> lines = new ArrayList<List<String>>();
		for (int r = 0; r < table.getChildCount(); r++) {
			ViewGroup row = (ViewGroup) table.getChildAt(r);
			List<String> line = new ArrayList<String>();
			for (int i = 0; i < row.getChildCount(); i++) {
				line.add(((TextView) row.getChildAt(i).findViewById(R.id.custom_menu_item_caption)).getText().toString());
			}
			lines.add(line);
		}
		return lines;
	}

	/**
	 * Picks the item with the caption from the menu key's menu; returns what PhoneInfo started.
	 */
	private Intent pick(String caption) {

		PopupWindow menu = pressMenu();
		List<List<String>> lines = lines(menu);
		TableLayout table = (TableLayout) menu.getContentView().findViewById(R.id.custom_menu_table);
		((ViewGroup) table.getChildAt(0)).getChildAt(lines.get(0).indexOf(caption)).performClick();
		// PhoneInfo's menu hides on select, and the dimming image goes away with it.
		assertFalse(menu.isShowing());
		assertEquals(View.GONE, info.transparent_image.getVisibility());
		return shadowOf(info).getNextStartedActivity();
	}

	private static String text2(Intent intent, Class<? extends Activity> screen) {

		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// Sets up the screen the Intent names, so its text view holds its final text.
		Activity shown = Robolectric.buildActivity(screen, intent).setup().get();
		return ((TextView) shown.findViewById(R.id.text2)).getText().toString();
	}

	@Test
	public void menuKeyShowsTheItemsOverADimmedScreen() {

		PopupWindow menu = pressMenu();

		assertTrue(menu.isShowing());
		assertEquals(View.VISIBLE, info.transparent_image.getVisibility());
		// All three items fit on a single line in the default portrait orientation.
		assertEquals(List.of(List.of("Home", "About", "Contact us")), lines(menu));
	}

	@Test
	public void menuKeyAgainOrBackHidesTheMenu() {

		PopupWindow menu = pressMenu();
		// A second key press hides the menu instead of opening another.
		pressMenu();
		assertFalse(menu.isShowing());
		assertEquals(View.GONE, info.transparent_image.getVisibility());

		menu = pressMenu();
		info.onBackPressed();
		assertFalse(menu.isShowing());
		assertEquals(View.GONE, info.transparent_image.getVisibility());
		// Back only closes the open menu. It must not also finish PhoneInfo.
		assertFalse(info.isFinishing());
	}

	@Test
	public void homeStartsTheHomeScreen() {

		Intent home = pick("Home");

		assertEquals(Intent.ACTION_MAIN, home.getAction());
		// Home is started as a main action with the home category.
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void aboutShowsTheCompanyText() {

		assertTrue(text2(pick("About"), About_Info.class).contains("Brightwave Studio was established in 2011"));
	}

	@Test
	public void contactUsShowsTheContactText() {

		assertTrue(text2(pick("Contact us"), WebView.class).contains("info@brightwave.example"));
	}

	@Test
	public void itemsPerLineFollowTheOrientation() {

		CustomMenu menu = new CustomMenu(info, selection -> {
		}, info.getLayoutInflater());
		// Portrait takes 2 items per line, so a, b and c become [a, b] and [c].
		menu.setItemsPerLineInPortraitOrientation(2);
		menu.setItemsPerLineInLandscapeOrientation(4);
		ArrayList<CustomMenuItem> items = new ArrayList<CustomMenuItem>();
		for (String caption : new String[] { "a", "b", "c" }) {
			CustomMenuItem item = new CustomMenuItem();
			item.setCaption(caption);
			item.setImageResourceId(R.drawable.home_icon);
			items.add(item);
		}
		menu.setMenuItems(items);
		View anchor = info.findViewById(R.id.title);

		menu.show(anchor);
		assertEquals(List.of(List.of("a", "b"), List.of("c")), lines(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()));
		menu.hide();
		// This changes the configuration that show() reads, so the next call lays out at 4 per
		// line and all three items fit on one line.
		RuntimeEnvironment.setQualifiers("+land");
		menu.show(anchor);
		assertEquals(List.of(List.of("a", "b", "c")), lines(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()));
	}

	@Test
	public void withoutHideOnSelectAPickLeavesTheMenuShown() {

		List<CustomMenuItem> picked = new ArrayList<CustomMenuItem>();
		CustomMenu menu = new CustomMenu(info, picked::add, info.getLayoutInflater());
		// Only the portrait count is set. The default orientation is portrait, so the landscape
		// count of 0 is never used.
		menu.setItemsPerLineInPortraitOrientation(4);
		CustomMenuItem item = new CustomMenuItem();
		item.setImageResourceId(R.drawable.about_icon);
		menu.setMenuItems(new ArrayList<CustomMenuItem>(List.of(item)));
		menu.show(info.findViewById(R.id.title));

		// Here the popup's content view is used directly as the table.
		TableLayout table = (TableLayout) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		((ViewGroup) table.getChildAt(0)).getChildAt(0).performClick();

		assertEquals(List.of(item), picked);
		// Hide-on-select was never set, so the menu stays open while the listener still gets the
		// item.
		assertTrue(menu.isShowing());
	}

}
