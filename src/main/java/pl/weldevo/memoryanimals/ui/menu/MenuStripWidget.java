/*
 * Wraps a MenuStrip with previous and next buttons from the menu_strip_widget layout; taps on them
 * call prev and next on the strip, and getSelectedItem and setItems pass straight through.
 */
package pl.weldevo.memoryanimals.ui.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import pl.weldevo.memoryanimals.OtherApps;
import pl.weldevo.memoryanimals.R;

public class MenuStripWidget extends RelativeLayout {

    private MenuStrip menu;
    private RelativeLayout next;
    private RelativeLayout prev;

    private TextView arow_left;
    private TextView arow_right;

    public MenuStripWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public MenuStripWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MenuStripItem getSelectedItem(){
        return menu.getSelectedItem();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.menu_strip_widget, this);

        // Views are found by id after inflation, and each cast fails unless the layout declares
        // that view type.
        menu = (MenuStrip) findViewById(R.id.menuStrip);
        next = (RelativeLayout) findViewById(R.id.next);
        prev = (RelativeLayout) findViewById(R.id.prev);
        FrameLayout holder = (FrameLayout) findViewById(R.id.frame_holder);
        arow_left = (TextView)  findViewById(R.id.ar_prev);
        arow_right = (TextView) findViewById(R.id.ar_next);
        // On screens whose size name contains large, the arrows become 50 sp and the holder frame
        // gets full width and a fixed height of 150 pixels.
        if (OtherApps.getSizeName(getContext()).contains("large")){
            arow_left.setTextSize(50);
            arow_right.setTextSize(50);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.height = 150;
            holder.setLayoutParams(layoutParams);
        }


        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.next();
            }
        });
        prev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.prev();
            }
        });
    }

    /**
     * Set items before the strip is first laid out, since MenuStrip gives items their positions
     * only in onSizeChanged.
     */
    public void setItems(List<MenuStripItem> items) {
        menu.setItems(items);
    }
}
