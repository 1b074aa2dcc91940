// Replacement for FitGridView (not served): a GridView whose rows share its height so every item fits without scrolling.
package co.ceryle.fitgridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class FitGridView extends GridView {
    private FitGridAdapter fitGridAdapter;

    public FitGridView(Context context) {
        super(context);
    }

    public FitGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFitGridAdapter(FitGridAdapter adapter) {
        fitGridAdapter = adapter;
        fit();
        setAdapter(adapter);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (fitGridAdapter != null && fit()) {
            fitGridAdapter.notifyDataSetChanged();
        }
    }

    private boolean fit() {
        int columns = Math.max(1, getNumColumns());
        int rows = Math.max(1, (fitGridAdapter.getCount() + columns - 1) / columns);
        int space = getHeight() - getPaddingTop() - getPaddingBottom() - (rows - 1) * getVerticalSpacing();
        int height = space > 0 ? space / rows : 0;
        boolean changed = height != fitGridAdapter.itemHeight;
        fitGridAdapter.itemHeight = height;
        return changed;
    }
}
