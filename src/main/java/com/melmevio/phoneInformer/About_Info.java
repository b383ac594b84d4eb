/*
 * Shows a fixed two-paragraph text in a TextView when the screen is created. Nothing is loaded or
 * computed at runtime.
 */
package com.melmevio.phoneInformer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

public class About_Info extends Activity {

	String about;
	TextView text1;
	ImageButton share;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about__info);
		// The text goes into the view with id text2 of the inflated layout. That id must exist in
		// activity_about__info, or findViewById returns null and setText throws a
		// NullPointerException.
		text1 = (TextView) findViewById(R.id.text2);
		// Each paragraph starts with two tab characters as an indent. The paragraphs are separated
		// by a blank line made of two newlines, and the pieces are joined with + into one string.
		about = "\t\tWith over 5 billion mobile handset users in India it is the advent of a technological revolution. "
				+ "56% of smartphone users in the country access the internet through their phones multiple times daily. "
				+ "Brightwave Studio is here to help you increase your accessibility to the Indian consumer. "
				+ "If you are looking to introduce a mobile platform to keep your business competitive or looking to take "
				+ "your mobile application idea all the way to an app store then this is where your search comes to an end ! \n\n"
				+ "\t\tBrightwave Studio was established in 2011 and is based in Delhi by a team of experienced and dedicated "
				+ "mobile industry professionals. Our team members have worked with some of the largest names in the industry"
				+ " and are excited by the pace with which this industry is growing and look forward to help you"
				+ " be part of the growth. We believe in maintaining a competitive edge and provide end to end solutions.";

		text1.setText(about);

	}

}
