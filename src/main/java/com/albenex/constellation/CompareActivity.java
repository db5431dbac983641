/*
 * Fills two spinners from Constellation.stars through one shared adapter and one shared listener,
 * so a change on either side recomputes the pairing from both current positions. The text shown is
 * the two sign names joined by 与, a newline, then whatever Constellation2.readAsset loads.
 */
package com.albenex.constellation;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * 星座配对: two sign choosers and their pairing, read from the asset stars-zj/P/ named by the two
 * signs' elements (0 fire, 1 earth, 2 air, 3 water, in zodiac order), the smaller first.
 */
public class CompareActivity extends Activity {
	private Spinner start;
	private Spinner end;
	private TextView textView0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab2);
		start = (Spinner) findViewById(R.id.start);
		end = (Spinner) findViewById(R.id.end);
		textView0 = (TextView) findViewById(R.id.textView0);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
				Constellation.stars);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Position modulo 4 gives the element because the list repeats the same
				// four-element cycle: 狮子座 at 4 gives 0, and 天蝎座 at 7 gives 3.
				int first = start.getSelectedItemPosition() % 4;
				int second = end.getSelectedItemPosition() % 4;
				// Putting the smaller index first makes the pair order-free: 天蝎座 with 金牛座 gives 3
				// and 1, which reads 13.txt whichever spinner holds which sign. The two digits are
				// appended as text, not added.
				textView0.setText(start.getSelectedItem() + " 与 " + end.getSelectedItem() + "\n"
						+ Constellation2.readAsset(CompareActivity.this,
								"stars-zj/P/" + Math.min(first, second) + Math.max(first, second) + ".txt"));
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		};
		start.setAdapter(adapter);
		end.setAdapter(adapter);
		start.setOnItemSelectedListener(listener);
		end.setOnItemSelectedListener(listener);
	}
}
