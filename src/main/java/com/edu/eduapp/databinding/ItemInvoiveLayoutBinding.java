/*
 * Binds item_invoive_layout, a LinearLayout with eight required children: six TextViews, an
 * ImageView and a BaseButton. bind checks them in alphabetical field order and stops at the first
 * missing one. inflate only inflates the layout and then calls bind, so both paths share the same
 * checks. The fields only reference views; filling them with text or an image, and reacting to
 * copyAll, is left to the code holding the binding.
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
import com.edu.eduapp.widget.BaseButton;

public final class ItemInvoiveLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bank;

  @NonNull
  public final TextView bankAccount;

  /**
   * Typed as the app's own BaseButton. findViewById's generic result is cast on assignment, so a
   * view with this id of another class fails with ClassCastException rather than with the
   * missing-id error.
   */
  @NonNull
  public final BaseButton copyAll;

  @NonNull
  public final TextView dutyParagraph;

  @NonNull
  public final TextView name;

  /**
   * Found through R.id.qr_code, while an error message reports it as "qrCode".
   */
  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView tel;

  @NonNull
  public final TextView uintAddress;

  private ItemInvoiveLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView bank,
      @NonNull TextView bankAccount, @NonNull BaseButton copyAll, @NonNull TextView dutyParagraph,
      @NonNull TextView name, @NonNull ImageView qrCode, @NonNull TextView tel,
      @NonNull TextView uintAddress) {
    this.rootView = rootView;
    this.bank = bank;
    this.bankAccount = bankAccount;
    this.copyAll = copyAll;
    this.dutyParagraph = dutyParagraph;
    this.name = name;
    this.qrCode = qrCode;
    this.tel = tel;
    this.uintAddress = uintAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, giving a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call and done by addView below, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_invoive_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiveLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // With eight lookups, a layout missing both tel and uintAddress reports only "tel", because
    // the break after the first failure skips every later lookup.
    missingId: {
      missingId = "bank";
      TextView bank = rootView.findViewById(R.id.bank);
      if (bank == null) {
        break missingId;
      }

      missingId = "bankAccount";
      TextView bankAccount = rootView.findViewById(R.id.bankAccount);
      if (bankAccount == null) {
        break missingId;
      }

      missingId = "copyAll";
      BaseButton copyAll = rootView.findViewById(R.id.copyAll);
      if (copyAll == null) {
        break missingId;
      }

      missingId = "dutyParagraph";
      TextView dutyParagraph = rootView.findViewById(R.id.dutyParagraph);
      if (dutyParagraph == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "qrCode";
      ImageView qrCode = rootView.findViewById(R.id.qr_code);
      if (qrCode == null) {
        break missingId;
      }

      missingId = "tel";
      TextView tel = rootView.findViewById(R.id.tel);
      if (tel == null) {
        break missingId;
      }

      missingId = "uintAddress";
      TextView uintAddress = rootView.findViewById(R.id.uintAddress);
      if (uintAddress == null) {
        break missingId;
      }

      // Reachable only when all eight views were found; the cast expects a LinearLayout root.
      return new ItemInvoiveLayoutBinding((LinearLayout) rootView, bank, bankAccount, copyAll,
          dutyParagraph, name, qrCode, tel, uintAddress);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
