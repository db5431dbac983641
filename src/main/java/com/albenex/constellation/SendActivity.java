/*
 * Empty activity: it only runs the base onCreate and sets no layout.
 */
package com.albenex.constellation;

import android.app.Activity;
import android.os.Bundle;

public class SendActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

}
