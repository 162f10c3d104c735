/*
 * Robolectric tests of the whole activity, each built and set up fresh. They check the layout of
 * banner then pads, volume and back keys, and touches played through the activity's own SoundPool.
 * They also check that the pool is released on recreate and what the menu items do.
 */
package com.aldedex.idrum;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.*;
import android.widget.LinearLayout;
import android.widget.Toolbar;

import com.garroto.electrodrumpads.R;
import com.google.android.gms.ads.AdView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;
	private LinearLayout layout;
	private SoundPool sp;

	@Before
	public void start() {
		this.activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		this.layout = this.activity.findViewById(R.id.mainLayout);
		// The pool is read by reflection, so renaming this field in MainActivity breaks every test
		// that checks playback.
		this.sp = ReflectionHelpers.getField(this.activity, "sp");
	}

	@Test
	public void startsWithBannerAndPads() {
		assertTrue(this.layout.getChildAt(0) instanceof AdView);
		assertTrue(this.layout.getChildAt(1) instanceof DrumsView);
		// A non-zero height shows that setup() laid the view out, which touch() needs for its
		// coordinates.
		assertTrue(this.layout.getChildAt(1).getHeight() > 0);
	}

	@Test
	public void volumeKeysMoveTheMusicStream() {
		AudioManager audio = (AudioManager) this.activity.getSystemService(Context.AUDIO_SERVICE);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		assertTrue(this.activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null));
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertTrue(this.activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, null));
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void backKeyLeavesTheActivityOpen() {
		this.activity.onBackPressed();
		assertFalse(this.activity.isFinishing());
	}

	// Touches pad n left (n.25) or right (n.75) in it; -1 lies left of the pads.
	private void touch(int action, float spot) {
		View pads = this.layout.getChildAt(1);
		int[] at = new int[2];
		pads.getLocationInWindow(at);
		int pad = (int) spot;
		// For spot 1.25, pad is 1 and x = (1 + 0.25) * width/2, the left part of the right column;
		// y is the middle of row 0. For -1, Java's -1 % 2 is -1, so x lands half a width left of
		// the view.
		this.activity.onTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + (pad % 2 + spot - pad) * pads.getWidth() / 2,
				at[1] + (pad / 2 + 0.5f) * pads.getHeight() / 4, 0));
	}

	private int played(int sound) {
		return shadowOf(this.sp).getResourcePlaybacks(sound).size();
	}

	@Test
	public void touchAndSlidePlayEachPadOnce() {
		touch(MotionEvent.ACTION_DOWN, 0.5f);
		assertEquals(1, played(R.raw.clap));
		// The clap pad's vibration must last 10 ms.
		assertEquals(10, shadowOf((Vibrator) this.activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		touch(MotionEvent.ACTION_MOVE, 1.25f);
		// This move stays on pad 1, so it adds no second crash01 play.
		touch(MotionEvent.ACTION_MOVE, 1.75f);
		touch(MotionEvent.ACTION_MOVE, -1);
		assertEquals(1, played(R.raw.crash01));
		assertEquals(1, played(R.raw.clap));
		this.activity.recreate();
		ShadowLooper.idleMainLooper();
		// this.sp still holds the first activity's pool, so this checks that recreating released
		// it.
		assertEquals(0, (int) ReflectionHelpers.getField(this.sp, "mState")); // released
	}

	@Test
	public void actionBarMenuHidesTheBanner() {
		// The framework's own action bar id, looked up by name.
		int bar = Resources.getSystem().getIdentifier("action_bar", "id", "android");
		assertEquals(3, ((Toolbar) this.activity.getWindow().getDecorView().findViewById(bar)).getMenu().size());
		shadowOf(this.activity).clickMenuItem(R.id.admob);
		assertNull(this.layout.findViewById(R.id.adView));
	}

	@Test
	public void menuOpensMarketLinksOrTellsItCannot() {
		ShadowActivity shadow = shadowOf(this.activity);
		shadow.clickMenuItem(R.id.rate);
		// Robolectric records started intents instead of running them, and each call takes the
		// next one in order.
		assertEquals("market://details?id=com.garroto.electrodrumpads", shadow.getNextStartedActivity().getDataString());
		shadow.clickMenuItem(R.id.publish);
		assertEquals("market://search?q=pub:Example Developer", shadow.getNextStartedActivity().getDataString());
		// From here on, starting an intent that no activity matches throws, so the rate item has
		// to fall back to the toast.
		shadowOf(this.activity.getApplication()).checkActivities(true);
		shadow.clickMenuItem(R.id.rate);
		assertEquals("Couldn't launch the market", ShadowToast.getTextOfLatestToast());
	}
}
