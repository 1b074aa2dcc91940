/*
 * Draws one title that blends from normal to selected colour, size and weight as the scroll
 * fraction moves from 0 to 1, and measures itself around that title. Its width is taken at the
 * larger text size, so it stays put while the fraction moves and onScrolling only needs a redraw.
 * Given the list of all titles, measuring looks two levels up for the KDTabLayout and widens the
 * left padding so this tab ends at the layout's right edge, passing each new padding to the
 * listener.
 */
package com.edu.eduapp.widget.kdtablayout.widget.tab;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewParent;

import com.edu.eduapp.widget.kdtablayout.KDTabLayout;
import com.edu.eduapp.widget.kdtablayout.widget.KDTab;

import java.util.List;

/**
 * Text tab whose colour and size morph from the normal to the selected values as it becomes
 * selected. Sizes are in sp, paddings in dp.
 * <p>
 * With a tabTitle list (the titles of all tabs of the layout) the tab pushes itself to the right
 * end of the strip: its left padding grows to fill what the other tabs leave, at least
 * horizontalLeftPadding, and the padding in px is reported to the LeftPaddingListener.
 */
public class KDColorMorphingTextTab extends KDTab {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator evaluator = new ArgbEvaluator();
    private String text;
    private boolean selectedBold;
    private float horizontalPadding;
    private float horizontalLeftPadding;
    private float normalTextSize = 14;
    private float selectedTextSize = 14;
    private int normalTextColor = Color.GRAY;
    private int selectedTextColor = Color.BLACK;
    private List<String> tabTitle;
    private LeftPaddingListener leftPaddingListener;
    private float fraction;
    /**
     * -1 before any report; only a left padding unlike the last reported one reaches the listener,
     * and a listener set later hears only later changes.
     */
    private int reportedPadding = -1;

    public interface LeftPaddingListener {
        void paddingLeft(int paddingLeft);
    }

    public KDColorMorphingTextTab(Context context, String text) {
        super(context);
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        requestLayout();
        invalidate();
    }

    public boolean isSelectedBold() {
        return selectedBold;
    }

    public void setSelectedBold(boolean selectedBold) {
        this.selectedBold = selectedBold;
        invalidate();
    }

    public float getHorizontalPadding() {
        return horizontalPadding;
    }

    public void setHorizontalPadding(float horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
        requestLayout();
    }

    public float getHorizontalLeftPadding() {
        return horizontalLeftPadding;
    }

    public void setHorizontalLeftPadding(float horizontalLeftPadding) {
        this.horizontalLeftPadding = horizontalLeftPadding;
        requestLayout();
    }

    public float getNormalTextSize() {
        return normalTextSize;
    }

    public void setNormalTextSize(float normalTextSize) {
        this.normalTextSize = normalTextSize;
        requestLayout();
    }

    public float getSelectedTextSize() {
        return selectedTextSize;
    }

    public void setSelectedTextSize(float selectedTextSize) {
        this.selectedTextSize = selectedTextSize;
        requestLayout();
    }

    public int getNormalTextColor() {
        return normalTextColor;
    }

    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        invalidate();
    }

    public int getSelectedTextColor() {
        return selectedTextColor;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        invalidate();
    }

    public List<String> getTabTitle() {
        return tabTitle;
    }

    public void setTabTitle(List<String> tabTitle) {
        this.tabTitle = tabTitle;
        requestLayout();
    }

    public void setLeftPaddingListener(LeftPaddingListener leftPaddingListener) {
        this.leftPaddingListener = leftPaddingListener;
    }

    @Override
    public void onScrolling(float fraction) {
        this.fraction = fraction;
        invalidate();
    }

    private float px(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    private float textWidth(String s) {
        // Widths are taken at the larger of the two sizes, and bold when selectedBold is set, so
        // the tab fits its most selected look. This also leaves paint at that size for the font
        // spacing read in onMeasure.
        paint.setTextSize(Math.max(normalTextSize, selectedTextSize) * getResources().getDisplayMetrics().scaledDensity);
        paint.setTypeface(selectedBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return s == null ? 0 : paint.measureText(s);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int side = Math.round(px(horizontalPadding));
        int left = side + Math.round(px(horizontalLeftPadding));
        // own is the title with side on both ends: text 60 px and side 10 give 80.
        int own = Math.round(textWidth(text)) + 2 * side;
        if (tabTitle != null) {
            left = Math.max(left, rightEndPadding(own, side));
        }
        setPadding(left, 0, side, 0);
        if (leftPaddingListener != null && left != reportedPadding) {
            reportedPadding = left;
            leftPaddingListener.paddingLeft(left);
        }
        // Swaps own's left side for the full left padding: own 80, side 10 and left 30 give 100,
        // that is 30 + 60 + 10.
        int width = own - side + left;
        // One line at the larger size, as textWidth left paint; top and bottom paddings are 0 from
        // setPadding above.
        int height = Math.round(paint.getFontSpacing()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * Left padding that puts this tab at the right end of the layout, after the other titles.
     */
    private int rightEndPadding(int own, int side) {
        ViewParent strip = getParent();
        ViewParent layout = strip == null ? null : strip.getParent();
        // Without a KDTabLayout two levels up, 0 comes back and the max in onMeasure keeps the
        // normal left padding.
        if (!(layout instanceof KDTabLayout)) {
            return 0;
        }
        // The layout's width from its last layout pass; before one it is 0, and the result is just
        // side.
        int available = ((View) layout).getWidth();
        float others = 0;
        for (String title : tabTitle) {
            others += textWidth(title) + 2 * side;
        }
        // Subtracting this tab's own estimate treats its title as one of the list. With a 1000 px
        // layout, three 50 px titles and side 10, others is 210 - 70 = 140, the result 1000 - 140
        // - 70 + 10 = 800, and the measured width 70 - 10 + 800 = 860 fills the layout beside the
        // other two.
        others -= textWidth(text) + 2 * side;
        // With no room left the result is side, below side plus horizontalLeftPadding, so
        // onMeasure keeps the latter.
        return Math.max(0, Math.round(available - others - own)) + side;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float scaled = getResources().getDisplayMetrics().scaledDensity;
        // Size and colour blend linearly: 14 sp to 18 sp at fraction 0.5 draws 16 sp; the bold
        // face comes in only past halfway.
        paint.setTextSize((normalTextSize + (selectedTextSize - normalTextSize) * fraction) * scaled);
        paint.setTypeface(selectedBold && fraction > 0.5f ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        paint.setColor((Integer) evaluator.evaluate(fraction, normalTextColor, selectedTextColor));
        paint.setTextAlign(Paint.Align.CENTER);
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float x = getPaddingLeft() + contentWidth / 2;
        // Moving the baseline from the middle by half of ascent plus descent centres the glyph box
        // vertically.
        float y = getHeight() / 2f - (paint.ascent() + paint.descent()) / 2;
        canvas.drawText(text == null ? "" : text, x, y, paint);
    }
}
