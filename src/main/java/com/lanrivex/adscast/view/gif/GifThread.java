/*
 * Animates a GifView: on its own thread it walks the decoder's linked frame list, puts each
 * frame's bitmap into the view, posts a redraw message and sleeps for that frame's delay.
 */
package com.lanrivex.adscast.view.gif;

import android.os.Message;
import android.os.SystemClock;

final class GifThread extends Thread {
	private GifView	view;

	GifThread(GifView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		if (view.decoder == null) return;

		// The loop ends when the view's running flag clears, or at once without sleeping when the
		// view has no redraw handler.
		while (view.running) {
			GifDecoder decoder = view.decoder;
			GifFrame frame;
			if (!decoder.shown) {
				decoder.shown = true;
				frame = decoder.firstFrame;
			}
			else {
				// advance to the next frame; wraps to the first one unless status is 0
				if (decoder.status == 0) {
					if (decoder.currentFrame.next != null) {
						decoder.currentFrame = decoder.currentFrame.next;
					}
				}
				else {
					decoder.currentFrame = decoder.currentFrame.next;
					if (decoder.currentFrame == null) {
						decoder.currentFrame = decoder.firstFrame;
					}
				}
				frame = decoder.currentFrame;
			}
			view.frame = frame.image;
			if (view.redrawHandler != null) {
				Message msg = view.redrawHandler.obtainMessage();
				view.redrawHandler.sendMessage(msg);

				SystemClock.sleep(frame.delay);
			}
			else {
				break;
			}
		}
	}
}
