package pl.weldevo.memoryanimals.ui.cards;

import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Listens to the first half of a flip and, once the face stands edge-on, runs SwapViews for the
 * second half.
 */
public final class DisplayNextView implements Animation.AnimationListener {
	private boolean mIsFirstView;
	ImageView image1;
	FrameLayout image2;
	private Animation.AnimationListener cardFlipEndListener;

	public DisplayNextView(boolean isFirstView, ImageView image1, FrameLayout image2, Animation.AnimationListener cardFlipEndListener) {
		mIsFirstView = isFirstView;
		this.image1 = image1;
		this.image2 = image2;
		this.cardFlipEndListener = cardFlipEndListener;
	}

	public void onAnimationStart(Animation animation) {
	}

	public void onAnimationEnd(Animation animation) {
		// Posting rather than swapping here defers the swap to a later pass of the UI thread,
		// after this end callback has returned.
		image1.post(new SwapViews(mIsFirstView, image1, image2, cardFlipEndListener));
	}

	public void onAnimationRepeat(Animation animation) {
	}
}
