/*
 * A GridView that, when expanded, shrinks itself so that its cells are square and the whole grid
 * fits the space it is offered. setSizes records the column and row counts that onMeasure divides
 * by, so it has to run before the view measures in expanded mode. When not expanded, it measures
 * as a plain GridView.
 */
package pl.weldevo.memoryanimals.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class TACGridView extends GridView {

    /**
     * False by default, so square sizing only applies once setExpanded(true) is called.
     */
    boolean expanded = false;

    /**
     * Both stay -1 until setSizes stores the real counts.
     */
    private int colsNum = -1;
    private int rowsNum = -1;

    public TACGridView(Context context) {
        super(context);
    }

    public TACGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TACGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setSizes(int numColumns, int numRows) {
        super.setNumColumns(numColumns);
        colsNum = numColumns;
        rowsNum = numRows;
        setPadding(0, 0, 0, 0);
        setNumColumns(numColumns);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isExpanded()) {
            int desiredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
            int desiredHeight = View.MeasureSpec.getSize(heightMeasureSpec);

            int itemWidth = desiredWidth / colsNum;
            int itemHeight = desiredHeight / rowsNum;

            // Taking the smaller size keeps the cells square and lets every column and row fit.
            itemWidth = itemHeight = Math.min(itemWidth, itemHeight);

            // Example: with 700x1000 offered, 3 columns and 4 rows, cells are min(233,250)=233, so
            // newW is 699 and the view asks for 699 wide and the full 1000 high.
            int newW = itemWidth * colsNum;
            int newH = itemHeight * rowsNum;
            int newViewWidth, newViewHeight;
            if (newW > desiredWidth) {
                newViewWidth = desiredWidth;
                newViewHeight = newH;
            } else {
                newViewWidth = newW;
                newViewHeight = desiredHeight;
            }
            // Both sizes are passed as EXACTLY, so the grid takes them whatever mode the parent's
            // spec used.
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(newViewWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(newViewHeight, View.MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
