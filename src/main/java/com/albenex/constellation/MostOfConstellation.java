/*
 * Wires fifteen ranking entries to one click listener. The listener sends the clicked view's own
 * text to TopStarsInfo as the extra topStars, so the text shown in the layout is exactly the key
 * that screen receives.
 */
package com.albenex.constellation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * 星座之最: the fifteen ranking titles TopStarsInfo knows; a click opens that title's article.
 */
public class MostOfConstellation extends Activity {
	/**
	 * Every id must name a TextView, because the listener casts the clicked view to read its text.
	 */
	private static final int[] titles = { R.id.topStarts1, R.id.topStarts2, R.id.topStarts3, R.id.topStarts4,
			R.id.topStarts5, R.id.topStarts6, R.id.topStarts7, R.id.topStarts8, R.id.topStarts9,
			R.id.topStarts10, R.id.topStarts11, R.id.topStarts12, R.id.topStarts13, R.id.topStarts14,
			R.id.topStarts15 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.topstars);
		View.OnClickListener listener = new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(MostOfConstellation.this, TopStarsInfo.class);
				intent.putExtra("topStars", ((TextView) v).getText().toString());
				startActivity(intent);
			}
		};
		// All entries share the single listener, and only their text tells them apart.
		for (int id : titles) {
			findViewById(id).setOnClickListener(listener);
		}
	}
}
