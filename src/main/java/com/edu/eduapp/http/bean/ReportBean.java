package com.edu.eduapp.http.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * A reason to report a dynamic; the picker shows its content.
 */
public class ReportBean implements IPickerViewData {
    private String id;
    private String content;

    public String getId() {
        return id;
    }

    /**
     * The picker shows content, while id identifies the chosen reason.
     */
    @Override
    public String getPickerViewText() {
        return content;
    }
}
