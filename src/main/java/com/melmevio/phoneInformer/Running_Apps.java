/*
 * Lists app names passed in by the launching Intent, one text-only row per name, under a title
 * that shows a count. The caller must supply an int extra 'size', used only in the title, and a
 * String array extra 'installed' that fills the rows. For example, size 7 gives the title "running
 * Apps (7)".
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
import android.widget.ListView;
import android.widget.TextView;

public class Running_Apps extends Activity {

	ListView lv;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_running__apps);
		TextView text = (TextView) this.findViewById(R.id.title);
		lv = (ListView) findViewById(R.id.list);
		Bundle extras = getIntent().getExtras();
		int size = extras.getInt("size");

		text.setText("running Apps" + " " + "(" + size + ")");
		String[] app_names = extras.getStringArray("installed");

		lv.setAdapter(new MyCustomAdapter(this, R.layout.custom_row, app_names));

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

			// The array is kept here rather than passed to the superclass. getCount and getView
			// therefore read info_text directly, and the adapter's own item list stays empty.
			super(context, textViewResourceId);
			this.info_text = info_text;

		}

		@Override
		public int getCount() {

			return info_text.length;

		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			View row = convertView;

			// A recycled row is reused and only its text is overwritten. A new row is inflated
			// from custom_row when the ListView offers none.
			if (row == null) {

				LayoutInflater inflater = getLayoutInflater();
				row = inflater.inflate(R.layout.custom_row, parent, false);

			}

			TextView tv = (TextView) row.findViewById(R.id.text);
			tv.setText(info_text[position]);

			return row;

		}

	}

}
