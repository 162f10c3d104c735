/*
 * Draws eight coloured, labelled cells, two columns by four rows, and maps a window point back to
 * a cell index. onDraw and padAt share one layout (column i % 2, row i / 2), so changing one means
 * changing the other.
 */
package com.aldedex.idrum;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

// The eight pads in a 2x4 grid filling the view, in the order of MainActivity's sounds.
public class DrumsView extends View {
	private static final String[] NAMES = { "Clap", "Crash 1", "Crash 2", "Hi-hat", "Ride", "Rim shot", "Tom", "Low tom" };
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public DrumsView(Context context) {
		super(context);
		this.paint.setTextAlign(Paint.Align.CENTER);
		this.paint.setTextSize(20 * getResources().getDisplayMetrics().scaledDensity);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float w = getWidth() / 2f, h = getHeight() / 4f;
		for (int i = 0; i < NAMES.length; i++) {
			float x = i % 2 * w, y = i / 2 * h;
			// The hue steps by 45 degrees, which spreads the eight pads from 0 to 315 around the
			// colour wheel.
			this.paint.setColor(Color.HSVToColor(new float[] { i * 45, 0.8f, 0.6f }));
			canvas.drawRect(x + 4, y + 4, x + w - 4, y + h - 4, this.paint);
			this.paint.setColor(Color.WHITE);
			canvas.drawText(NAMES[i], x + w / 2, y + h / 2, this.paint);
		}
	}

	// The index of the pad under a point in window coordinates, or -1 for none.
	public int padAt(float x, float y) {
		int[] at = new int[2];
		getLocationInWindow(at);
		x -= at[0];
		y -= at[1];
		if (x < 0 || y < 0 || x >= getWidth() || y >= getHeight())
			return -1;
		// For example, on a 400x800 view the point (300, 450) gives row 450*4/800 = 2 and column
		// 300*2/400 = 1, so pad 5.
		return (int) (y * 4 / getHeight()) * 2 + (int) (x * 2 / getWidth());
	}
}
