/*
 * Shows an animated loading screen while the app's shared managers start and control is passed
 * toward the main menu. onCreate reads the screen size, decodes and scales the ten logo frames and
 * the other images, and then schedules every frame change on one Handler ahead of time. It then
 * initializes the resource, cheers and ad managers, and gives the ad manager an intent for
 * MainMenuActivity. onDestroy cancels the pending frame changes and then recycles the bitmaps, so
 * no frame is set after its bitmap is gone.
 */
package pl.weldevo.memoryanimals.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import pl.weldevo.memoryanimals.R;
import pl.weldevo.memoryanimals.game.managers.CheersManager;
import pl.weldevo.memoryanimals.ui.ResourceManager;

import utils.AdmobManager;
import utils.AnalyticsTrackers;

public class SplashActivity extends Activity {
	
	public static Context context;
	
	private AdmobManager admobManager;
	
	// screen dimensions
	private int screenWidth;
	private int screenHeight;
	
	// bitmaps
	private Bitmap[] logoBitmaps;
	
	// dimensions of particular elements expressed as fraction of screen width
	private final double LOGO_DIM_X = 0.33;
	private final double TEXT_DIM_X = 0.55;
	
	/**
	 * ANIM_FRAMES must match the number of loader_logo drawables.
	 */
	private final int ANIM_FRAMES = 10;
	
	// image views
	private ImageView logo;
	
