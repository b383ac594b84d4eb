/*
 * Shows an image button and ends the app in one of three ways. Tapping the button hands a web
 * address to whatever handles ACTION_VIEW and then exits, Back exits, and a background task exits
 * after waiting 15 seconds.
 */
package com.melmevio.phoneInformer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;

public class ExtraImage extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_extra_image);
		ImageButton ib = (ImageButton) this.findViewById(R.id.image);
		new WaitingTask().execute(null, null, null);
		ib.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.brightwave.example"));
				startActivity(i);
				finish();
				// System.exit ends the whole process, not just this activity, so any other screen
				// of the app closes too.
				System.exit(0);

			}
		});
		new WaitingTask().execute(null, null, null);

	}

	@Override
	public void onBackPressed() {

		finish();
		System.exit(0);

	}

	class WaitingTask extends AsyncTask<Void, String, String> {

		@Override
		protected String doInBackground(Void... params) {

			try {
				// The time is in milliseconds, so 15000 is 15 seconds before onPostExecute exits.
				int time = 15000;

				Thread.sleep(time);
			} catch (final InterruptedException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {

			ExtraImage.this.finish();
			System.exit(0);

		}
	}
}
