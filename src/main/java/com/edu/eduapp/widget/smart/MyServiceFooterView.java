/*
 * Turns the refresh layout's load-more footer into a way into the service hall. onStateChanged
 * updates the prompt text while the footer is pulled up and again once it may be released. When
 * the layout enters the loading state, onStateChanged calls the IntentListener.
 */
package com.edu.eduapp.widget.smart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.edu.eduapp.databinding.SmartViewFooterServiceLayoutBinding;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Footer of the service home: pulling the list up past the end shows the way into the service
 * hall, and releasing it there (the load state) calls the IntentListener instead of loading.
 */
public class MyServiceFooterView extends SimpleComponent implements RefreshFooter {
    private final SmartViewFooterServiceLayoutBinding bind;
    private IntentListener listener;

    public interface IntentListener {
        void intent();
    }

    public MyServiceFooterView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        bind = SmartViewFooterServiceLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        // Translate makes the footer move up together with the list content as it is pulled.
        mSpinnerStyle = SpinnerStyle.Translate;
    }

    public void setListener(IntentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
                               @NonNull RefreshState newState) {
        if (newState == RefreshState.PullUpToLoad) {
            // Pulling up, not yet far enough to trigger.
            bind.status.setText("上滑进入服务中心");
        } else if (newState == RefreshState.ReleaseToLoad) {
            // Pulled far enough; letting go now moves to Loading.
            bind.status.setText("松开进入服务中心");
        } else if (newState == RefreshState.Loading && listener != null) {
            // Loading without a listener does nothing; other states leave the text unchanged.
            listener.intent();
        }
    }
}
