/*
 * Wraps the alumni_list_item_head_layout resource in an object with typed final references to its
 * LinearLayout root and eighteen descendants, including QMUI, GIF and project-specific widgets.
 * Both inflate overloads produce the tree and pass it to bind, which resolves the eighteen IDs one
 * after another in alphabetical field order and builds the instance only when every lookup
 * succeeds. The constructor and the final return depend on the same positional order of arguments,
 * so a view added to the layout must be added to the fields, the constructor, the lookups and the
 * return together.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.AlumniAvertView;
import com.edu.eduapp.widget.ninegrid.NineGridTestLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import pl.droidsonroids.gif.GifImageView;

public final class AlumniListItemHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final QMUIRoundButton campus;

  @NonNull
  public final TextView commentNum;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView forwardNum;

  @NonNull
  public final ImageView headPortrait;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView location;

  @NonNull
  public final ImageView moreOperation;

  @NonNull
  public final ImageView mpType;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final NineGridTestLayout nineGridLayout;

  @NonNull
  public final LinearLayout orgMp;

  @NonNull
  public final GifImageView praiseAnim;

  @NonNull
  public final TextView praiseNum;

  @NonNull
  public final AlumniAvertView priseHeader;

  @NonNull
  public final TextView showAll;

  @NonNull
  public final TextView time;

  /**
   * Arguments are positional and nine of them are TextView, so swapping two of those in a call
   * still compiles but wires, say, praiseNum's view into commentNum; the call in bind must keep
   * exactly this order.
   */
  private AlumniListItemHeadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull QMUIRoundButton campus,
      @NonNull TextView commentNum, @NonNull TextView content, @NonNull TextView forwardNum,
      @NonNull ImageView headPortrait, @NonNull TextView label, @NonNull TextView location,
      @NonNull ImageView moreOperation, @NonNull ImageView mpType, @NonNull TextView nickName,
      @NonNull NineGridTestLayout nineGridLayout, @NonNull LinearLayout orgMp,
      @NonNull GifImageView praiseAnim, @NonNull TextView praiseNum,
      @NonNull AlumniAvertView priseHeader, @NonNull TextView showAll, @NonNull TextView time) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.campus = campus;
    this.commentNum = commentNum;
    this.content = content;
    this.forwardNum = forwardNum;
    this.headPortrait = headPortrait;
    this.label = label;
    this.location = location;
    this.moreOperation = moreOperation;
    this.mpType = mpType;
    this.nickName = nickName;
    this.nineGridLayout = nineGridLayout;
    this.orgMp = orgMp;
    this.praiseAnim = praiseAnim;
    this.praiseNum = praiseNum;
    this.priseHeader = priseHeader;
    this.showAll = showAll;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlumniListItemHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root's layout_* attributes are not applied. When the
    // root will go into a container, the three-argument overload with that container as parent and
    // attachToParent false keeps those attributes without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlumniListItemHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alumni_list_item_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlumniListItemHeadLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first so a missing view can be named in the exception.
    String missingId;
    // Each findViewById walks the subtree again, so a full bind costs eighteen searches, and a
    // single null stops the walk. For instance, if only showAll is missing, the sixteen lookups
    // before it succeed, time is never searched, and the exception names showAll.
    missingId: {
      missingId = "bottomLayout";
      RelativeLayout bottomLayout = rootView.findViewById(R.id.bottomLayout);
      if (bottomLayout == null) {
        break missingId;
      }

      missingId = "campus";
      QMUIRoundButton campus = rootView.findViewById(R.id.campus);
      if (campus == null) {
        break missingId;
      }

      missingId = "commentNum";
      TextView commentNum = rootView.findViewById(R.id.commentNum);
      if (commentNum == null) {
        break missingId;
      }

      missingId = "content";
      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "forwardNum";
      TextView forwardNum = rootView.findViewById(R.id.forwardNum);
      if (forwardNum == null) {
        break missingId;
      }

      missingId = "headPortrait";
      ImageView headPortrait = rootView.findViewById(R.id.headPortrait);
      if (headPortrait == null) {
        break missingId;
      }

      missingId = "label";
      TextView label = rootView.findViewById(R.id.label);
      if (label == null) {
        break missingId;
      }

      missingId = "location";
      TextView location = rootView.findViewById(R.id.location);
      if (location == null) {
        break missingId;
      }

      missingId = "moreOperation";
      ImageView moreOperation = rootView.findViewById(R.id.moreOperation);
      if (moreOperation == null) {
        break missingId;
      }

      missingId = "mpType";
      ImageView mpType = rootView.findViewById(R.id.mpType);
      if (mpType == null) {
        break missingId;
      }

      missingId = "nickName";
      TextView nickName = rootView.findViewById(R.id.nickName);
      if (nickName == null) {
        break missingId;
      }

      missingId = "nineGridLayout";
      NineGridTestLayout nineGridLayout = rootView.findViewById(R.id.nineGridLayout);
      if (nineGridLayout == null) {
        break missingId;
      }

      missingId = "orgMp";
      LinearLayout orgMp = rootView.findViewById(R.id.orgMp);
      if (orgMp == null) {
        break missingId;
      }

      missingId = "praiseAnim";
      // The field holds a GifImageView from the pl.droidsonroids.gif package; a plain ImageView
      // under praiseAnim in the XML would fail this assignment with ClassCastException rather than
      // being reported as missing.
      GifImageView praiseAnim = rootView.findViewById(R.id.praiseAnim);
      if (praiseAnim == null) {
        break missingId;
      }

      missingId = "praiseNum";
      TextView praiseNum = rootView.findViewById(R.id.praiseNum);
      if (praiseNum == null) {
        break missingId;
      }

      missingId = "priseHeader";
      AlumniAvertView priseHeader = rootView.findViewById(R.id.priseHeader);
      if (priseHeader == null) {
        break missingId;
      }

      missingId = "showAll";
      TextView showAll = rootView.findViewById(R.id.showAll);
      if (showAll == null) {
        break missingId;
      }

      missingId = "time";
      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        break missingId;
      }

      // Only reached after all eighteen checks pass; the cast requires the layout root to be a
      // LinearLayout, and the argument order must mirror the constructor's parameter list.
      return new AlumniListItemHeadLayoutBinding((LinearLayout) rootView, bottomLayout, campus,
          commentNum, content, forwardNum, headPortrait, label, location, moreOperation, mpType,
          nickName, nineGridLayout, orgMp, praiseAnim, praiseNum, priseHeader, showAll, time);
    }
    // The message names the first missing field, never the full set, so fixing one missing ID can
    // reveal the next on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
