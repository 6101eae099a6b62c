/*
 * Draws a horizontal scrolling menu as text on a canvas, with the item nearest the middle shown
 * largest and brightest. Each item carries a time, its place along the strip. Dragging shifts
 * every time, and after each shift ef.apply sets what the item draws from the effects built in
 * onSizeChanged. On release, and on next or prev, a Timer task eases all items until selectedItem
 * reaches the centre. While dragging, selectedItem is the first item within SELECTED_ITEM_SPACING
 * of the centre.
 */
package pl.weldevo.memoryanimals.ui.menu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import pl.weldevo.memoryanimals.OtherApps;
import pl.weldevo.memoryanimals.R;
import pl.weldevo.memoryanimals.Utils;
import pl.weldevo.memoryanimals.anim.BindedEffect;
import pl.weldevo.memoryanimals.anim.EffectsCollection;
import pl.weldevo.memoryanimals.ui.ResourceManager;
import pl.weldevo.memoryanimals.ui.fonts.FontFactory;

public class MenuStrip extends View {
    private List<MenuStripItem> items;

    /**
     * Half-width of the window around the centre in which an item counts as selected; init
     * converts it with Utils.
     */
    private float SELECTED_ITEM_SPACING = 40f;

    private float lastTouchX;

    /**
     * Drag steps no bigger than this are ignored, and the easing snaps once the distance left
     * drops below it.
     */
    private float ANIMATION_START_DELTA = 1f;
    /**
     * Distance past each edge where the effect range begins and ends, with alpha 0 there.
     */
    private float ANIMATION_WIDTH_MARGIN = 100f;
    private static final int COLOR_FACTOR_SELECTED = 255;
    private static final int COLOR_FACTOR_FADED = 120;
    /**
     * Items with alpha at or below this are drawn without a shadow.
     */
    private static final int MINIMUM_ALPHA_SHADOW = 10;

    private Paint paint;
    private int selectedFontSize;
    private int fadedFontSize;

    private float center;

    private float itemsDistance;

    private EffectsCollection ef;

    private MenuStripItem selectedItem;

    /**
     * Height in pixels, set in setStyle and reported by onMeasure.
     */
    private float viewHeight;

    private float VIEW_PADDINGS_TOP_BOTTOM = 15f;
    /**
     * Drives the easing; it is replaced rather than reused because a cancelled java.util.Timer
     * cannot schedule again.
     */
    private Timer animationTimer;


    private Bitmap lock;