	private Handler animHandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ad_loader);
		
		// volume keys control the music stream
		setVolumeControlStream(AudioManager.STREAM_MUSIC); 
		
		// obtain screen metrics
		DisplayMetrics metrics = getResources().getDisplayMetrics();
	    screenWidth = metrics.widthPixels;
	    screenHeight = metrics.heightPixels;
	    
		logoAnimStuff();
		startLoadingStuff();
		AnalyticsTrackers.getInstance(this.getApplicationContext());

	}
	
	private void logoAnimStuff() {
		loadLogos();
		setUpLayout();
		startLogoAnimation();
	}
	
	private void startLoadingStuff() {
		ResourceManager.instance().initialize(getResources());
		CheersManager.instance().init(getApplicationContext());
		admobManager = AdmobManager.getInstance(this);
		admobManager.splashScreenOnCreate(getApplicationContext());
		// The next screen is not started here; the intent for MainMenuActivity is handed to the ad
		// manager.
		admobManager.waitOrShowFullScreen(new Intent(getBaseContext(), MainMenuActivity.class));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frame changes still pending are dropped first, so none sets a recycled frame.
		animHandler.removeCallbacksAndMessages(null);
		if(logoBitmaps!=null)
			for(Bitmap b:logoBitmaps)
				if((b!=null) && !b.isRecycled())
					b.recycle();
		ViewGroup viewGroup = (ViewGroup) findViewById(R.id.loader_root);
	    clearMemory(viewGroup);
	}
	
	/**
	 * Decodes in two passes, bounds only and then subsampled, so a large image never has to be
	 * fully decoded, and then scales the result to the exact requested size.
	 */
	private Bitmap getScaledBitmap(int resId, int reqWidth, int reqHeight)
	{
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(getResources(), resId, options);
		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
		options.inJustDecodeBounds = false;
		Bitmap notScaled = BitmapFactory.decodeResource(getResources(), resId, options);
		
		//scale/crop bitmap to fit screen
		int nsHeight = notScaled.getHeight();
		int nsWidth = notScaled.getWidth();
		
		double scaleRatio = (double) nsHeight / (double) reqHeight;
		if(reqWidth == 0)
		{
			// A width of 0 means the width should follow the aspect ratio: a 400x200 decoded image
			// with reqHeight 100 gives a ratio of 2 and a width of 200.
			reqWidth = (int) (nsWidth / scaleRatio);
		}
		Bitmap scaled = Bitmap.createScaledBitmap(notScaled, reqWidth, reqHeight, true);
		
		return scaled;
	}

	/**
	 * Returns the largest power of two that keeps both halved sides above the request. For a
	 * 1000x1000 image and a 330x330 request, 500/1 > 330 gives 2, and 500/2 = 250 stops the loop,
	 * so the decode is 500x500.
	 */
	private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
	{
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		
		if(height > reqHeight || width > reqWidth)
		{
			final int halfH = height / 2;
			final int halfW = width / 2;
			
			while((halfH / inSampleSize) > reqHeight
					&& (halfW / inSampleSize) > reqWidth)
			{
				inSampleSize *= 2;
			}
		}
		
		return inSampleSize;
	}
	
	/**
	 * Walks the view tree recursively and frees the bitmap of every ImageView found, at any depth.
	 */
	private void clearMemory(ViewGroup viewGroup)
	{
		for(int i = 0; i < viewGroup.getChildCount(); i++)
		{
			View v = viewGroup.getChildAt(i);
			if(v instanceof ImageView)
			{
				releaseBitmap((ImageView) v);
			}
			if(v instanceof ViewGroup)
			{
				clearMemory((ViewGroup) v);
			}
		}
	}
	private void releaseBitmap(ImageView imageView) {
		if(imageView == null) return;
		else{
			BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
			if(drawable == null) return;
			else{
				Bitmap mBitmap = drawable.getBitmap();
				// The view is detached from the bitmap before recycling, so it never draws a
				// recycled bitmap.
				imageView.setImageBitmap(null);
				if(mBitmap != null){
					mBitmap.recycle();
				}
			}			
		}
	}
	
	private void loadLogos() {
		logoBitmaps = new Bitmap[ANIM_FRAMES];
		// The resources loader_logo1 to loader_logo10 must exist, or getIdentifier returns 0 and
		// decoding fails.
		for(int i=0; i<ANIM_FRAMES; i++){
			int id = getResources().getIdentifier("loader_logo"+(i+1), "drawable", getPackageName());
			// Each frame is a square one third of the screen width, e.g. 356x356 px on a 1080 px
			// wide screen.
			logoBitmaps[i] = getScaledBitmap(id, (int) (screenWidth * LOGO_DIM_X), (int) (screenWidth * LOGO_DIM_X));
		}
	}
	
	private void setUpLayout() {
		// background
		ImageView bg = (ImageView) findViewById(R.id.loader_bg);
		Bitmap bgBm = getScaledBitmap(R.drawable.loader_bg_portrait, screenWidth, screenHeight);
		bg.setImageBitmap(bgBm);
		
		// weldevo text image
		ImageView weldevo = (ImageView) findViewById(R.id.loader_weldevo);
		RelativeLayout.LayoutParams weldevoParams = (RelativeLayout.LayoutParams) weldevo.getLayoutParams();
		weldevo.setLayoutParams (weldevoParams);
		
		// The text image keeps a height-to-width ratio of 193/693. At 1080 px, the width is 594
		// and the height is (int) 165.4, which is 165.
		double weldevoHwRatio = 193d/693d;
		Bitmap weldevoBm = getScaledBitmap(R.drawable.loader_weldevo, (int) (screenWidth*TEXT_DIM_X), (int) (screenWidth*TEXT_DIM_X*weldevoHwRatio));
		weldevo.setImageBitmap(weldevoBm);
		
		// logo
		logo = (ImageView) findViewById(R.id.loader_logo);
		RelativeLayout.LayoutParams logoParams = (RelativeLayout.LayoutParams) logo.getLayoutParams();
		logo.setLayoutParams (logoParams);
		
		logo.setImageBitmap(logoBitmaps[0]);		// set first bitmap
	}
	
	private void startLogoAnimation() {
		int time =0;
		// All 950 frame changes (95 cycles of 10 frames) are posted at once. Each cycle starts
		// with a 2000 ms pause, and its frames follow 100 ms apart, so cycle 1 runs from 2000 to
		// 2900 ms and cycle 2 starts at 5000 ms. The last change is due at 284900 ms.
		for (int i=0; i<950; i++) {
			final int frame = i%ANIM_FRAMES;
			final int ANIM_PAUSE= 2000;
			final int ANIM_FREQ	= 100;
			// if next iteration of animation starting, add pause between them
			if (frame==0){	time+=ANIM_PAUSE;	}
			animHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					logo.setImageBitmap(logoBitmaps[frame]);
				}
			}, time);
			// time in ms between each frame of animation
			time+=ANIM_FREQ;
		}
	}


	

}
