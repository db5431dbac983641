/*
 * Declares the three display modes as plain constants with no fields or methods.
 */
package com.lanrivex.adscast.view.gif;

/**
 * When a GifView starts showing: after the whole GIF is decoded, frame by frame while it decodes,
 * or the first frame at once and the animation after decoding.
 */
public enum GifDecodeMode {
	WAIT_FINISH, SYNC_DECODER, COVER
}
