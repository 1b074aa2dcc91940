/*
 * Shows a reusable single-column wheel picker for any list of IPickerViewData. showList builds a
 * fresh OptionsPickerView with a custom header layout, stores it in pvOptions, loads the data and
 * shows it. The header's cancel and select buttons, and dismiss(), all act through that stored
 * picker.
 */
package com.edu.eduapp.utils;

import android.content.Context;
import android.widget.TextView;

import com.contrarywind.interfaces.IPickerViewData;
import com.edu.eduapp.R;
import com.edu.eduapp.widget.wheel.OptionsPickerBuilder;
import com.edu.eduapp.widget.wheel.OptionsPickerView;

import java.util.List;

/**
 * 复用
 */

public class PickerUtil<T extends IPickerViewData> {

    /**
     * Replaced on each showList call and null until the first one, which is why dismiss checks for
     * null.
     */
    private OptionsPickerView pvOptions;
    private final Context context;
    private final List<T> data;

    public PickerUtil(List<T> data, Context context) {
        this.data = data;
        this.context = context;

    }

    public void showList(int selectItem, String headName, PickerUtil.PickListener listenerBasics) {
        // Only the first-column index options1 is passed to the listener; the other columns and
        // the view are ignored.
        OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(context, (options1, options2, options3, v) -> {
            listenerBasics.selectPosition(options1);
        }).setLayoutRes(R.layout.selcet_opition_layout, v -> {
            ((TextView) v.findViewById(R.id.title)).setText(headName);
            TextView cancel = (TextView) v.findViewById(R.id.cancel);
            TextView select = (TextView) v.findViewById(R.id.select);
            cancel.setOnClickListener(v1 -> pvOptions.dismiss());
            select.setOnClickListener(v13 -> pvOptions.returnData());
        }).isAlphaGradient(false)
                .setLineSpacingMultiplier(3).setBgColor(context.getResources().getColor(R.color.white)).setTextColorCenter(context.getResources().getColor(R.color.themeColor)).setDividerColor(context.getResources().getColor(R.color.Grey_100))
                .setSelectOptions(selectItem).setItemVisibleCount(5)
                .setContentTextSize(16);
        pvOptions = pickerBuilder.build();
        pvOptions.setPicker(data);
        pvOptions.show();
    }

    public void dismiss() {
        if (pvOptions != null) {
            pvOptions.dismiss();
        }
    }

    /**
     * Receives the zero-based index of the chosen item in the data list.
     */
    public interface PickListener {
        void selectPosition(int position);

    }

}
