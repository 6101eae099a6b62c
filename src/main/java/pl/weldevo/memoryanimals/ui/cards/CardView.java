/*
 * Shows one card as a back image and a front layout, turning between them in a two-stage rotation
 * when tapped. A tap on an unlocked card first reports onCardFlipStart and onUnlockTouch to the
 * CardListener. flip(true) then locks the card, starts a 0 to 90 degree rotation on the side now
 * showing and toggles _isBackImage. The animation listener given to DisplayNextView turns clicks
 * off while the animation runs and reports onCardFlipEnd when it ends. A tap on a locked card only
 * reports onLockTouch, so a face-up card does nothing more until other code calls flip again.
 */
package pl.weldevo.memoryanimals.ui.cards;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import pl.weldevo.memoryanimals.R;

/**
 * Adapter view object
 * 
 */
public class CardView extends FrameLayout {

	/**
	 * Front picture; the front side as a whole is shown, hidden and rotated through _frontView.
	 */
	protected ImageView _imageFront;
	// Whether the back image is currently showing
	protected boolean _isBackImage = true;
	// Storage for flip listener
	private CardListener _listener;

	protected ImageView _imageBack;
	protected FrameLayout _frontView;
	protected ProgressBar progress;

	/**
	 * Toggled by every flip call; while true, taps report onLockTouch instead of flipping.
	 */
	protected boolean isLocked = false;
	/**
	 * Last notyfyWhenFinish value given to flip, passed to every listener callback; taps handled
	 * in this class always pass true.
	 */
	private boolean byUser;
	private Card card;

	public CardView(Context context) {
		super(context);
		init();
	}

	public CardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public Card getCard() {
		return card;
	}
	
	public void setCard(Card card) {
		this.card = card;
	}
	
	public void setCardListener(CardListener listener) {
		_listener = listener;
	}

	public void setFrontImage(Bitmap bitmap) {
		_imageFront.setImageBitmap(bitmap);
	}

	public void setBackImage(Bitmap bitmap) {
		_imageBack.setImageBitmap(bitmap);
	}

	/**
	 * Toggles the lock rather than setting it, so two flips restore the first lock state.
	 * applyRotation runs before the flag is toggled because it picks the side to rotate from that
	 * flag: with the back showing (true) it rotates _imageBack, and the flag then becomes false.
	 */
	public void flip(boolean notyfyWhenFinish) {
		if (isLock()) {
			setLock(false);
		} else {
			setLock(true);
		}
		byUser = notyfyWhenFinish;
		applyRotation(0, 90);
		_isBackImage = _isBackImage ? false : true;
	}

	protected boolean isLock() {
		return isLocked;
	}

	protected void setLock(boolean locked) {
		isLocked = locked;
	}

	/**
	 * Resets any animation left on the side now showing, then starts the first rotation stage
	 * again; unlike flip, it changes neither the lock nor _isBackImage.
	 */
	public void flipToBack() {
		if (_isBackImage) {
			if (_imageBack.getAnimation() != null) {
				_imageBack.getAnimation().reset();
			}
		} else if (_frontView.getAnimation() != null) {
			_frontView.getAnimation().reset();
		}
		applyRotation(0, 90);
	}

	private void init() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.card_view, this);
		progress = (ProgressBar) findViewById(R.id.progress);
		progress.setVisibility(View.GONE);
		_frontView = (FrameLayout) findViewById(R.id.Layout02);
		_imageBack = (ImageView) findViewById(R.id.imageBack);
		_imageFront = (ImageView) findViewById(R.id.imageFront);
		// Start with only the back visible, matching the initial _isBackImage value of true.
		_frontView.setVisibility(View.GONE);

		OnClickListener backCardClickListener = new OnClickListener() {

			@Override
			public void onClick(final View v) {
				// The card must sit directly in a GridView; any other parent makes this cast
				// throw. Taps are ignored while the grid itself is not clickable.
				if (((GridView) CardView.this.getParent()).isClickable()) {
					if (!isLock()) { // disable double clicking
						if (_listener != null) {
							_listener.onCardFlipStart(CardView.this, byUser, _isBackImage);
							_listener.onUnlockTouch(v);
						}
						flip(true);
					} else {
						if (_listener != null) {
							_listener.onLockTouch(CardView.this, byUser, _isBackImage);
						}
					}
				}
			}
		};

		OnClickListener frontCardClickListener = new OnClickListener() {
			@Override
			public void onClick(final View v) {
				if (((GridView) CardView.this.getParent()).isClickable()) {
				}
			}
		};

		// Both faces share the back listener, so a tap on either side follows the same lock logic.
		_imageBack.setOnClickListener(backCardClickListener);
		_imageFront.setOnClickListener(backCardClickListener);
	}

	private void applyRotation(final float start, final float end) {
		View v;
		if (_isBackImage) {
			v = _imageBack;
		} else {
			v = _frontView;
		}

		// Find the center of image
		final float centerX = v.getWidth() / 2.0f;
		final float centerY = v.getHeight() / 2.0f;

		// Create a new 3D rotation with the supplied parameter
		// The animation listener is used to trigger the next animation
		final FlipAnimation rotation = new FlipAnimation(start, end, centerX, centerY);
		rotation.setDuration(200);
		// Keeps the end transformation after the 200 ms run instead of snapping back to 0 degrees.
		rotation.setFillAfter(true);
		rotation.setInterpolator(new AccelerateInterpolator());
		rotation.setAnimationListener(new DisplayNextView(_isBackImage, _imageBack, _frontView, cardFlipEndListener));

		v.startAnimation(rotation);
	}

	/**
	 * Clicks on both images are off while an animation using this listener runs. When it ends,
	 * onCardFlipEnd gets _isBackImage, which after a flip call already names the side now showing.
	 */
	private Animation.AnimationListener cardFlipEndListener = new Animation.AnimationListener() {

		@Override
		public void onAnimationStart(Animation animation) {
			_imageFront.setClickable(false);
			_imageBack.setClickable(false);
		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

		@Override
		public void onAnimationEnd(Animation animation) {
			if (_listener != null) {
				_listener.onCardFlipEnd(CardView.this, byUser, _isBackImage);
			}
			_imageFront.setClickable(true);
			_imageBack.setClickable(true);
		}
	};

}
