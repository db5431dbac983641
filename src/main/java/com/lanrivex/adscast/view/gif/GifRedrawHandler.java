/*
 * The constructor binds the handler to the main looper, so handleMessage always runs on the UI
 * thread whichever thread sent the message. The message contents are ignored; every message just
 * invalidates the view.
 */
package com.lanrivex.adscast.view.gif;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Redraws its GifView on the UI thread for each message the decoder or GifThread sends.
 */
final class GifRedrawHandler extends Handler {
	private final GifView	view;

	GifRedrawHandler(GifView view) {
		super(Looper.getMainLooper());
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		view.invalidate();
	}
}
