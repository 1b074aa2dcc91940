/*
 * Collects the three text fields and six buttons of the share test layout into one object. The
 * inflate overloads create the tree from R.layout.activity_share_test and always finish in bind.
 * bind searches for each required child in a fixed order and throws if one is missing. Every field
 * is final and set once in the private constructor, so a binding keeps the same views for its
 * whole life.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class ActivityShareTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button DDShare;

  @NonNull
  public final Button QQShareFriend;

  @NonNull
  public final Button QQShareZone;

  @NonNull
  public final EditText shareImage;

  @NonNull
  public final EditText shareText;

  @NonNull
  public final EditText shareUrl;

  @NonNull
  public final Button weibo;

  @NonNull
  public final Button wxShareFriend;

  @NonNull
  public final Button wxShareFriendGroup;

  /**
   * Called only from bind, after all nine views have been found.
   */
  private ActivityShareTestBinding(@NonNull LinearLayout rootView, @NonNull Button DDShare,
      @NonNull Button QQShareFriend, @NonNull Button QQShareZone, @NonNull EditText shareImage,
      @NonNull EditText shareText, @NonNull EditText shareUrl, @NonNull Button weibo,
      @NonNull Button wxShareFriend, @NonNull Button wxShareFriendGroup) {
    this.rootView = rootView;
    this.DDShare = DDShare;
    this.QQShareFriend = QQShareFriend;
    this.QQShareZone = QQShareZone;
    this.shareImage = shareImage;
    this.shareText = shareText;
    this.shareUrl = shareUrl;
    this.weibo = weibo;
    this.wxShareFriend = wxShareFriend;
    this.wxShareFriendGroup = wxShareFriendGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets a non-null parent supply layout parameters without attaching the
    // view. The addView below attaches it only when the caller asks, and that step requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_share_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareTestBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // The labeled block turns any missing view into one jump to the throw below. Because
    // missingName is set before each lookup, it names the view that failed. For example, if weibo
    // is absent, the six views before it have already been found, the two after it are skipped,
    // and the message ends with weibo.
    missingId: {
      id = R.id.DDShare;
      missingName = "DDShare";
      Button DDShare = rootView.findViewById(id);
      if (DDShare == null) {
        break missingId;
      }

      id = R.id.QQShareFriend;
      missingName = "QQShareFriend";
      Button QQShareFriend = rootView.findViewById(id);
      if (QQShareFriend == null) {
        break missingId;
      }

      id = R.id.QQShareZone;
      missingName = "QQShareZone";
      Button QQShareZone = rootView.findViewById(id);
      if (QQShareZone == null) {
        break missingId;
      }

      id = R.id.shareImage;
      missingName = "shareImage";
      EditText shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.shareText;
      missingName = "shareText";
      EditText shareText = rootView.findViewById(id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.shareUrl;
      missingName = "shareUrl";
      EditText shareUrl = rootView.findViewById(id);
      if (shareUrl == null) {
        break missingId;
      }

      id = R.id.weibo;
      missingName = "weibo";
      Button weibo = rootView.findViewById(id);
      if (weibo == null) {
        break missingId;
      }

      id = R.id.wxShareFriend;
      missingName = "wxShareFriend";
      Button wxShareFriend = rootView.findViewById(id);
      if (wxShareFriend == null) {
        break missingId;
      }

      id = R.id.wxShareFriendGroup;
      missingName = "wxShareFriendGroup";
      Button wxShareFriendGroup = rootView.findViewById(id);
      if (wxShareFriendGroup == null) {
        break missingId;
      }

      // Every lookup succeeded, so the constructor receives nine non-null views.
      return new ActivityShareTestBinding((LinearLayout) rootView, DDShare, QQShareFriend,
          QQShareZone, shareImage, shareText, shareUrl, weibo, wxShareFriend, wxShareFriendGroup);
    }
    // The message carries the name in missingName, not the numeric id that was searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
