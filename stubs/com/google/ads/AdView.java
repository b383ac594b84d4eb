/*
 * Stand-in for the old AdMob SDK (com.google.ads), which no registry serves: only the members
 * PhoneInfo calls, showing no ads and doing no network work.
 */
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/**
 * A banner: a plain grey strip, 50dp high, as wide as its parent lets it be.
 */
public class AdView extends View implements Ad {

	public AdView(Activity activity, AdSize adSize, String adUnitId) {

		super(activity);
		setBackgroundColor(Color.LTGRAY);
		setMinimumHeight((int) (50 * activity.getResources().getDisplayMetrics().density));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
	}

	/**
	 * Empty here; the SDK fetches and shows a banner.
	 */
	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}
