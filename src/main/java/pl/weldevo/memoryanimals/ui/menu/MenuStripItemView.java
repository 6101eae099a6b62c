/*
 * Inflates a labelled layout and draws through a layer whose opacity is the stored alpha, 0 to
 * 255. setAlpha saves the value and invalidates, so the next draw uses it.
 */
package pl.weldevo.memoryanimals.ui.menu;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.weldevo.memoryanimals.R;

public class MenuStripItemView extends LinearLayout {

	private TextView label;
	private int alpha = 255;
	AlphaAnimation alphaanim;
	
	public MenuStripItemView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.menu_strip_item, this);
		label = (TextView) findViewById(R.id.label);
		setWillNotDraw(false);
	}
	
	 public float getAlpha() {
	        return alpha;
	    }

	    public void setAlpha(int opacity) {
	        this.alpha = opacity;
	        invalidate();
	    }

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
	  // The layer spans the whole canvas at that opacity before the normal drawing.
	  canvas.saveLayerAlpha(0, 0, canvas.getWidth(), canvas.getHeight(),
	                                    alpha, Canvas.ALL_SAVE_FLAG);
	  super.onDraw(canvas);  
	}
}
