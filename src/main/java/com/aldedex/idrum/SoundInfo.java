/*
 * A plain immutable holder that SlidingDrumStrategy reads by pad index whenever a pad is hit.
 */
package com.aldedex.idrum;

// A pad's sound: the id that SoundPool.load returned and the vibration length in ms.
public class SoundInfo {
	public final int soundId;
	public final int vibratorLength;

	public SoundInfo(int soundId, int vibratorLength) {
		this.soundId = soundId;
		this.vibratorLength = vibratorLength;
	}
}
