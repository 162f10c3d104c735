/*
 * Turns one touch event into pad hits; SlidingDrumStrategy is one way of doing it.
 */
package com.aldedex.idrum;

import android.view.MotionEvent;

public interface IDrumStrategy {
	void Handle(MotionEvent event);
}
