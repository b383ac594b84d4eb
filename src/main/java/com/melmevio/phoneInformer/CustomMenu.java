/*
 * Builds a bottom-of-screen popup menu from a list of CustomMenuItem entries and reports taps to a
 * listener. Callers configure it first through the setters: items per line for each orientation,
 * hide-on-select and the item list. Then they call show(). Each show() reads the current
 * orientation, lays the items out in table rows of that width, and creates a new PopupWindow. The
 * hide() and isShowing() methods work on the most recent of those windows. The popup and the flags
 * are the only state shared between calls.
 */
package com.melmevio.phoneInformer;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Menu that pops up at the bottom of the screen with an icon and a caption for each item, as many
 * items a line as the current orientation's setting says.
 */
public class CustomMenu {

	/**
	 * Told of the item the user picked.
	 */
	public interface OnMenuItemSelectedListener {

		/**
		 * Called from the item's click handler on the main thread, after the popup has been
		 * dismissed if hide-on-select is on.
		 */
		public void MenuItemSelectedEvent(CustomMenuItem selection);
	}

	/**
	 * Used to read the current orientation and to create the table rows.
	 */
	private Context mContext;
	private OnMenuItemSelectedListener mListener;
	private LayoutInflater mLayoutInflater;
	/**
	 * Starts empty, so show() with no items set pops up an empty table. setMenuItems swaps in the
	 * caller's list object itself, so the caller's later edits to that list appear on the next
	 * show().
	 */
	private ArrayList<CustomMenuItem> mMenuItems = new ArrayList<CustomMenuItem>();
	/**
	 * Stays null until the first show(), and each later show() replaces it.
	 */
	private PopupWindow mPopupWindow;
	/**
	 * Defaults to false, which leaves the menu open after a tap.
	 */
	private boolean mHideOnSelect;
	/**
	 * Default is 0. It must be set to a positive value before show() is called with items, because
	 * show() divides by it in i % itemsPerLine.
	 */
	private int mItemsPerLineInPortraitOrientation;
	private int mItemsPerLineInLandscapeOrientation;

	public CustomMenu(Context context, OnMenuItemSelectedListener listener, LayoutInflater layoutInflater) {

		mContext = context;
		mListener = listener;
		mLayoutInflater = layoutInflater;
	}

	public void setHideOnSelect(boolean hideOnSelect) {

		mHideOnSelect = hideOnSelect;
	}

	public void setItemsPerLineInPortraitOrientation(int itemsPerLine) {

		mItemsPerLineInPortraitOrientation = itemsPerLine;
	}

	public void setItemsPerLineInLandscapeOrientation(int itemsPerLine) {

		mItemsPerLineInLandscapeOrientation = itemsPerLine;
	}

	public void setMenuItems(ArrayList<CustomMenuItem> items) {

		mMenuItems = items;
	}

	public boolean isShowing() {

		// False before the first show(), since no window exists yet.
		return mPopupWindow != null && mPopupWindow.isShowing();
	}

	/**
	 * Builds the item table and pops it up over the bottom of the window that holds the anchor.
	 */
	public void show(View anchor) {

		// The orientation is read on every call rather than stored, so a rotation between two
		// show() calls changes the layout of the second one.
		boolean landscape = mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		int itemsPerLine = landscape ? mItemsPerLineInLandscapeOrientation : mItemsPerLineInPortraitOrientation;
		// Inflates a fresh menu view on each call, so rows from an earlier show() are never
		// reused.
		View menu = mLayoutInflater.inflate(R.layout.custom_menu, null);
		TableLayout table = (TableLayout) menu.findViewById(R.id.custom_menu_table);
		TableRow row = null;
		for (int i = 0; i < mMenuItems.size(); i++) {

			// Starts a new row every itemsPerLine items. For example, with 3 items at 2 per line,
			// i=0 opens row one, i=1 joins it, and i=2 opens row two, giving [a, b] and [c].
			if (i % itemsPerLine == 0) {
				row = new TableRow(mContext);
				table.addView(row);
			}
			// Declared final so that the click listener below can capture this particular item.
			final CustomMenuItem item = mMenuItems.get(i);
			// Passing the row as parent gives the item TableRow layout params, and attachToRoot
			// false defers the actual add until after it is filled in.
			View itemView = mLayoutInflater.inflate(R.layout.custom_menu_item, row, false);
			((ImageView) itemView.findViewById(R.id.custom_menu_item_icon)).setImageResource(item.getImageResourceId());
			((TextView) itemView.findViewById(R.id.custom_menu_item_caption)).setText(item.getCaption());
			itemView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					// The popup is dismissed before the listener runs, so any isShowing() check
					// inside the listener already reads false.
					if (mHideOnSelect) {
						hide();
					}
					mListener.MenuItemSelectedEvent(item);
				}
			});
			row.addView(itemView);
		}
		// The popup spans the full width and is only as tall as its rows.
		mPopupWindow = new PopupWindow(menu, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The anchor only supplies the window to show in. The popup sits at that window's bottom
		// with no offset.
		mPopupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
	}

	public void hide() {

		// Calling hide() before any show() does nothing.
		if (mPopupWindow != null) {
			mPopupWindow.dismiss();
		}
	}

}
