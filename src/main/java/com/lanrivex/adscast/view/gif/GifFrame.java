/*
 * Singly linked frame node. GifDecoder appends each new frame through next, and the last frame's
 * next is null.
 */
package com.lanrivex.adscast.view.gif;

import android.graphics.Bitmap;

/**
 * One decoded frame, the whole picture as it shows; delay is in milliseconds.
 */
final class GifFrame {
	Bitmap		image;
	int			delay;
	GifFrame	next;

	GifFrame(Bitmap image, int delay) {
		this.image = image;
		this.delay = delay;
	}
}
