/*
 * Second stage of a card flip: hides the side that was turned away, shows the other side and
 * rotates it from -90 to 0 degrees over 200 ms, reporting to the given listener.
 */
package pl.weldevo.memoryanimals.ui.cards;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class SwapViews implements Runnable {
	private boolean mIsFirstView;
	ImageView image1;
	FrameLayout image2;
	private Animation.AnimationListener cardFlipEndListener;

	public SwapViews(boolean isFirstView, ImageView imageView1, FrameLayout imageView2, Animation.AnimationListener cardFlipEndListener) {
		mIsFirstView = isFirstView;
		image1 = imageView1;
		image2 = imageView2;
		this.cardFlipEndListener = cardFlipEndListener;
	}

	public void run() {
		// The pivot comes from image1's size in both branches, so image2 also turns about image1's
		// centre.
		final float centerX = image1.getWidth() / 2.0f;
		final float centerY = image1.getHeight() / 2.0f;
		FlipAnimation rotation;

		// True means image1 was showing, so image2 is made visible and animated; false does the
		// reverse.
		if (mIsFirstView) {
			image1.setVisibility(View.GONE);
			image2.setVisibility(View.VISIBLE);
			image2.requestFocus();

			rotation = new FlipAnimation(-90, 0, centerX, centerY);
		} else {
			image2.setVisibility(View.GONE);
			image1.setVisibility(View.VISIBLE);
			image1.requestFocus();

			rotation = new FlipAnimation(-90, 0, centerX, centerY);
		}

		rotation.setDuration(200);
		rotation.setFillAfter(true);
		rotation.setInterpolator(new DecelerateInterpolator());
		rotation.setAnimationListener(cardFlipEndListener);

		if (mIsFirstView) {
			image2.startAnimation(rotation);
		} else {
			image1.startAnimation(rotation);
		}
	}
}
