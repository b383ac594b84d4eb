/*
 * Acts as a start-up screen that fetches two ad counts from a remote JSON endpoint off the main
 * thread, stores them, then opens PhoneInfo with them and closes. InitialLoading shows a progress
 * dialog and runs parseJSon in the background. On completion it reads the counts back from the
 * 'save' preferences, so a failed fetch falls back to earlier saved values or to defaults.
 */
package com.melmevio.phoneInformer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.AsyncTask;
import android.os.Bundle;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONObject;

public class AndroidApp2 extends Activity {

	URL url;
	URLConnection connection;
	BufferedReader br;
	int count0;
	int count1;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_android_app2);
		new InitialLoading().execute(null, null, null);
	}

	/**
	 * Runs on the background thread and reads the whole response into one string. It takes the
	 * 'Android' object and parses its BannerAds and interstitialAds strings as ints; for example,
	 * {"Android":{"BannerAds":"3","interstitialAds":"10"}} gives count0 3 and count1 10. Any
	 * exception is printed and nothing is saved.
	 */
	public void parseJSon() {

		try {
			url = new URL("http://staging.example/blackberry/AdsControl.php");
			connection = url.openConnection();
			br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			System.out.println("good");
			StringBuffer sb = new StringBuffer(""); // string to store read data
			String line;
			while ((line = br.readLine()) != null) {

				sb.append(line);
			}
			br.close();

			String result = sb.toString();
			JSONObject jObjP = new JSONObject(result);
			JSONObject jObjC = jObjP.getJSONObject("Android");
			count0 = Integer.parseInt(jObjC.getString("BannerAds"));
			System.out.println(count0);
			count1 = Integer.parseInt(jObjC.getString("interstitialAds"));
			System.out.println(count1);

			SharedPreferences settings = getSharedPreferences("save", MODE_PRIVATE);
			Editor editor = settings.edit();
			editor.putInt("count0", count0);
			editor.putInt("count1", count1);
			editor.commit();

		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	class InitialLoading extends AsyncTask<Void, String, String> {

		ProgressDialog pd = new ProgressDialog(getApplicationContext());

		@Override
		protected void onPreExecute() {

			pd = ProgressDialog.show(AndroidApp2.this, null, "Loading...", true);

		}

		@Override
		protected String doInBackground(Void... params) {

			try {
				parseJSon();
			} catch (final Exception e) {

			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {

			if (pd.isShowing()) {
				pd.dismiss();
			}

			Intent i = new Intent(AndroidApp2.this, PhoneInfo.class);
			SharedPreferences settings = getSharedPreferences("save", MODE_PRIVATE);
			// The defaults apply when nothing was ever saved: count0 becomes 0 and count1 becomes
			// 50.
			count0 = settings.getInt("count0", 0);
			count1 = settings.getInt("count1", 50);

			i.putExtra("count0", count0);
			i.putExtra("count1", count1);

			startActivity(i);
			// Finishing takes this screen off the back stack, so Back from PhoneInfo does not
			// return here.
			AndroidApp2.this.finish();

		}
	}

}
