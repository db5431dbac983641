/*
 * Shows the single analysis its intent asks for. onCreate looks for the extras b1 to b5 and puts
 * the title in text1 and the asset text in text2. readAsset is also used by CompareActivity, which
 * builds its own asset path.
 */
package com.albenex.constellation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;

/**
 * 第二层星座部分: one analysis of a sign. Constellation1 passes one extra, b1 (全面解析X座) or b2..b5
 * (O/A/B/AB型 X座); its text is the asset stars-zj/bN/ with the sign's letter, A for 白羊座 to L
 * for 双鱼座.
 */
public class Constellation2 extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.part2);
		TextView textView1 = (TextView) findViewById(R.id.text1);
		TextView textView2 = (TextView) findViewById(R.id.text2);
		// Each extra found overwrites both views, so if several were present the highest-numbered
		// one would show.
		for (int i = 1; i <= 5; i++) {
			String title = getIntent().getStringExtra("b" + i);
			if (title != null) {
				textView1.setText(title);
				// Both title forms end with the sign's name.
				int star = Arrays.asList(Constellation.stars).indexOf(title.substring(title.length() - 3));
				// The zodiac index becomes the file letter. For example, 巨蟹座 is at 3, so 'A' + 3
				// gives D, and the extra b2 with that sign reads stars-zj/b2/D.txt.
				textView2.setText(readAsset(this, "stars-zj/b" + i + "/" + (char) ('A' + star) + ".txt"));
			}
		}
	}

	/**
	 * Reads a UTF-8 text asset as TopStarsInfo does, each line ending in "\n"; null when it can't.
	 */
	static String readAsset(Context context, String path) {
		StringBuilder inputText = new StringBuilder();
		try {
			InputStream inputStream = context.getAssets().open(path);
			BufferedReader bufReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
			String line;
			// readLine strips each terminator and "\n" is added back, so a last line with no
			// terminator still ends in a newline.
			while ((line = bufReader.readLine()) != null) {
				inputText.append(line + "\n");
			}
			inputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return inputText.toString();
	}
}
