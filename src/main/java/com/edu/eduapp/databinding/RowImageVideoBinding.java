package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.SquareLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A view binding class for the layout {@code row_image_video.xml}.
 *
 * <p>This class provides compile-time binding of views in the layout. The variable names in the
 * class provide access to any view in the layout that has an ID. While blank IDs are omitted
 * from the class, there may be views in the layout that cannot be bound to variables that do not
 * have an ID associated with them.
 */
public final class RowImageVideoBinding implements ViewBinding {
  /**
   * The root is a SquareLayout; getRoot() returns it typed as such.
   */
  @NonNull private final SquareLayout rootView;

  @NonNull
  public final SquareLayout contentRl;

  @NonNull
  public final RoundedImageView iv;

  @NonNull
  public final TextView videoIv;

  private RowImageVideoBinding(@NonNull SquareLayout rootView,
      @NonNull SquareLayout contentRl, @NonNull RoundedImageView iv,
      @NonNull TextView videoIv) {
    this.rootView = rootView;
    this.contentRl = contentRl;
    this.iv = iv;
    this.videoIv = videoIv;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowImageVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowImageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The row is added below when requested, and a null
    // parent then throws.
    View root = inflater.inflate(R.layout.row_image_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowImageVideoBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the exception names contentRl, iv, or videoIv, whichever is
    // absent first.
    String missingId;
    missingId: {
      missingId = "contentRl";
      SquareLayout contentRl = (SquareLayout) rootView.findViewById(R.id.content_rl);
      if (contentRl == null) {
        break missingId;
      }

      missingId = "iv";
      RoundedImageView iv = (RoundedImageView) rootView.findViewById(R.id.iv);
      if (iv == null) {
        break missingId;
      }

      missingId = "videoIv";
      // Although the name ends in Iv, video_iv is cast to a TextView and must be one in the
      // layout.
      TextView videoIv = (TextView) rootView.findViewById(R.id.video_iv);
      if (videoIv == null) {
        break missingId;
      }

      // Both the root and contentRl must be SquareLayouts, or a cast throws.
      return new RowImageVideoBinding((SquareLayout) rootView, contentRl, iv, videoIv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
