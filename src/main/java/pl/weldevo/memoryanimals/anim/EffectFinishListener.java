/*
 * Callback for when a MenuStripItem's effects timeline is over.
 */
package pl.weldevo.memoryanimals.anim;

import pl.weldevo.memoryanimals.ui.menu.MenuStripItem;

public interface EffectFinishListener
{
	void onFinish(MenuStripItem menuStripItem);
}
