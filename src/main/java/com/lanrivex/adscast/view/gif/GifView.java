/*
 * Draws frames of a GifDecoder and reacts to its decode progress. Depending on decodeMode,
 * onDecodeStep either stores the current frame image and asks for a redraw through redrawHandler,
 * or starts a GifThread that cycles the frames. The thread and onDraw share the frame and running
 * fields: the thread writes frame and onDraw paints it, falling back to the decoder's frame image
 * while none is set.
 */
package com.lanrivex.adscast.view.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

public final class GifView extends View implements GifListener {
	public GifDecoder		decoder		= null;
	Bitmap					frame		= null;
	boolean					running		= true;
	private boolean			started		= false;


	/**
	 * -1 draws the bitmap at its own size from the padded origin; any other value scales it into
	 * drawRect.
	 */
	public int			drawMode	= -1;
	public Rect			drawRect	= null;
	
	private GifThread		decodeThread	= null;
	public GifDecodeMode	decodeMode		= GifDecodeMode.SYNC_DECODER;

	Handler					redrawHandler	= new GifRedrawHandler(this);

	public GifView(Context context) {
		super(context);
	}
	

	@Override
	protected final void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (decoder != null) {
			if (frame == null) {
				frame = decoder.getFrameImage();
			}

			if (frame != null) {
				int saveCount = canvas.getSaveCount();
				canvas.save();

				canvas.translate(getPaddingLeft(), getPaddingTop());
				if(drawMode==-1)
					canvas.drawBitmap(frame, 0, 0, null);
				else
					canvas.drawBitmap(frame, null, drawRect, null);

				canvas.restoreToCount(saveCount);
			}
		}
	}

	@Override
	protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Example: padding 4 on every side and a 100x50 decoder give 108x58, which is then raised
		// to the suggested minimum and fitted to the parent's spec; with no decoder the size is
		// the padding plus 1.
		int width = getPaddingLeft() + getPaddingRight();
		int height = getPaddingTop() + getPaddingBottom();

		if (decoder == null) {
			height++;
			width++;
		} else {
			width += decoder.width;
			height += decoder.height;
		}

		width = Math.max(width, getSuggestedMinimumWidth());
		height = Math.max(height, getSuggestedMinimumHeight());

		width = resolveSize(width, widthMeasureSpec);
		height = resolveSize(height, heightMeasureSpec);

		setMeasuredDimension(width, height);
	}

	@Override
	public final void onDecodeStep(boolean parsed, int progess) {
		if (parsed) {
			if (decoder == null) {
				Log.e("gif", "parse error");
				return;
			}

			switch (decodeMode) {
				case WAIT_FINISH:
					// Only the final step (-1) acts here: a single frame is just redrawn, and
					// several frames start a GifThread that is not stored in decodeThread.
					if (progess == -1) {
						if (decoder.getFrameCount() > 1) {
							new GifThread(this).start();
						}
						else {
							sendRedraw();
						}
					}
					break;

				case SYNC_DECODER:

					if (progess == 1) {
						frame = decoder.getFrameImage();
						sendRedraw();
					}
					else if (progess == -1) {
						sendRedraw();
					}
					else {
						if (decodeThread == null) {
							decodeThread = new GifThread(this);
							decodeThread.start();
						}
					}
					break;

				case COVER:
					if (progess == 1) {
						frame = decoder.getFrameImage();
						sendRedraw();
					}
					else if (progess == -1) {
						if (decoder.getFrameCount() > 1) {
							if (decodeThread == null) {
								decodeThread = new GifThread(this);
								decodeThread.start();
							}
						}
						else {
							sendRedraw();
						}
					}
					break;

				default:
					break;
			}
		}
	}

	private void sendRedraw() {
		if (redrawHandler != null) {
			Message msg = redrawHandler.obtainMessage();
			redrawHandler.sendMessage(msg);
		}
	}

}
