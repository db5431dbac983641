/*
 * Builds the sign menu by labelling and wiring the twelve buttons in one loop that pairs
 * buttons[i] with stars[i]. Both arrays must therefore keep the same length and zodiac order. A
 * click starts Constellation1 with the sign's name in the extra name.
 */
package com.albenex.constellation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * 星座解析: one button a sign; each opens that sign's page, Constellation1, with its name.
 */
public class Constellation extends Activity {
	/** The twelve signs in zodiac order, spelled as Constellation1 spells them. */
	static final String[] stars = { "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座",
			"射手座", "摩羯座", "水瓶座", "双鱼座" };
	/**
	 * Layout ids of the sign buttons, listed in the same order as stars.
	 */
	private static final int[] buttons = { R.id.button1, R.id.button2, R.id.button3, R.id.button4,
			R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9, R.id.button10,
			R.id.button11, R.id.button12 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		for (int i = 0; i < buttons.length; i++) {
			// Each pass gets a fresh final local, so each click listener keeps its own sign rather
			// than the loop's last one.
			final String starName = stars[i];
			Button button = (Button) findViewById(buttons[i]);
			button.setText(starName);
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(Constellation.this, Constellation1.class);
					intent.putExtra("name", starName);
					startActivity(intent);
				}
			});
		}
	}
}
