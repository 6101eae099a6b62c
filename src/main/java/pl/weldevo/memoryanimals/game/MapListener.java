/*
 * Callback for when the face-up cards have been hidden or flipped back.
 */
package pl.weldevo.memoryanimals.game;

public abstract class MapListener
{
    public abstract void onDisclosedHidden();
}
