package com.edu.eduapp.widget;

import android.text.InputFilter;
import android.text.Spanned;

import com.edu.eduapp.utils.ToastUtil;

/**
 * Length limit that tells the user why further input is cut, with the given tip.
 */
public class MyLengthFilter extends InputFilter.LengthFilter {
    private final String tip;

    public MyLengthFilter(int max, String tip) {
        super(max);
        this.tip = tip;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The parent returns null when the input fits whole, and cut or empty text otherwise; the
        // tip shows only then.
        CharSequence result = super.filter(source, start, end, dest, dstart, dend);
        if (result != null) {
            ToastUtil.show(tip);
        }
        return result;
    }
}
