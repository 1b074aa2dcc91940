/*
 * Binds the chat_bottom_public layout, a LinearLayout root with twelve children reached by
 * resource ID: one FrameLayout, three LinearLayouts, three ImageViews, two plain Views and three
 * TextViews, numbered 1 to 3 except the two Views, numbered 1 and 2. inflate builds the tree and
 * hands its root to bind, which checks the IDs in turn and either returns the binding or throws
 * for the first ID absent. Fields are final and set only by the private constructor, so a binding
 * keeps the same view references for its whole life.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class ChatBottomPublicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTextMeun;

  @NonNull
  public final LinearLayout llPublicMeun1;

  @NonNull
  public final LinearLayout llPublicMeun2;

  @NonNull
  public final LinearLayout llPublicMeun3;

  @NonNull
  public final ImageView meunLeftImg1;

  @NonNull
  public final ImageView meunLeftImg2;

  @NonNull
  public final ImageView meunLeftImg3;

  /**
   * Typed only as View, so any view class under meun_light1 passes the lookup.
   */
  @NonNull
  public final View meunLight1;

  @NonNull
  public final View meunLight2;

  @NonNull
  public final TextView meunText1;

  @NonNull
  public final TextView meunText2;

  @NonNull
  public final TextView meunText3;

  private ChatBottomPublicBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTextMeun,
      @NonNull LinearLayout llPublicMeun1, @NonNull LinearLayout llPublicMeun2,
      @NonNull LinearLayout llPublicMeun3, @NonNull ImageView meunLeftImg1,
      @NonNull ImageView meunLeftImg2, @NonNull ImageView meunLeftImg3, @NonNull View meunLight1,
      @NonNull View meunLight2, @NonNull TextView meunText1, @NonNull TextView meunText2,
      @NonNull TextView meunText3) {
    this.rootView = rootView;
    this.flTextMeun = flTextMeun;
    this.llPublicMeun1 = llPublicMeun1;
    this.llPublicMeun2 = llPublicMeun2;
    this.llPublicMeun3 = llPublicMeun3;
    this.meunLeftImg1 = meunLeftImg1;
    this.meunLeftImg2 = meunLeftImg2;
    this.meunLeftImg3 = meunLeftImg3;
    this.meunLight1 = meunLight1;
    this.meunLight2 = meunLight2;
    this.meunText1 = meunText1;
    this.meunText2 = meunText2;
    this.meunText3 = meunText3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBottomPublicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied until the root
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBottomPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because with true the inflater returns the parent, not the inflated
    // LinearLayout that bind casts; passing the parent still lets it build layout params.
    View root = inflater.inflate(R.layout.chat_bottom_public, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBottomPublicBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported when its view is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.fl_text_meun;
      missingId = "flTextMeun";
      FrameLayout flTextMeun = rootView.findViewById(id);
      if (flTextMeun == null) {
        break missingId;
      }

      // The resource names use ll_public_meun_N with underscores while the reported name is the
      // field name, so a failure here reads llPublicMeun1, not the resource name.
      id = R.id.ll_public_meun_1;
      missingId = "llPublicMeun1";
      LinearLayout llPublicMeun1 = rootView.findViewById(id);
      if (llPublicMeun1 == null) {
        break missingId;
      }

      id = R.id.ll_public_meun_2;
      missingId = "llPublicMeun2";
      LinearLayout llPublicMeun2 = rootView.findViewById(id);
      if (llPublicMeun2 == null) {
        break missingId;
      }

      id = R.id.ll_public_meun_3;
      missingId = "llPublicMeun3";
      LinearLayout llPublicMeun3 = rootView.findViewById(id);
      if (llPublicMeun3 == null) {
        break missingId;
      }

      id = R.id.meun_left_img1;
      missingId = "meunLeftImg1";
      ImageView meunLeftImg1 = rootView.findViewById(id);
      if (meunLeftImg1 == null) {
        break missingId;
      }

      id = R.id.meun_left_img2;
      missingId = "meunLeftImg2";
      ImageView meunLeftImg2 = rootView.findViewById(id);
      if (meunLeftImg2 == null) {
        break missingId;
      }

      id = R.id.meun_left_img3;
      missingId = "meunLeftImg3";
      ImageView meunLeftImg3 = rootView.findViewById(id);
      if (meunLeftImg3 == null) {
        break missingId;
      }

      id = R.id.meun_light1;
      missingId = "meunLight1";
      View meunLight1 = rootView.findViewById(id);
      if (meunLight1 == null) {
        break missingId;
      }

      id = R.id.meun_light2;
      missingId = "meunLight2";
      View meunLight2 = rootView.findViewById(id);
      if (meunLight2 == null) {
        break missingId;
      }

      id = R.id.meunText1;
      missingId = "meunText1";
      TextView meunText1 = rootView.findViewById(id);
      if (meunText1 == null) {
        break missingId;
      }

      id = R.id.meunText2;
      missingId = "meunText2";
      TextView meunText2 = rootView.findViewById(id);
      if (meunText2 == null) {
        break missingId;
      }

      id = R.id.meunText3;
      missingId = "meunText3";
      TextView meunText3 = rootView.findViewById(id);
      if (meunText3 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another root class throws
      // ClassCastException.
      return new ChatBottomPublicBinding((LinearLayout) rootView, flTextMeun, llPublicMeun1,
          llPublicMeun2, llPublicMeun3, meunLeftImg1, meunLeftImg2, meunLeftImg3, meunLight1,
          meunLight2, meunText1, meunText2, meunText3);
    }
    // If ll_public_meun_2 is missing, flTextMeun and llPublicMeun1 are found first, the message
    // ends in llPublicMeun2, and the nine later IDs are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