    /**
     * init must run before setStyle: it creates paint, which setStyle may give a typeface, and
     * converts the padding that viewHeight uses.
     */
    public MenuStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        animationTimer = new Timer();
        init();
        setStyle(context, attrs);
    }

    public MenuStrip(Context context, AttributeSet attrs,
                     int defStyle) {
        super(context, attrs);
        animationTimer = new Timer();
        init();
        setStyle(context, attrs);
    }

    /**
     * Only stores the list; items get their times in onSizeChanged alone.
     */
    public void setItems(List<MenuStripItem> items) {
        this.items = items;
    }

    private void init() {
        items = new ArrayList<MenuStripItem>();

        SELECTED_ITEM_SPACING = Utils.convertPixelsToDp(SELECTED_ITEM_SPACING, getContext());
        VIEW_PADDINGS_TOP_BOTTOM = Utils.convertPixelsToDp(VIEW_PADDINGS_TOP_BOTTOM, getContext());

        paint = new Paint();
        paint.setAntiAlias(true);

        setWillNotDraw(false);
    }

    /**
     * Every 35 ms moves all items by half the distance left between the centre and selectedItem,
     * e.g. 100 becomes 50, 25, 12.5 and so on. Once that distance is under ANIMATION_START_DELTA,
     * the rest is added and the timer cancels itself. The task runs on the timer thread, hence
     * postInvalidate, and selectedItem must not be null then.
     */
    private void animateToSelected() {
        animationTimer.cancel();
        animationTimer = new Timer();
        TimerTask mytask = new TimerTask() {
            public void run() {
                float distance = center - selectedItem.getTime();
                if (Math.abs(distance) < ANIMATION_START_DELTA) {
                    for (MenuStripItem item : items) {
                        item.setTime(item.getTime() + distance);
                        ef.apply(item);
                    }
                    postInvalidate();
                    animationTimer.cancel();
                } else {
                    float delta = distance / 2;
                    for (MenuStripItem item : items) {
                        item.setTime(item.getTime() + delta);
                        ef.apply(item);
                    }
                    postInvalidate();
                }
            }
        };

        animationTimer.scheduleAtFixedRate(mytask, 0, 35);
    }

    public void next(){
        // indexOf gives -1 when selectedItem is null or absent, so next then picks the first item
        // and prev does nothing.
        int currId = items.indexOf(selectedItem);
        if (items.size()-1>currId){
            selectedItem = items.get(currId+1);
            animateToSelected();
        }
    }

    public void prev(){
        int currId = items.indexOf(selectedItem);
        if (currId>0){
            selectedItem = items.get(currId-1);
            animateToSelected();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the offered width, at least 1, and ignores the height spec in favour of
        // viewHeight.
        int width = Math.max(1, MeasureSpec.getSize(widthMeasureSpec));
        setMeasuredDimension(width, (int) viewHeight);
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Integer division: a width of 801 gives center 400 and itemsDistance 200.
        center = w / 2;
        itemsDistance = center / 2;

        // Effects are keyed on item time at -margin, 0, center - itemsDistance, center, center +
        // itemsDistance, w and w + margin. The two list entries ramp position, text size, grey
        // level and alpha up to the selected values at the centre and back down past it.
        ef = new EffectsCollection(-ANIMATION_WIDTH_MARGIN);
        ef.addBindedEffect(0, BindedEffect.Type.ALPHA, 0, 0);
        ef.addBindedEffect(center - itemsDistance, BindedEffect.Type.ALPHA, 0, 200);
        ef.addListBindedEffect(center)
                .addEffect(BindedEffect.Type.POS_X, center - itemsDistance, center)
                .addEffect(BindedEffect.Type.TEXT_SIZE, fadedFontSize, selectedFontSize)
                .addEffect(BindedEffect.Type.COLOR, COLOR_FACTOR_FADED, COLOR_FACTOR_SELECTED)
                .addEffect(BindedEffect.Type.ALPHA, 200, 255);
        ef.addListBindedEffect(center + itemsDistance)
        .addEffect(BindedEffect.Type.POS_X, center, center + itemsDistance)
        .addEffect(BindedEffect.Type.TEXT_SIZE, selectedFontSize, fadedFontSize)
        .addEffect(BindedEffect.Type.COLOR, COLOR_FACTOR_SELECTED, COLOR_FACTOR_FADED)
        .addEffect(BindedEffect.Type.ALPHA, 255, 200);
        ef.addBindedEffect(w, BindedEffect.Type.ALPHA, 200, 0);
        ef.addBindedEffect(w + ANIMATION_WIDTH_MARGIN, BindedEffect.Type.ALPHA, 0, 0);

        // Lays items out from the centre rightwards with the first item selected: with center 400
        // and distance 200 the times are 400, 600, 800 and so on.
        float lastTime = center;
        for (MenuStripItem item : items) {
            ef.initialize(item);
            item.setTime(lastTime);
            lastTime += itemsDistance;
        }

        // A zero shift picks selectedItem and applies the effects without moving anything.
        applyAnimation(0);
    }

    /**
     * Returns the left x that centres the name on the item's x, measuring at the item's text size
     * and then restoring the paint's own size.
     */
    private float getCenterX(MenuStripItem item) {
        float oldSize = paint.getTextSize();
        paint.setTextSize(item.getTextSize());
        float x = item.getX() - paint.measureText(item.getOption().getName()) / 2;
        paint.setTextSize(oldSize);
        return x;
    }

    /**
     * The selection test uses the time before the shift is added, and only the first item inside
     * the window counts; if none is inside, selectedItem keeps its old value.
     */
    private void applyAnimation(float delta) {
        boolean haveSelected = false;
        for (MenuStripItem item : items) {
            if (!haveSelected && item.getTime() >= center - SELECTED_ITEM_SPACING && item.getTime() <= center + SELECTED_ITEM_SPACING) {
                selectedItem = item;
                haveSelected = true;
            }
            item.setTime(item.getTime() + delta);
            ef.apply(item);
        }
        invalidate();
    }

    private void repositionElements() {
        int selItemId = items.indexOf(selectedItem);
        for (int i = 0; i < items.size(); ++i) {
            // Places the selected item at the centre and the others a step apart: with selected
            // index 2, center 400 and distance 200, item 0 gets 0.
            float itemTime = center + itemsDistance * (i - selItemId);
            items.get(i).setTime(itemTime);
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops any easing so the finger takes over.
                animationTimer.cancel();
                lastTouchX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float delta = event.getX() - lastTouchX;
                lastTouchX = event.getX();
                // Items must not be empty here. The drag is clamped so the first item never goes
                // right of the centre and the last never left of it: with center 400, the first at
                // 390 and a drag of +20, delta becomes 10.
                float item0Time = items.get(0).getTime();
                float itemLastTime = items.get(items.size() - 1).getTime();
                if (item0Time + delta > center) {
                    delta = center - item0Time;
                } else if (itemLastTime + delta < center) {
                    delta = center - itemLastTime;
                }
                // lastTouchX is already updated, so moves of a pixel or less are dropped rather
                // than added up.
                if (Math.abs(delta) > ANIMATION_START_DELTA) {
                    applyAnimation(delta);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                animateToSelected();
                break;
        }

        // Taking every event keeps the move and up events coming.
        return true;
    }

    private void render(Canvas canvas, MenuStripItem item) {
        paint.setTextSize(item.getTextSize());
        int c = item.getColor();
        // The colour value is one grey level used for red, green and blue.
        paint.setColor(Color.rgb(c, c, c));
        paint.setAlpha((int) item.getAlpha());
        if (item.getAlpha() > MINIMUM_ALPHA_SHADOW) {
            paint.setShadowLayer(4.0f, 2.0f, 2.0f, Color.BLACK);
        } else {
            paint.clearShadowLayer();
        }
        // A baseline at half the height plus half the text size puts the text about centred
        // vertically.
        canvas.drawText(item.getOption().getName(), getCenterX(item), viewHeight / 2 + item.getTextSize() / 2, paint);

        if (item.isLocked()){
            // Scales the lock to the text height, keeping its aspect, and centres it on the item's
            // x; a new bitmap is made on each draw.
            int dstWidth = (int) (lock.getWidth()*item.getTextSize()/lock.getHeight());
            Bitmap copy = Bitmap.createScaledBitmap(lock, dstWidth, (int) item.getTextSize(), true);
            canvas.drawBitmap(copy, item.getX() - copy.getWidth()/ 2, viewHeight / 2 - copy.getHeight()/2, paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (MenuStripItem item : items) {
            render(canvas, item);
        }
        // Drawing the selected item a second time puts it above any neighbours it overlaps.
        if (selectedItem != null) {
            render(canvas, selectedItem);
        }
    }

    private void setStyle(Context ctx, AttributeSet attrs) {
        TypedArray styles = ctx.obtainStyledAttributes(attrs, R.styleable.MenuStrip);
        // Both sizes default to 20 passed through Utils.convertPixelsToDp.
        selectedFontSize = styles.getDimensionPixelSize(R.styleable.MenuStrip_menuStripFontSizeSelected, (int) Utils.convertPixelsToDp(20, ctx));
        fadedFontSize = styles.getDimensionPixelSize(R.styleable.MenuStrip_menuStripFontSizeFaded, (int) Utils.convertPixelsToDp(20, ctx));
        // On screens whose size name contains large, the sizes grow by 27 and 18.
        if (OtherApps.getSizeName(getContext()).contains("large")){
            selectedFontSize +=27;
            fadedFontSize +=18;
        }

        // Selected size plus top and bottom padding, then treated as dp and turned into pixels.
        viewHeight = selectedFontSize + VIEW_PADDINGS_TOP_BOTTOM * 2;
        viewHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, viewHeight, ctx.getResources().getDisplayMetrics());

        // Sets up ResourceManager on demand when the lock image is not loaded yet.
        Bitmap original = ResourceManager.instance().getLockImage();
        if (original == null) {
            ResourceManager.instance().initialize(ctx.getResources());
            original = ResourceManager.instance().getLockImage();
        }

        // Keeps the aspect ratio: a 64x128 source with viewHeight 100 becomes 50x100.
        int dstWidth = (int) (original.getWidth()*viewHeight/original.getHeight());
        lock = Bitmap.createScaledBitmap(original, dstWidth, (int) viewHeight, true);

        // Optional custom font; if it fails to load, the paint keeps its default typeface.
        String customFont = styles.getString(R.styleable.MenuStrip_menuStripFont);
        if (customFont != null && customFont.length() > 0) {
            Typeface tf = FontFactory.getFont(customFont, ctx, attrs);
            if (tf != null) {
                paint.setTypeface(tf);
            }
        }
        styles.recycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so its task no longer posts redraws to a detached view.
        animationTimer.cancel();
        super.onDetachedFromWindow();
    }

    public MenuStripItem getSelectedItem() {
        return selectedItem;
    }
}
