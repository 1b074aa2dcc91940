/*
 * Collects the views of the activity_release_info layout into one object whose final fields point
 * straight at them. Both inflate methods inflate the layout and pass the root to bind. bind finds
 * each required view by id and throws a NullPointerException naming the first one that is absent;
 * otherwise it builds the instance through the private constructor. The title bar is reached
 * through a nested PublicTitle2LayoutBinding rather than a raw view, and an instance never changes
 * after bind returns.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.EditTextWithScrollView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public final class ActivityReleaseInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextWithScrollView content;

  @NonNull
  public final TextView contentNum;

  /**
   * The ViewStub itself is kept, not its content; once ViewStub.inflate() runs, the stub leaves
   * the hierarchy, so the inflated view has to be taken from that call's return value.
   */
  @NonNull
  public final ViewStub forward;

  @NonNull
  public final TextView label;

  @NonNull
  public final QMUIAlphaImageButton labelClose;

  @NonNull
  public final LinearLayout labelLayout;

  @NonNull
  public final TextView location;

  @NonNull
  public final QMUIAlphaImageButton locationClose;

  @NonNull
  public final TextView mpMsg;

  @NonNull
  public final QMUIAlphaImageButton mpMsgClose;

  @NonNull
  public final LinearLayout mpMsgLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PublicTitle2LayoutBinding titleLayout;

  /**
   * Only bind calls this, after every lookup has succeeded, so all arguments and therefore all
   * fields are non-null.
   */
  private ActivityReleaseInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextWithScrollView content, @NonNull TextView contentNum,
      @NonNull ViewStub forward, @NonNull TextView label,
      @NonNull QMUIAlphaImageButton labelClose, @NonNull LinearLayout labelLayout,
      @NonNull TextView location, @NonNull QMUIAlphaImageButton locationClose,
      @NonNull TextView mpMsg, @NonNull QMUIAlphaImageButton mpMsgClose,
      @NonNull LinearLayout mpMsgLayout, @NonNull RecyclerView recyclerView,
      @NonNull PublicTitle2LayoutBinding titleLayout) {
    this.rootView = rootView;
    this.content = content;
    this.contentNum = contentNum;
    this.forward = forward;
    this.label = label;
    this.labelClose = labelClose;
    this.labelLayout = labelLayout;
    this.location = location;
    this.locationClose = locationClose;
    this.mpMsg = mpMsg;
    this.mpMsgClose = mpMsgClose;
    this.mpMsgLayout = mpMsgLayout;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not resolved against any container and
   * nothing is attached.
   */
  @NonNull
  public static ActivityReleaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build layout parameters for
    // that parent, while the return value stays the layout's own root; with attach set to true
    // here the inflater would return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_release_info, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    String missingId;
    // Any failed lookup breaks out of this labelled block, past the constructor call, to the
    // throw. The throw is reachable only through a break, so missingId is always assigned when it
    // runs.
    missingId: {
      id = R.id.content;
      // findViewById searches rootView and every descendant and returns null when no view has the
      // id; the result is cast to the declared type, so a view of another type under this id
      // throws ClassCastException instead of the named exception.
      EditTextWithScrollView content = rootView.findViewById(id);
      if (content == null) {
        missingId = "content";
        break missingId;
      }

      id = R.id.contentNum;
      TextView contentNum = rootView.findViewById(id);
      if (contentNum == null) {
        missingId = "contentNum";
        break missingId;
      }

      id = R.id.forward;
      ViewStub forward = rootView.findViewById(id);
      if (forward == null) {
        missingId = "forward";
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        missingId = "label";
        break missingId;
      }

      id = R.id.labelClose;
      QMUIAlphaImageButton labelClose = rootView.findViewById(id);
      if (labelClose == null) {
        missingId = "labelClose";
        break missingId;
      }

      id = R.id.labelLayout;
      LinearLayout labelLayout = rootView.findViewById(id);
      if (labelLayout == null) {
        missingId = "labelLayout";
        break missingId;
      }

      id = R.id.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        missingId = "location";
        break missingId;
      }

      id = R.id.locationClose;
      QMUIAlphaImageButton locationClose = rootView.findViewById(id);
      if (locationClose == null) {
        missingId = "locationClose";
        break missingId;
      }

      id = R.id.mpMsg;
      TextView mpMsg = rootView.findViewById(id);
      if (mpMsg == null) {
        missingId = "mpMsg";
        break missingId;
      }

      id = R.id.mpMsgClose;
      QMUIAlphaImageButton mpMsgClose = rootView.findViewById(id);
      if (mpMsgClose == null) {
        missingId = "mpMsgClose";
        break missingId;
      }

      id = R.id.mpMsgLayout;
      LinearLayout mpMsgLayout = rootView.findViewById(id);
      if (mpMsgLayout == null) {
        missingId = "mpMsgLayout";
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      id = R.id.titleLayout;
      // Fetched as a plain View because it is only handed to PublicTitle2LayoutBinding.bind, which
      // wraps the title layout's root.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        missingId = "titleLayout";
        break missingId;
      }
      PublicTitle2LayoutBinding binding_titleLayout = PublicTitle2LayoutBinding.bind(titleLayout);

      return new ActivityReleaseInfoBinding((LinearLayout) rootView, content, contentNum, forward,
          label, labelClose, labelLayout, location, locationClose, mpMsg, mpMsgClose, mpMsgLayout,
          recyclerView, binding_titleLayout);
    }
    // For example, if R.id.label is absent the message reads "Missing required view with ID:
    // label", and labelClose and the later views are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
