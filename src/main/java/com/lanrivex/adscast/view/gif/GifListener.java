/*
 * GifDecoder calls onDecodeStep on its own decoding thread, so any UI work in an implementation
 * has to be posted to the main thread.
 */
package com.lanrivex.adscast.view.gif;

/**
 * Told of each decoding step: progress is the number of frames decoded so far (1 after the first),
 * or -1 once decoding ends; parsed is false when the stream turned out not to be a whole GIF.
 */
public interface GifListener {
	public void onDecodeStep(boolean parsed, int progress);
}
