/*
 * Builds small GIFs in memory and runs GifDecoder on them as a thread, joined before any
 * assertion, so decoding is complete when frames, delays and status are read. The first test
 * checks pixels, delays and measurement, then checks that the view cycles between the two frames.
 * The second cuts the stream short and expects decoding to stop after the first frame.
 */
package com.lanrivex.adscast.view.gif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class GifViewTest {
	private static final int[] COLORS = { 0xffff0000, 0xff00ff00, 0xff0000ff, 0xff000000 };

	/** A 2x2 GIF89a with a four-colour table and two frames: indexes 0..3, then 3..0. */
	private static byte[] twoFrames() {
		ByteArrayOutputStream gif = new ByteArrayOutputStream();
		gif.writeBytes("GIF89a".getBytes());
		// Width and height are 2, little-endian; 0x81 sets a global colour table of 4 entries,
		// with no background index and no aspect ratio.
		gif.writeBytes(new byte[] { 2, 0, 2, 0, (byte) 0x81, 0, 0 });
		for (int color : COLORS) {
			// Alpha is dropped because the table holds RGB triples; the assertions expect the
			// decoder to give it back as opaque 0xff.
			gif.writeBytes(new byte[] { (byte) (color >> 16), (byte) (color >> 8), (byte) color });
		}
		frame(gif, 10, new int[] { 0, 1, 2, 3 });
		frame(gif, 20, new int[] { 3, 2, 1, 0 });
		gif.write(0x3B);
		return gif.toByteArray();
	}

	/** One frame: its delay in 1/100 s, then LZW codes of 3 bits, a clear code before each pair. */
	private static void frame(ByteArrayOutputStream gif, int delay, int[] pixels) {
		// A graphic control extension whose delay field carries the delay in its low byte; 10 here
		// is checked as 100 ms.
		gif.writeBytes(new byte[] { 0x21, (byte) 0xF9, 4, 0, (byte) delay, 0, 0, 0 });
		gif.writeBytes(new byte[] { 0x2C, 0, 0, 0, 0, 2, 0, 2, 0, 0, 2 });
		// With a minimum code size of 2, 4 is the clear code and 5 the end code; clearing before
		// every pair keeps every code 3 bits wide.
		int[] codes = { 4, pixels[0], pixels[1], 4, pixels[2], pixels[3], 5 };
		int bits = 0;
		for (int i = 0; i < codes.length; i++) {
			// Packs the codes least significant first. For pixels 0,1,2,3 this gives 4 + (1<<6) +
			// (4<<9) + (2<<12) + (3<<15) + (5<<18) = 1419332, written as three bytes.
			bits |= codes[i] << (3 * i);
		}
		gif.writeBytes(new byte[] { 3, (byte) bits, (byte) (bits >> 8), (byte) (bits >> 16), 0 });
	}

	/** Samples the condition until it holds; the view's SystemClock.sleep takes no real time here. */
	private static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 5000;
		while (!condition.getAsBoolean()) {
			assertTrue(System.currentTimeMillis() < end);
		}
	}

	private static GifView decode(byte[] gif) throws InterruptedException {
		GifView view = new GifView(RuntimeEnvironment.getApplication());
		view.decoder = new GifDecoder(new ByteArrayInputStream(gif), view);
		view.decoder.start();
		view.decoder.join();
		return view;
	}

	@Test
	public void aTwoFrameGifDecodesAndAnimates() throws Exception {
		GifView view = decode(twoFrames());
		GifDecoder decoder = view.decoder;
		assertEquals(-1, decoder.status);
		assertEquals(2, decoder.getFrameCount());
		GifFrame first = decoder.firstFrame;
		GifFrame second = first.next;
		assertEquals(100, first.delay);
		assertEquals(200, second.delay);
		// Pixels are row-major, so index 1 lands at (1,0) and index 2 at (0,1); the second frame
		// reverses the order.
		assertEquals(COLORS[1], first.image.getPixel(1, 0));
		assertEquals(COLORS[2], first.image.getPixel(0, 1));
		assertEquals(COLORS[3], second.image.getPixel(0, 0));
		assertEquals(COLORS[0], second.image.getPixel(1, 1));

		view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		assertEquals(2, view.getMeasuredWidth());
		assertEquals(2, view.getMeasuredHeight());

		waitFor(() -> view.frame == second.image);
		waitFor(() -> view.frame == first.image);
		view.running = false;
	}

	@Test
	public void aTruncatedStreamEndsWithAnError() throws Exception {
		byte[] gif = twoFrames();
		// Dropping the last six bytes removes the trailer and the second frame's whole data
		// sub-block, leaving its descriptor with no pixels.
		GifView view = decode(Arrays.copyOf(gif, gif.length - 6));
		assertEquals(1, view.decoder.status);
		assertEquals(1, view.decoder.getFrameCount());
		assertSame(view.decoder.firstFrame.image, view.decoder.getFrameImage());
	}
}
