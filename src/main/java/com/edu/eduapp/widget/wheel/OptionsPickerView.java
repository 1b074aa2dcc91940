/*
 * Wraps up to three WheelViews from the builder's layout in a dialog anchored to the bottom of the
 * screen. The constructor styles each wheel found and lets the caller's CustomListener wire the
 * layout. setPicker then fills the columns from the nested lists and links them, so moving an
 * upper wheel refills the lower ones from the list entry it now points at. The wheels hold the
 * indexes between setPicker and returnData.
 */
package com.edu.eduapp.widget.wheel;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.edu.eduapp.R;

import java.util.List;

/**
 * Bottom sheet with one to three linked wheels. Moving the first wheel refills the second with
 * that entry's sub-list, and the second the third. returnData() reports the current indexes to
 * the builder's listener; dismiss() only closes the sheet and keeps the indexes.
 */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder builder;
    private final Dialog dialog;
    private final View contentView;
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    /**
     * Level lists: options2.get(i) belongs to first-column entry i, and options3.get(i).get(j) to
     * entries i and j.
     */
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        // Inflated without a parent; the dialog becomes its parent in setContentView.
        contentView = LayoutInflater.from(builder.context).inflate(builder.layoutRes, null);
        contentView.setBackgroundColor(builder.bgColor);
        // findViewById gives null for an id the layout lacks, and setUp passes null through, so
        // the second and third columns are optional.
        wheel1 = setUp(contentView.findViewById(R.id.options1));
        wheel2 = setUp(contentView.findViewById(R.id.options2));
        wheel3 = setUp(contentView.findViewById(R.id.options3));
        if (builder.customListener != null) {
            // Called after the wheels are styled, so the callback sees the final wheels, and
            // before the dialog exists.
            builder.customListener.customLayout(contentView);
        }
        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
    }

    private WheelView setUp(WheelView wheel) {
        if (wheel != null) {
            wheel.setTextSize(builder.contentTextSize);
            wheel.setLineSpacingMultiplier(builder.lineSpacingMultiplier);
            wheel.setItemsVisibleCount(builder.itemVisibleCount);
            wheel.setAlphaGradient(builder.alphaGradient);
            wheel.setTextColorCenter(builder.textColorCenter);
            wheel.setDividerColor(builder.dividerColor);
        }
        return wheel;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        // A column whose list is null is GONE rather than left empty.
        showColumn(wheel2, options2 != null);
        showColumn(wheel3, options3 != null);
        // wheel1 is used unchecked, so the layout must contain options1.
        wheel1.setItems(options1);
        // The first wheel is positioned before the others are filled, since fillSecond and
        // fillThird read its current item.
        wheel1.setCurrentItem(builder.option1);
        fillSecond(builder.option2);
        fillThird(builder.option3);
        // The builder's starting indexes apply only to the first fill; later changes reset lower
        // columns to their first entry. WheelView.setCurrentItem does not call this listener, so
        // the fills do not cascade.
        wheel1.setOnItemSelectedListener(index -> {
            fillSecond(0);
            fillThird(0);
        });
        if (wheel2 != null) {
            wheel2.setOnItemSelectedListener(index -> fillThird(0));
        }
    }

    private void showColumn(WheelView wheel, boolean show) {
        if (wheel != null) {
            wheel.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private void fillSecond(int select) {
        if (wheel2 != null && options2 != null) {
            int i1 = wheel1.getCurrentItem();
            // An index past the end of options2 gives an empty column: with 3 entries and i1 = 5
            // the second wheel is cleared.
            wheel2.setItems(i1 < options2.size() ? options2.get(i1) : null);
            // setItems already moved to item 0; this moves to select, clamped by WheelView to the
            // new list.
            wheel2.setCurrentItem(select);
        }
    }

    private void fillThird(int select) {
        if (wheel3 != null && options3 != null) {
            int i1 = wheel1.getCurrentItem();
            // Without a second wheel the third column follows entry 0 of the second level.
            int i2 = wheel2 == null ? 0 : wheel2.getCurrentItem();
            List<List<T>> level = i1 < options3.size() ? options3.get(i1) : null;
            // Empty when either index is past the end of its level.
            wheel3.setItems(level != null && i2 < level.size() ? level.get(i2) : null);
            wheel3.setCurrentItem(select);
        }
    }

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            // Set after show(), once the dialog window exists: bottom edge, full width, and a
            // transparent window background around the content.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Reports the chosen indexes to the listener.
     */
    public void returnData() {
        // Nothing is reported without a listener or before the first column has entries.
        if (builder.selectListener == null || options1 == null || options1.isEmpty()) {
            return;
        }
        int i1 = wheel1.getCurrentItem();
        // Columns not in use report 0, as OnOptionsSelectListener documents.
        int i2 = options2 != null && wheel2 != null ? wheel2.getCurrentItem() : 0;
        int i3 = options3 != null && wheel3 != null ? wheel3.getCurrentItem() : 0;
        builder.selectListener.onOptionsSelect(i1, i2, i3, contentView);
    }
}
