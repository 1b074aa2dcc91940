/*
 * Holds typed references to the views of the activity_chat_file_details layout, including a
 * NumberProgressBar from the imported numberprogressbar library. Either inflate overload builds
 * the view tree and hands it to bind. bind looks up nine views in declaration order and calls the
 * private constructor only after every lookup succeeds. The fields are final and public, so
 * callers read and change the views directly but cannot swap them.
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

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.edu.eduapp.R;

public final class ActivityChatFileDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnMucDown;

  @NonNull
  public final ImageView itemFileInco;

  @NonNull
  public final TextView itemFileName;

  @NonNull
  public final TextView itemFileType;

  /**
   * Looked up by ID ll_item_file, separately from rootView, which getRoot returns.
   */
  @NonNull
  public final LinearLayout llItemFile;

  @NonNull
  public final RelativeLayout mucDateilsRlPro;

  @NonNull
  public final TextView mucDateilsSize;

  @NonNull
  public final ImageView mucDateilsStop;

  @NonNull
  public final NumberProgressBar numberProgressBar;

  /**
   * Private. The argument order must match the call at the end of bind, since several parameters
   * share a type and a swapped pair would still compile.
   */
  private ActivityChatFileDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnMucDown, @NonNull ImageView itemFileInco, @NonNull TextView itemFileName,
      @NonNull TextView itemFileType, @NonNull LinearLayout llItemFile,
      @NonNull RelativeLayout mucDateilsRlPro, @NonNull TextView mucDateilsSize,
      @NonNull ImageView mucDateilsStop, @NonNull NumberProgressBar numberProgressBar) {
    this.rootView = rootView;
    this.btnMucDown = btnMucDown;
    this.itemFileInco = itemFileInco;
    this.itemFileName = itemFileName;
    this.itemFileType = itemFileType;
    this.llItemFile = llItemFile;
    this.mucDateilsRlPro = mucDateilsRlPro;
    this.mucDateilsSize = mucDateilsSize;
    this.mucDateilsStop = mucDateilsStop;
    this.numberProgressBar = numberProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatFileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root is neither given container
    // layout parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatFileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachment happens below, and with a null
    // parent a true attachToParent fails at addView.
    View root = inflater.inflate(R.layout.activity_chat_file_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatFileDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view is reported by name.
    String missingId;
    missingId: {
      missingId = "btnMucDown";
      TextView btnMucDown = (TextView) rootView.findViewById(R.id.btn_muc_down);
      if (btnMucDown == null) {
        break missingId;
      }

      missingId = "itemFileInco";
      ImageView itemFileInco = (ImageView) rootView.findViewById(R.id.item_file_inco);
      if (itemFileInco == null) {
        break missingId;
      }

      missingId = "itemFileName";
      TextView itemFileName = (TextView) rootView.findViewById(R.id.item_file_name);
      if (itemFileName == null) {
        break missingId;
      }

      missingId = "itemFileType";
      TextView itemFileType = (TextView) rootView.findViewById(R.id.item_file_type);
      if (itemFileType == null) {
        break missingId;
      }

      missingId = "llItemFile";
      LinearLayout llItemFile = (LinearLayout) rootView.findViewById(R.id.ll_item_file);
      if (llItemFile == null) {
        break missingId;
      }

      missingId = "mucDateilsRlPro";
      // A view with this ID that is not a RelativeLayout throws ClassCastException here instead of
      // reaching the null check.
      RelativeLayout mucDateilsRlPro = (RelativeLayout) rootView.findViewById(R.id.muc_dateils_rl_pro);
      if (mucDateilsRlPro == null) {
        break missingId;
      }

      missingId = "mucDateilsSize";
      TextView mucDateilsSize = (TextView) rootView.findViewById(R.id.muc_dateils_size);
      if (mucDateilsSize == null) {
        break missingId;
      }

      missingId = "mucDateilsStop";
      ImageView mucDateilsStop = (ImageView) rootView.findViewById(R.id.muc_dateils_stop);
      if (mucDateilsStop == null) {
        break missingId;
      }

      missingId = "numberProgressBar";
      // Last lookup; if only this one fails, the exception message ends in "numberProgressBar"
      // after eight successful lookups.
      NumberProgressBar numberProgressBar = (NumberProgressBar) rootView.findViewById(R.id.number_progress_bar);
      if (numberProgressBar == null) {
        break missingId;
      }

      // Runs only when all nine lookups returned views; the cast also needs the top view to be a
      // LinearLayout.
      return new ActivityChatFileDetailsBinding((LinearLayout) rootView, btnMucDown, itemFileInco,
          itemFileName, itemFileType, llItemFile, mucDateilsRlPro, mucDateilsSize, mucDateilsStop,
          numberProgressBar);
    }
    // A labeled break from any check lands here, with missingId holding the field name of the
    // first view not found. For example, the message ends in "itemFileName" when the first two
    // views are present and the third is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
