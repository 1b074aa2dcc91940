/*
 * Inflates its layout into itself and connects three controls. Text changes go to the listener
 * trimmed and toggle the clear icon, the clear icon empties the box, and cancel is forwarded to
 * the listener. Until a listener is set, changes and cancel are not reported.
 */
package com.edu.eduapp.base.custom;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.edu.eduapp.databinding.CustomSearchLayoutBinding;

/**
 * Search box with a clear icon and a cancel label: every change of the text is reported (trimmed)
 * to editChange, the clear icon empties the box and shows only while there is text, and cancel is
 * reported to cancel.
 */
public class SearchEditText extends LinearLayout {

    private final CustomSearchLayoutBinding bind;
    private SearchTextListener searchTextListener;

    public SearchEditText(Context context) {
        this(context, null);
    }

    public SearchEditText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing true attaches the inflated layout directly to this LinearLayout.
        bind = CustomSearchLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        // Hidden at the start because the box starts empty.
        bind.clear.setVisibility(GONE);
        // Setting "" runs afterTextChanged, which hides the icon and reports "" to the listener.
        bind.clear.setOnClickListener(v -> bind.editSearch.setText(""));
        bind.cancel.setOnClickListener(v -> {
            if (searchTextListener != null) searchTextListener.cancel();
        });
        bind.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Visibility uses the untrimmed text, so a box holding only spaces shows the icon
                // while the listener receives "".
                bind.clear.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
                if (searchTextListener != null) searchTextListener.editChange(s.toString().trim());
            }
        });
    }

    public void setSearchTextListener(SearchTextListener searchTextListener) {
        this.searchTextListener = searchTextListener;
    }

    public EditText getEditText() {
        return bind.editSearch;
    }

    /**
     * 当前输入的内容（去掉首尾空格）
     */
    public String getText() {
        return bind.editSearch.getText().toString().trim();
    }

    public void setText(String text) {
        // Text set from code also goes through the watcher and is reported to the listener.
        bind.editSearch.setText(text);
    }

    public void setHintText(String hint) {
        bind.editSearch.setHint(hint);
    }

    public interface SearchTextListener {
        void editChange(String text);

        void cancel();
    }
}
