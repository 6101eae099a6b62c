package pl.weldevo.memoryanimals.ui.menu;

import pl.weldevo.memoryanimals.game.options.GameOption;

/**
 * One option on a MenuStrip: its place on the strip's time line and the look that the effects
 * derive from it (x, text size, grey level and alpha).
 */
public class MenuStripItem {
    private GameOption option;
    private boolean locked;

    /**
     * Setting the time changes nothing else. x, textSize, color and alpha change only when an
     * effect is applied.
     */
    private float time;
    private float x;
    private float textSize;
    /**
     * This is one int: the tests' COLOR effect from 120 to 255 leaves 187 at time 75.
     */
    private int color;
    /**
     * A float, so a midway value such as 227.5 is kept unrounded.
     */
    private float alpha;

    public MenuStripItem(GameOption option) {
        this.option = option;
    }

    public GameOption getOption() {
        return option;
    }

    /**
     * Returns this item, so it can be set up in the expression that creates it.
     */
    public MenuStripItem setLocked(boolean locked) {
        this.locked = locked;
        return this;
    }

    public boolean isLocked() {
        return locked;
    }

    public float getTime() {
        return time;
    }

    public void setTime(float time) {
        this.time = time;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }
}
