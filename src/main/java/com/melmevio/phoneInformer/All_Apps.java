/*
 * Lists installed app names passed in by the launching Intent, each row with a name and an icon.
 * The caller must supply an int extra 'size', used only in the title, and a String array extra
 * 'installed' for the rows. Icons come by row position from the shared static
 * PhoneInfo.drawable_list, so that list must already be filled in the same order as the names.
 */
package com.melmevio.phoneInformer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public class All_Apps extends Activity {

	ListView lv;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_all__apps);
		Bundle extras = getIntent().getExtras();
		int size = extras.getInt("size");
		TextView text = (TextView) this.findViewById(R.id.title);
		// The count shown is the size extra, not the array length; for example, size 42 gives
		// "Installed Apps (42)".
		text.setText("Installed Apps" + " " + "(" + size + ")");
		lv = (ListView) findViewById(R.id.list);

		System.out.println("size is" + String.valueOf(PhoneInfo.drawable_list.get(2)));
		String[] app_names = extras.getStringArray("installed");

		lv.setAdapter(new MyCustomAdapter(this, R.layout.custom_row_allapp, app_names));

		lv.setSelector(android.R.color.transparent);
		lv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			}

		});

	}

	public class MyCustomAdapter extends ArrayAdapter<String> {

		String info_text[];

		public MyCustomAdapter(Context context, int textViewResourceId, String[] info_text) {

			// No array is handed to the superclass, so its own item list stays empty. The row
			// count and row text come only from info_text, through getCount and getView.
			super(context, textViewResourceId);
			this.info_text = info_text;

		}

		@Override
		public int getCount() {

			return info_text.length;

		}

		@SuppressWarnings("deprecation")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			View row = convertView;

			// The ListView recycles rows, and a new one is inflated only when none is offered.
			// Text, icon and visibility are all set on every call, so no old name or icon stays on
			// a reused row.
			if (row == null) {

				LayoutInflater inflater = getLayoutInflater();
				row = inflater.inflate(R.layout.custom_row_allapp, parent, false);

			}

			TextView tv = (TextView) row.findViewById(R.id.text);
			tv.setText(info_text[position]);
			ImageView iv = (ImageView) row.findViewById(R.id.image);
			iv.setBackgroundDrawable(PhoneInfo.drawable_list.get(position));

			iv.setVisibility(View.VISIBLE);
			return row;

		}

	}

}
