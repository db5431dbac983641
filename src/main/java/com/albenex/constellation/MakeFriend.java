/*
 * Shows a friend-finding screen titled with the "city" intent extra; each of its two buttons only
 * shows a not-yet-available toast.
 */
package com.albenex.constellation;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

/**
 * @description 交友查询
 *
 */
public class MakeFriend extends Activity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.makefriend);
		
		textView = (TextView)findViewById(R.id.friendTitle);
		String friendTitle = getIntent().getStringExtra("city");
		// A missing "city" extra puts the text "null" in the title, since string concatenation
		// prints null that way.
		textView.setText("Welcome to "+friendTitle+"交友频道");
		
		makeBoy = (Button) findViewById(R.id.findBoy);
		makeBoy.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Toast.makeText(MakeFriend.this, "暂未开发,敬请期待！", Toast.LENGTH_LONG).show();	
			}
		});
		makeGirl = (Button) findViewById(R.id.findGirl);
		makeGirl.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Toast.makeText(MakeFriend.this, "暂未开发,敬请期待！", Toast.LENGTH_LONG).show();	
			}
		});
	}
	
	/**
	 * These fields are declared after onCreate but assigned inside it; field order does not matter
	 * in Java.
	 */
	private TextView textView = null;
	private Button makeBoy = null;
	private Button makeGirl = null;
}
