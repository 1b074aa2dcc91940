/*
 * Turns the face_surgery_layout resource into a holder of typed references to its views, so
 * callers skip repeated findViewById calls and casts. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up eleven child views by ID in a fixed order and hands
 * them to the private constructor, and it can also be used on a tree inflated elsewhere. An
 * instance holds only final references, so it stays tied to one view tree.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.XSeekBar;

public final class FaceSurgeryLayoutBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout, since bind casts whatever view it receives to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the following public fields are never null on a built instance, because bind does not
   * call the constructor while any lookup has returned null.
   */
  @NonNull
  public final XSeekBar bigeyeValueBar;

  @NonNull
  public final TextView bigeyetext;

  @NonNull
  public final XSeekBar faceShapeValueBar;

  @NonNull
  public final TextView faceShapetext;

  @NonNull
  public final LinearLayout layoutFilterTab;

  @NonNull
  public final TextView redFaceText;

  @NonNull
  public final XSeekBar redFaceValueBar;

  @NonNull
  public final XSeekBar skinSmoothValueBar;

  @NonNull
  public final TextView skinWhitenText;

  @NonNull
  public final XSeekBar skinWhitenValueBar;

  @NonNull
  public final TextView skinsmoothtext;

  private FaceSurgeryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull XSeekBar bigeyeValueBar, @NonNull TextView bigeyetext,
      @NonNull XSeekBar faceShapeValueBar, @NonNull TextView faceShapetext,
      @NonNull LinearLayout layoutFilterTab, @NonNull TextView redFaceText,
      @NonNull XSeekBar redFaceValueBar, @NonNull XSeekBar skinSmoothValueBar,
      @NonNull TextView skinWhitenText, @NonNull XSeekBar skinWhitenValueBar,
      @NonNull TextView skinsmoothtext) {
    this.rootView = rootView;
    this.bigeyeValueBar = bigeyeValueBar;
    this.bigeyetext = bigeyetext;
    this.faceShapeValueBar = faceShapeValueBar;
    this.faceShapetext = faceShapetext;
    this.layoutFilterTab = layoutFilterTab;
    this.redFaceText = redFaceText;
    this.redFaceValueBar = redFaceValueBar;
    this.skinSmoothValueBar = skinSmoothValueBar;
    this.skinWhitenText = skinWhitenText;
    this.skinWhitenValueBar = skinWhitenValueBar;
    this.skinsmoothtext = skinsmoothtext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached, so the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FaceSurgeryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceSurgeryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply the root's layout
    // params, while the attachToParent flag alone decides whether addView runs.
    View root = inflater.inflate(R.layout.face_surgery_layout, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceSurgeryLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so the exception names the first missing view.
    String missingId;
    // A failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below; reaching the return means all eleven views were found.
    missing: {
      missingId = "bigeyeValueBar";
      XSeekBar bigeyeValueBar = rootView.findViewById(R.id.bigeyeValueBar);
      if (bigeyeValueBar == null) {
        break missing;
      }

      missingId = "bigeyetext";
      TextView bigeyetext = rootView.findViewById(R.id.bigeyetext);
      if (bigeyetext == null) {
        break missing;
      }

      missingId = "faceShapeValueBar";
      XSeekBar faceShapeValueBar = rootView.findViewById(R.id.faceShapeValueBar);
      if (faceShapeValueBar == null) {
        break missing;
      }

      missingId = "faceShapetext";
      TextView faceShapetext = rootView.findViewById(R.id.faceShapetext);
      if (faceShapetext == null) {
        break missing;
      }

      missingId = "layoutFilterTab";
      // The recorded name is the field name, not the resource name, so a missing layout_filter_tab
      // is reported as layoutFilterTab.
      LinearLayout layoutFilterTab = rootView.findViewById(R.id.layout_filter_tab);
      if (layoutFilterTab == null) {
        break missing;
      }

      missingId = "redFaceText";
      TextView redFaceText = rootView.findViewById(R.id.redFaceText);
      if (redFaceText == null) {
        break missing;
      }

      missingId = "redFaceValueBar";
      XSeekBar redFaceValueBar = rootView.findViewById(R.id.redFaceValueBar);
      if (redFaceValueBar == null) {
        break missing;
      }

      missingId = "skinSmoothValueBar";
      XSeekBar skinSmoothValueBar = rootView.findViewById(R.id.skinSmoothValueBar);
      if (skinSmoothValueBar == null) {
        break missing;
      }

      missingId = "skinWhitenText";
      TextView skinWhitenText = rootView.findViewById(R.id.skinWhitenText);
      if (skinWhitenText == null) {
        break missing;
      }

      missingId = "skinWhitenValueBar";
      XSeekBar skinWhitenValueBar = rootView.findViewById(R.id.skinWhitenValueBar);
      if (skinWhitenValueBar == null) {
        break missing;
      }

      missingId = "skinsmoothtext";
      TextView skinsmoothtext = rootView.findViewById(R.id.skinsmoothtext);
      if (skinsmoothtext == null) {
        break missing;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new FaceSurgeryLayoutBinding((LinearLayout) rootView, bigeyeValueBar, bigeyetext,
          faceShapeValueBar, faceShapetext, layoutFilterTab, redFaceText, redFaceValueBar,
          skinSmoothValueBar, skinWhitenText, skinWhitenValueBar, skinsmoothtext);
    }
    // Only a break reaches this line, so the message names the first absent view; if bigeyetext is
    // missing, the text ends in "bigeyetext" and the nine views after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
