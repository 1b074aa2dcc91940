/*
 * Base row model for BaseAdapter: dataType serves as the RecyclerView view type, and the other
 * fields configure the empty placeholder row.
 */
package com.edu.eduapp.base.custom;

public class BaseBean {

    /**
     * Stays 0 unless set, so ordinary rows share view type 0.
     */
    private int dataType = 0;

    private String emptyMsg;

    /**
     * This field and drawable are resource ids where 0 means none, and the adapter then keeps the
     * empty layout's own background and image.
     */
    private int layoutBackground; //背景布局

    private int drawable; //空布局图片

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getEmptyMsg() {
        return emptyMsg;
    }

    public void setEmptyMsg(String emptyMsg) {
        this.emptyMsg = emptyMsg;
    }

    public int getLayoutBackground() {
        return layoutBackground;
    }

    public void setLayoutBackground(int layoutBackground) {
        this.layoutBackground = layoutBackground;
    }


    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }
}
