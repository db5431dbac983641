package com.albenex.constellation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.Window;

import com.lanrivex.adscast.banner.AdkManager;
import com.waps.AppConnect;

public class Splash extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash);
		// 调用AppConnect.getInstance(this)初始化并开启统计。
		AppConnect.getInstance(this);
		AdkManager.initialParam(1010L, "YOUR_ADKCAST_APP_KEY");
		// After a 2000 ms pause, this thread opens TabWidget and finishes the splash. An
		// interrupted sleep skips both.
		new Thread() {
			public void run() {
				// Looper.prepare gives this thread a message queue; it is quit before loop, so the
				// thread ends once its work is done.
				Looper.prepare();
				try {
					Thread.sleep(2000);
					Intent intent = new Intent(Splash.this, TabWidget.class);
					startActivity(intent);
					
					finish();
				} catch (Exception e) {
					
				}
				Looper.myLooper().quit();
				Looper.loop();
			};
		}.start();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.v("feng", "splash进程destroy");
	}
}
