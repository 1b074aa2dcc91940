/*
 * Wraps the activity_scroll_num layout, whose single required child is a TickerView from an
 * external library. Inflating runs through bind, which looks the view up under the root and throws
 * if it is absent, so a binding never exists with a null tickerView.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.robinhood.ticker.TickerView;

public final class ActivityScrollNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TickerView tickerView;

  private ActivityScrollNumBinding(@NonNull LinearLayout rootView, @NonNull TickerView tickerView) {
    this.rootView = rootView;
    this.tickerView = tickerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScrollNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScrollNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scroll_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScrollNumBinding bind(@NonNull View rootView) {
    TickerView tickerView = rootView.findViewById(R.id.tickerView);
    if (tickerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tickerView"));
    }

    // The cast assumes the layout's root element is a LinearLayout. Any other root type fails here
    // with a ClassCastException rather than with the missing-view error above.
    return new ActivityScrollNumBinding((LinearLayout) rootView, tickerView);
  }
}
