/*
 * Binds the item_alumni_main_header layout to nine typed views under a LinearLayout root: four
 * QMUIRoundButtons, a QMUIRadiusImageView, an ImageView and three TextViews. Both inflate
 * overloads inflate the layout and call bind. bind searches the root for each child in field order
 * and builds the binding only when all nine are found. Every public field is therefore non-null on
 * a constructed instance, and callers set text, images and click handling through them directly.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ItemAlumniMainHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton addFriend;

  @NonNull
  public final TextView allInfo;

  @NonNull
  public final QMUIRoundButton chat;

  @NonNull
  public final QMUIRoundButton mpStatus;

  @NonNull
  public final ImageView mpType;

  @NonNull
  public final QMUIRoundButton setUserInfo;

  @NonNull
  public final QMUIRadiusImageView userHeader;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userSign;

  private ItemAlumniMainHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton addFriend, @NonNull TextView allInfo,
      @NonNull QMUIRoundButton chat, @NonNull QMUIRoundButton mpStatus,
      @NonNull ImageView mpType, @NonNull QMUIRoundButton setUserInfo,
      @NonNull QMUIRadiusImageView userHeader, @NonNull TextView userName,
      @NonNull TextView userSign) {
    this.rootView = rootView;
    this.addFriend = addFriend;
    this.allInfo = allInfo;
    this.chat = chat;
    this.mpStatus = mpStatus;
    this.mpType = mpType;
    this.setUserInfo = setUserInfo;
    this.userHeader = userHeader;
    this.userName = userName;
    this.userSign = userSign;
  }

  /**
   * Returns the root typed as LinearLayout, the same type bind casts it to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlumniMainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated header is detached and receives no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlumniMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call yields the header's own root, not the parent; a non-null
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_alumni_main_header, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this addView call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlumniMainHeaderBinding bind(@NonNull View rootView) {
    // Looks up each child view in order and reports the first one that is missing.
    int id;
    String missingId;
    // Each failed lookup stores the field name and breaks out of this block, so only the first
    // absent child of the nine is ever reported.
    missingId: {
      id = R.id.addFriend;
      QMUIRoundButton addFriend = rootView.findViewById(id);
      if (addFriend == null) {
        missingId = "addFriend";
        break missingId;
      }

      id = R.id.allInfo;
      TextView allInfo = rootView.findViewById(id);
      if (allInfo == null) {
        missingId = "allInfo";
        break missingId;
      }

      id = R.id.chat;
      QMUIRoundButton chat = rootView.findViewById(id);
      if (chat == null) {
        missingId = "chat";
        break missingId;
      }

      // The resource id mp_status maps to the field name mpStatus, and that field name is what an
      // error message would show.
      id = R.id.mp_status;
      QMUIRoundButton mpStatus = rootView.findViewById(id);
      if (mpStatus == null) {
        missingId = "mpStatus";
        break missingId;
      }

      // Likewise, mp_type is reported as "mpType" if absent, for example "Missing required view
      // with ID: mpType".
      id = R.id.mp_type;
      ImageView mpType = rootView.findViewById(id);
      if (mpType == null) {
        missingId = "mpType";
        break missingId;
      }

      id = R.id.setUserInfo;
      QMUIRoundButton setUserInfo = rootView.findViewById(id);
      if (setUserInfo == null) {
        missingId = "setUserInfo";
        break missingId;
      }

      id = R.id.userHeader;
      QMUIRadiusImageView userHeader = rootView.findViewById(id);
      if (userHeader == null) {
        missingId = "userHeader";
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        missingId = "userName";
        break missingId;
      }

      id = R.id.userSign;
      TextView userSign = rootView.findViewById(id);
      if (userSign == null) {
        missingId = "userSign";
        break missingId;
      }

      // Construction runs only after all nine lookups succeed. The cast further requires the root
      // to be a LinearLayout, or ClassCastException is thrown.
      return new ItemAlumniMainHeaderBinding((LinearLayout) rootView, addFriend, allInfo, chat,
          mpStatus, mpType, setUserInfo, userHeader, userName, userSign);
    }
    // Reached only via a break, so missingId is always assigned before the message is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
