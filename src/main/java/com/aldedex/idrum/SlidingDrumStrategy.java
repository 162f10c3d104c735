/*
 * For every pointer in an event, it asks DrumsView.padAt for the pad under that pointer and
 * compares it with the pad stored for its id. Only a change onto a pad plays that pad's SoundInfo
 * sound and vibration, so a finger held still, or moving inside a pad, replays nothing.
 */
package com.aldedex.idrum;

import android.content.Context;
import android.media.SoundPool;
import android.os.Vibrator;
import android.util.SparseIntArray;
import android.view.MotionEvent;

// Plays a pad when a finger goes down on it or slides onto it; each finger keeps its own pad.
public class SlidingDrumStrategy implements IDrumStrategy {
	private final DrumsView view;
	private final SoundInfo[] sounds;
	private final SoundPool sp;
	private final Vibrator vibrator;
	private final SparseIntArray pads = new SparseIntArray();

	public SlidingDrumStrategy(DrumsView view, SoundInfo[] sounds, SoundPool sp, Context context, Vibrator vibrator) {
		this.view = view;
		this.sounds = sounds;
		this.sp = sp;
		this.vibrator = vibrator;
	}

	@Override
	public void Handle(MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN)
			this.pads.clear();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
			// Forgetting the lifted id lets the next touch replay the pad. Returning early stops
			// the lifting pointer, which is still in the event, from being counted as a fresh hit.
			this.pads.delete(event.getPointerId(event.getActionIndex()));
			return;
		}
		for (int i = 0; i < event.getPointerCount(); i++) {
			int id = event.getPointerId(i), pad = this.view.padAt(event.getX(i), event.getY(i));
			if (pad != this.pads.get(id, -1)) {
				this.pads.put(id, pad);
				if (pad >= 0) {
					this.sp.play(this.sounds[pad].soundId, 1, 1, 1, 0, 1);
					this.vibrator.vibrate(this.sounds[pad].vibratorLength);
				}
			}
		}
	}
}
