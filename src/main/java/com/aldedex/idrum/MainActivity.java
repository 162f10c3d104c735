/*
 * Runs a drum pad screen: it loads eight sounds into a shared SoundPool, adds a DrumsView to the
 * layout, and hands every touch event to a SlidingDrumStrategy built over the same pool, sound
 * array and vibrator. It also loads a banner ad and a full-page ad that is shown as soon as it
 * loads, and it maps the volume keys to the music stream. The menu can remove the banner or open
 * store pages. The pool is released when the activity is destroyed.
 */
package com.aldedex.idrum;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.garroto.electrodrumpads.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
	
	/**
	 * Holds up to eight simultaneous streams and is released in onDestroy, so it must not be
	 * played after that.
	 */
	private SoundPool sp;
	private SoundInfo[] sounds;
	private AudioManager audio;
	private Vibrator vibrator;
	private IDrumStrategy drumStrategy;
	private DrumsView drumView;

	private InterstitialAd interstitial;
	
	/**
	 * Loads the resource at priority 1 and pairs the returned sound id with a vibration length, so
	 * sp must already exist.
	 */
	private SoundInfo create(int resourceId, int vibratorLength){
		return new SoundInfo(sp.load(this, resourceId, 1), vibratorLength);		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.audio = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		this.vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
		
        // Uses the music stream so the volume-key handling below changes the level these sounds
        // play at.
        sp = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
        this.sounds = new SoundInfo[8];
        
        // The array index is each pad's sound slot, and the second argument is the vibration
        // length passed with that sound.
        sounds[0] = create(R.raw.clap, 10);
        sounds[1] = create(R.raw.crash01, 10);
        sounds[2] = create(R.raw.crash02, 10);
        sounds[3] = create(R.raw.hi_hat_open, 3);
        sounds[4] = create(R.raw.ride, 3);
        sounds[5] = create(R.raw.rim_shot, 5);
        sounds[6] = create(R.raw.tom_medium, 15);
        sounds[7] = create(R.raw.low_tom, 15);
                
		// Must come before findViewById, which would otherwise find no mainLayout.
		setContentView(R.layout.activity_main);
		
		LinearLayout layout = findViewById(R.id.mainLayout);
		this.drumView = new DrumsView(this);
		
		layout.addView(this.drumView);
		
		// Built after the view is added and all sounds are loaded, because the strategy receives
		// the same array and pool.
		this.drumStrategy = new SlidingDrumStrategy(this.drumView, sounds, sp, 
				getBaseContext(), vibrator);
		
		//admob banner
		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
			        .addKeyword("music maker program")
			        .addKeyword("sound analysis software")
			        .addKeyword("sound engineering college")
			        .addKeyword("hot new songs")
			        .addKeyword("music programs")
			        .build();
		mAdView.loadAd(adRequest);
		
		//admob full page
		// Create the interstitial.
	    interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId(getResources().getString(R.string.full_ad_unit_id));
	    
	    // Calling show from onAdLoaded makes the full-page ad appear right after launch with no
	    // user action.
	    interstitial.setAdListener(new AdListener() {
	        @Override
	        public void onAdLoaded() {
	            super.onAdLoaded();
	            // Show the interstitial as soon as it has loaded
	            interstitial.show();
	        }
	    });
	    
		adRequest = new AdRequest.Builder()
	        .addKeyword("music maker program")
	        .addKeyword("sound analysis software")
	        .addKeyword("sound engineering college")
	        .addKeyword("hot new songs")
	        .addKeyword("music programs")
	        .build();

		// Load the interstitial.
		 interstitial.loadAd(adRequest);		
	}

	@Override
	protected void onDestroy() {
		this.sp.release();
		super.onDestroy();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch goes to the strategy first, and the default handling still decides the
		// return value.
		this.drumStrategy.Handle(event);
		return super.onTouchEvent(event);
	}	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true for the volume keys consumes them after adjusting the music stream with
		// the system volume UI shown. Other keys fall through to the default handling.
		switch (keyCode) {
	        case KeyEvent.KEYCODE_VOLUME_UP:
	            this.audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
	                    AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
	            return true;
	        case KeyEvent.KEYCODE_VOLUME_DOWN:
	            this.audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
	                    AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
	            return true;
	        default:
	            return super.onKeyDown(keyCode, event);
		}
	}
	/**
	 * The empty body means the back key does not finish this activity.
	 */
	@Override
	public void onBackPressed() {
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Handle item selection
	    switch (item.getItemId()) {
	    	// Takes the banner view out of the main layout.
	    	case R.id.admob:
	    	{
	    		LinearLayout layout = findViewById(R.id.mainLayout);
	    	    View view = findViewById(R.id.adView);
	    	    layout.removeView(view);
	    	    break;
	    	}
	        case R.id.rate:
	            rateApp();
	            break;
	        case R.id.publish:
	        {
	        	String devName = getResources().getString(R.string.dev_name);
	        	publishApp(devName);
	        	break;
	        }
	        default:
	            break;
	    }
	    return true;
	}	
	
	
	private void rateApp(){
		 String link="market://details?id=" + getPackageName();  

		 // start the link with intent
		 Intent browse=new Intent(Intent.ACTION_VIEW, Uri.parse(link));
		 try {
			 startActivity(browse);
		 } catch (Exception e) {
			 Toast.makeText(MainActivity.this, "Couldn't launch the market", Toast.LENGTH_LONG).show();
		 } 
	}
	

	private void publishApp(String devName){
		  String devToken = "pub:" + devName;

		  String link="market://search?q=" + devToken;  

		 // start the link with intent
		 Intent browse=new Intent(Intent.ACTION_VIEW, Uri.parse(link));
		 try {
			 startActivity(browse);
		 } catch (Exception e) {
			 Toast.makeText(MainActivity.this, "Couldn't launch the market", Toast.LENGTH_LONG).show();
		 } 
	}	
}
