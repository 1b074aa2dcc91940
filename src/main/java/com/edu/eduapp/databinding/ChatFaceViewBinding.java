/*
 * Binds the emoji panel layout, which has a LinearLayout root, to a holder exposing seven child
 * views: two radio buttons, a radio group, an emotion container, a tab strip, a send label and a
 * view pager. Both inflate overloads delegate to bind, which looks each child up in a fixed order
 * and stops at the first one not found. A holder is built only when all seven exist, so every
 * public field is non-null for the holder's whole life.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.edu.eduapp.R;
import com.google.android.material.tabs.TabLayout;

public final class ChatFaceViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton collectionEmotion;

  @NonNull
  public final RadioButton defaultFace;

  @NonNull
  public final RadioGroup faceBtnLayout;

  @NonNull
  public final LinearLayout lyEmotion;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this private constructor, after checking every argument, so no null checks are
   * repeated here.
   */
  private ChatFaceViewBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton collectionEmotion, @NonNull RadioButton defaultFace,
      @NonNull RadioGroup faceBtnLayout, @NonNull LinearLayout lyEmotion,
      @NonNull TabLayout tabDots, @NonNull TextView tvSend, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.collectionEmotion = collectionEmotion;
    this.defaultFace = defaultFace;
    this.faceBtnLayout = faceBtnLayout;
    this.lyEmotion = lyEmotion;
    this.tabDots = tabDots;
    this.tvSend = tvSend;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFaceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFaceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout parameters but without attaching. Attaching is done by
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.chat_face_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFaceViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    // Lookups run in field order, so when several ids are absent the message names the first. For
    // example, if default_face and tv_send are both missing, the result is "Missing required view
    // with ID: defaultFace".
    missingId: {
      missingId = "collectionEmotion";
      RadioButton collectionEmotion = rootView.findViewById(R.id.collection_emotion);
      if (collectionEmotion == null) {
        break missingId;
      }

      missingId = "defaultFace";
      RadioButton defaultFace = rootView.findViewById(R.id.default_face);
      if (defaultFace == null) {
        break missingId;
      }

      missingId = "faceBtnLayout";
      RadioGroup faceBtnLayout = rootView.findViewById(R.id.face_btn_layout);
      if (faceBtnLayout == null) {
        break missingId;
      }

      missingId = "lyEmotion";
      LinearLayout lyEmotion = rootView.findViewById(R.id.ly_emotion);
      if (lyEmotion == null) {
        break missingId;
      }

      missingId = "tabDots";
      TabLayout tabDots = rootView.findViewById(R.id.tabDots);
      if (tabDots == null) {
        break missingId;
      }

      missingId = "tvSend";
      TextView tvSend = rootView.findViewById(R.id.tv_send);
      if (tvSend == null) {
        break missingId;
      }

      missingId = "viewPager";
      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the view passed in is not a LinearLayout,
      // even when every child was found.
      return new ChatFaceViewBinding((LinearLayout) rootView, collectionEmotion, defaultFace,
          faceBtnLayout, lyEmotion, tabDots, tvSend, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
