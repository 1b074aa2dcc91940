/*
 * Gathers the look and starting indexes of an options picker in package-private fields.
 * OptionsPickerView's constructor reads those fields once. Every setter returns the builder so
 * calls can be chained, and build() hands it to a new view. setLayoutRes must be called before
 * build, because the view inflates layoutRes, and it must give a layout with at least the options1
 * wheel.
 */
package com.edu.eduapp.widget.wheel;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Builds an OptionsPickerView: up to three linked wheel columns in a layout of the caller's
 * (setLayoutRes), whose WheelViews have the ids options1, options2 and options3.
 */
public class OptionsPickerBuilder {
    final Context context;
    final OnOptionsSelectListener selectListener;
    /**
     * Layout inflated by the view; 0 until setLayoutRes is called.
     */
    int layoutRes;
    CustomListener customListener;
    boolean alphaGradient = true;
    /**
     * WheelView raises values below 1 to 1.
     */
    float lineSpacingMultiplier = 2f;
    int bgColor = Color.WHITE;
    int textColorCenter = Color.parseColor("#2A2A2A");
    int dividerColor = Color.parseColor("#D5D5D5");
    /**
     * Index each column shows first; the view passes them to WheelView, which clamps them to the
     * column's range.
     */
    int option1;
    int option2;
    int option3;
    /**
     * WheelView turns an even count into the next odd one, so 4 shows 5 rows.
     */
    int itemVisibleCount = 5;
    int contentTextSize = 18;

    public interface OnOptionsSelectListener {
        /**
         * Called by returnData() with the index chosen in each column (0 for unused columns).
         */
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public interface CustomListener {
        /**
         * Called once with the inflated layout, to set its title and wire its buttons.
         */
        void customLayout(View v);
    }

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.selectListener = listener;
    }

    public OptionsPickerBuilder setLayoutRes(int res, CustomListener listener) {
        this.layoutRes = res;
        this.customListener = listener;
        return this;
    }

    public OptionsPickerBuilder isAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        return this;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    /**
     * Sets only the first column; the other two keep their earlier values, 0 by default.
     */
    public OptionsPickerBuilder setSelectOptions(int option1) {
        this.option1 = option1;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        return this;
    }

    public OptionsPickerBuilder setItemVisibleCount(int itemVisibleCount) {
        this.itemVisibleCount = itemVisibleCount;
        return this;
    }

    /** In sp. */
    public OptionsPickerBuilder setContentTextSize(int contentTextSize) {
        this.contentTextSize = contentTextSize;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        // The item type T is chosen by the caller's assignment; the builder itself stays untyped.
        return new OptionsPickerView<>(this);
    }
}
