/*
 * Callbacks a CardView uses to report the start and end of a flip, a tap on an unlocked card and a
 * tap on a locked one.
 */
package pl.weldevo.memoryanimals.ui.cards;

import android.view.View;

public abstract class CardListener {
	
	public abstract void onCardFlipStart(CardView img, boolean byUser, boolean isBackImage);
	
	public abstract void onCardFlipEnd(CardView img, boolean byUser, boolean isBackImage);

	public abstract void onUnlockTouch(View view);

	public abstract void onLockTouch(CardView img, boolean byUser, boolean isBackImage);
}
