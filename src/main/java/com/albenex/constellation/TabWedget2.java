/*
 * Shows one tab's screen: the tab3 layout with an ad banner pinned to its bottom edge, plus a
 * back-key prompt that logs the user out in the default shared preferences before closing the
 * screen and the AppConnect session.
 */
package com.albenex.constellation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.lanrivex.adscast.banner.AdkBannerView;
import com.waps.AppConnect;

public class TabWedget2 extends Activity {
   
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		 //给我们的内容界面设置一个要显示的布局
        setContentView(R.layout.tab3);
        AdkBannerView adView = new AdkBannerView(TabWedget2.this);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		params.bottomMargin = 0;
		params.gravity = Gravity.BOTTOM;
	    
		// addContentView layers the banner over the tab3 layout instead of replacing it, and
		// bottom gravity with zero margin keeps it flush with the lower edge.
		addContentView(adView, params);
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch(keyCode){
		    // Returning true consumes the back press, so the screen closes only after the user
		    // confirms; any other key gets the default handling.
		    case KeyEvent.KEYCODE_BACK:
		    	new AlertDialog.Builder(TabWedget2.this)
		    	.setIcon(android.R.drawable.ic_dialog_alert)
		    	.setTitle("退出？")
		    	.setMessage("确定退出程序？")
		    	.setPositiveButton("确定", 
				new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						SharedPreferences uiLoginStatu=PreferenceManager.getDefaultSharedPreferences(TabWedget2.this); 
						SharedPreferences.Editor editor=uiLoginStatu.edit();
				    	// Clearing loginType undoes the flag TabWidget's login sets to true; uid
				    	// is overwritten with 12.
				    	editor.putBoolean("loginType", false);
				    	editor.putInt("uid", 12);
				    	editor.commit();
						finish();
						AppConnect.getInstance(TabWedget2.this).finalize();
					}
				})
				.setNegativeButton("取消", null)
				.show();
					return true;
				default:
					return super.onKeyDown(keyCode, event);
			}	
		}
}
