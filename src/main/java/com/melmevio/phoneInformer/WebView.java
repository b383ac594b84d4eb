/*
 * Shows no web content: it puts a fixed contact message into the TextView with id text2 when
 * created.
 */
package com.melmevio.phoneInformer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

public class WebView extends Activity {

	String contact;
	TextView text1;
	ImageButton share;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_view);
		text1 = (TextView) findViewById(R.id.text2);
		// Blank lines made of paired newlines separate the message, an email line, a phone line, a
		// link line and the office details.
		contact = "Would you like to discuss a new idea? Do you have a potential project you would like to discuss? "
				+ "Are you looking to step into the world of mobile technology? Please drop us an email or call us "
				+ "for for a quick chat and quote.\n\n info@brightwave.example\n\n+15550100000\n\nhttp://www.brightwave.example\n\n"
				+ "Brightwave Studio Pvt. Ltd. \nCorporate Office: 1 Example Street, Sample City-000000 ";

		text1.setText(contact);

	}

}
