/*
 * Turns a GIF stream into a linked list of full-canvas bitmaps; start it as a thread. decode reads
 * the header and colour table, then loops over blocks. A graphic control extension sets the delay,
 * transparency and disposal for the next image only. Each image is LZW-decoded, drawn onto one
 * persistent canvas, copied into a Bitmap, and only then disposed. firstFrame, currentFrame and
 * frameCount are written on the decoder thread and read from others.
 */
package com.lanrivex.adscast.view.gif;

import android.graphics.Bitmap;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a GIF87a/89a stream on its own thread, frame by frame, into a list of full-size ARGB
 * frames, and tells its GifListener of each step: the frame count after each frame, -1 at the end.
 */
public class GifDecoder extends Thread {
	public int				width;
	public int				height;
	/** 0 while decoding, -1 once the whole stream is read, 1 when it is not a whole GIF. */
	public volatile int		status		= 0;
	boolean					shown		= false;
	GifFrame				firstFrame;
	GifFrame				currentFrame;
	private GifFrame		lastFrame;
	private int				frameCount	= 0;
	private DataInputStream	in;
	private GifListener		listener;

	public GifDecoder(InputStream in, GifListener listener) {
		this.in = new DataInputStream(in);
		this.listener = listener;
	}

	@Override
	public void run() {
		try {
			decode();
			// status is set before the listener runs, so a listener reading status already sees
			// the outcome.
			status = -1;
			listener.onDecodeStep(true, -1);
		} catch (Exception e) {
			status = 1;
			listener.onDecodeStep(false, -1);
		} finally {
			try {
				in.close();
			} catch (IOException e) {
			}
		}
	}

	public Bitmap getFrameImage() {
		// currentFrame is read once into a local, so a change between the null check and the use
		// can't hand back a different frame.
		GifFrame frame = currentFrame;
		return frame == null ? null : frame.image;
	}

	public int getFrameCount() {
		return frameCount;
	}

	private void decode() throws IOException {
		byte[] signature = read(6);
		if (signature[0] != 'G' || signature[1] != 'I' || signature[2] != 'F') {
			throw new IOException("not a GIF");
		}
		width = u16();
		height = u16();
		int packed = u8();
		read(2); // background colour and aspect ratio, not used
		// Bit 0x80 flags a global table, and the low three bits n give 2 << n entries, so n = 0
		// gives 2 and n = 7 gives 256.
		int[] globalColors = (packed & 0x80) != 0 ? colorTable(2 << (packed & 7)) : null;
		int[] canvas = new int[width * height];
		int delay = 0, transparent = -1, dispose = 0;
		for (;;) {
			int code = u8();
			if (code == 0x3B) { // trailer
				return;
			} else if (code == 0x21) { // extension
				int label = u8();
				byte[] block = block();
				if (label == 0xF9 && block.length >= 4) { // graphic control
					dispose = (block[0] >> 2) & 7;
					transparent = (block[0] & 1) != 0 ? block[3] & 0xff : -1;
					// The delay is in hundredths of a second, little-endian, and is scaled to
					// milliseconds: the bytes 0x0A, 0x00 give 10, which becomes 100 ms.
					delay = ((block[1] & 0xff) | (block[2] & 0xff) << 8) * 10;
				}
				while (block.length > 0) {
					block = block();
				}
			} else if (code == 0x2C) { // image
				int x = u16(), y = u16(), w = u16(), h = u16();
				int flags = u8();
				int[] colors = (flags & 0x80) != 0 ? colorTable(2 << (flags & 7)) : globalColors;
				if (colors == null) {
					throw new IOException("no colour table");
				}
				byte[] pixels = lzw(w * h);
				int[] rows = new int[h];
				// Bit 0x40 marks interlacing. rows maps the i-th decoded row to its image row: for
				// h = 10 it holds 0, 8, 4, 2, 6, 1, 3, 5, 7, 9.
				if ((flags & 0x40) != 0) { // interlaced: rows come in four passes
					int n = 0;
					for (int[] pass : new int[][] { { 0, 8 }, { 4, 8 }, { 2, 4 }, { 1, 2 } }) {
						for (int row = pass[0]; row < h; row += pass[1]) {
							rows[n++] = row;
						}
					}
				} else {
					for (int row = 0; row < h; row++) {
						rows[row] = row;
					}
				}
				// Disposal 3 needs the canvas as it was before this image, so a copy is taken
				// before drawing.
				int[] before = dispose == 3 ? canvas.clone() : null;
				for (int i = 0; i < h; i++) {
					int cy = y + rows[i];
					for (int j = 0; j < w; j++) {
						int index = pixels[i * w + j] & 0xff;
						int cx = x + j;
						// Transparent pixels keep what the canvas already shows, and parts past
						// the right or bottom edge are clipped. u16 offsets can't be negative.
						if (index != transparent && cx < width && cy < height) {
							canvas[cy * width + cx] = colors[index];
						}
					}
				}
				// The snapshot is taken before disposal, so disposal shapes only the next frame.
				addFrame(Bitmap.createBitmap(canvas, width, height, Bitmap.Config.ARGB_8888), delay);
				if (dispose == 2) { // restore to background
					for (int i = y; i < Math.min(y + h, height); i++) {
						for (int j = x; j < Math.min(x + w, width); j++) {
							canvas[i * width + j] = 0;
						}
					}
				} else if (dispose == 3) { // restore to previous
					canvas = before;
				}
				// Graphic control settings apply to one image only, so they reset here.
				delay = 0;
				transparent = -1;
				dispose = 0;
			} else {
				throw new IOException("unknown block " + code);
			}
		}
	}

	private void addFrame(Bitmap image, int delay) {
		GifFrame frame = new GifFrame(image, delay);
		if (firstFrame == null) {
			firstFrame = frame;
			currentFrame = frame;
		} else {
			lastFrame.next = frame;
		}
		lastFrame = frame;
		frameCount++;
		listener.onDecodeStep(true, frameCount);
	}

	/** Decodes one image's LZW data into count colour indexes. */
	private byte[] lzw(int count) throws IOException {
		int minSize = u8();
		// With minSize 2, clear is 4 and end is 5; new codes start at 6, and codes start 3 bits
		// wide.
		int clear = 1 << minSize, end = clear + 1;
		short[] prefix = new short[4096];
		byte[] suffix = new byte[4096];
		byte[] stack = new byte[4097];
		for (int i = 0; i < clear; i++) {
			suffix[i] = (byte) i;
		}
		byte[] out = new byte[count];
		byte[] block = new byte[0];
		int size = minSize + 1, next = end + 1, old = -1, first = 0;
		int bits = 0, datum = 0, pos = 0, n = 0;
		while (n < count) {
			// Codes are packed low bit first across sub-blocks. Whole bytes are shifted into datum
			// above the bits still pending.
			while (bits < size) {
				if (pos == block.length) {
					block = block();
					pos = 0;
					if (block.length == 0) {
						throw new IOException("image data ends early");
					}
				}
				datum |= (block[pos++] & 0xff) << bits;
				bits += 8;
			}
			int code = datum & ((1 << size) - 1);
			datum >>>= size;
			bits -= size;
			if (code == clear) {
				size = minSize + 1;
				next = end + 1;
				old = -1;
				continue;
			}
			if (code == end) {
				break;
			}
			// The first code after a clear has no predecessor to extend, so it is written as is
			// and adds no table entry.
			if (old == -1) {
				out[n++] = suffix[code];
				old = first = code;
				continue;
			}
			int read = code, top = 0;
			if (code >= next) { // the code being defined: old's string plus its first byte
				stack[top++] = (byte) first;
				code = old;
			}
			while (code >= clear) {
				stack[top++] = suffix[code];
				code = prefix[code];
			}
			first = suffix[code] & 0xff;
			stack[top++] = (byte) first;
			// The table stops at 4096 entries. Width grows when the next free code no longer fits,
			// so with size 3, reaching next = 8 makes codes 4 bits wide, capped at 12.
			if (next < 4096) {
				prefix[next] = (short) old;
				suffix[next] = (byte) first;
				next++;
				if (next == 1 << size && size < 12) {
					size++;
				}
			}
			old = read;
			while (top > 0 && n < count) {
				out[n++] = stack[--top];
			}
		}
		while (block.length > 0) { // the rest of this image's sub-blocks
			block = block();
		}
		return out;
	}

	private int[] colorTable(int size) throws IOException {
		byte[] rgb = read(size * 3);
		// There are always 256 slots, so any byte index is in range. Slots past size stay 0, which
		// is fully transparent.
		int[] colors = new int[256];
		for (int i = 0; i < size; i++) {
			colors[i] = 0xff000000 | (rgb[i * 3] & 0xff) << 16 | (rgb[i * 3 + 1] & 0xff) << 8 | (rgb[i * 3 + 2] & 0xff);
		}
		return colors;
	}

	private byte[] block() throws IOException {
		return read(u8());
	}

	private byte[] read(int size) throws IOException {
		byte[] bytes = new byte[size];
		in.readFully(bytes);
		return bytes;
	}

	private int u8() throws IOException {
		return in.readUnsignedByte();
	}

	private int u16() throws IOException {
		// Java evaluates the left u8 first, so the first byte is the low one: the bytes 0x40, 0x01
		// give 320.
		return u8() | u8() << 8;
	}
}
