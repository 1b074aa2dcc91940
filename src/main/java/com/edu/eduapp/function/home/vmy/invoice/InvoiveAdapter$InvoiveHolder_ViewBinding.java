/*
 * Binds one invoice row's views to an InvoiveAdapter.InvoiveHolder. The six text fields and the QR
 * image are assigned to the holder. Each of the six text views also gets a long-click listener
 * that forwards to the holder's onLongClick. The copyAll view gets a debouncing click listener
 * that forwards to onClick. The binding keeps each view it attached a listener to, so unbind can
 * remove those listeners and null every holder field.
 */
package com.edu.eduapp.function.home.vmy.invoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.eduapp.R;

public class InvoiveAdapter$InvoiveHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already cleared.
   */
  private InvoiveAdapter.InvoiveHolder target;

  /**
   * Each of the seven view fields exists only so unbind can remove the listener set on that view.
   */
  private View view7f0903b3;

  private View view7f0901c9;

  private View view7f09062a;

  private View view7f090591;

  private View view7f0900b2;

  private View view7f0900b3;

  private View view7f09017a;

  @UiThread
  public InvoiveAdapter$InvoiveHolder_ViewBinding(final InvoiveAdapter.InvoiveHolder target,
      View source) {
    this.target = target;

    View view;
    // The view is looked up once and used both as the field value and as the long-click source, so
    // the field and the listener always refer to the same widget.
    view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onLongClick'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
    view7f0903b3 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.onLongClick(p0);
        // Returns true whatever branch the holder's void handler took, so every long press on
        // these views counts as handled.
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.dutyParagraph, "field 'dutyParagraph' and method 'onLongClick'");
    target.dutyParagraph = Utils.castView(view, R.id.dutyParagraph, "field 'dutyParagraph'", TextView.class);
    view7f0901c9 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.onLongClick(p0);
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.uintAddress, "field 'uintAddress' and method 'onLongClick'");
    target.uintAddress = Utils.castView(view, R.id.uintAddress, "field 'uintAddress'", TextView.class);
    view7f09062a = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.onLongClick(p0);
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.tel, "field 'tel' and method 'onLongClick'");
    target.tel = Utils.castView(view, R.id.tel, "field 'tel'", TextView.class);
    view7f090591 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.onLongClick(p0);
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.bank, "field 'bank' and method 'onLongClick'");
    target.bank = Utils.castView(view, R.id.bank, "field 'bank'", TextView.class);
    view7f0900b2 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.onLongClick(p0);
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.bankAccount, "field 'bankAccount' and method 'onLongClick'");
    target.bankAccount = Utils.castView(view, R.id.bankAccount, "field 'bankAccount'", TextView.class);
    view7f0900b3 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.onLongClick(p0);
        return true;
      }
    });
    // The QR image only gets a field; it has no listener, so unbind only nulls it.
    target.qr_code = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qr_code'", ImageView.class);
    // copyAll is not stored on the holder; only its click listener is bound, and this binding
    // keeps the view.
    view = Utils.findRequiredView(source, R.id.copyAll, "method 'onClick'");
    view7f09017a = view;
    // Debouncing drops quick repeat taps, so one burst of taps copies the full text once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiveAdapter.InvoiveHolder target = this.target;
    // A second unbind throws instead of touching the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.dutyParagraph = null;
    target.uintAddress = null;
    target.tel = null;
    target.bank = null;
    target.bankAccount = null;
    target.qr_code = null;

    // Removing each listener before dropping the view stops the row's widgets from holding
    // references to the holder.
    view7f0903b3.setOnLongClickListener(null);
    view7f0903b3 = null;
    view7f0901c9.setOnLongClickListener(null);
    view7f0901c9 = null;
    view7f09062a.setOnLongClickListener(null);
    view7f09062a = null;
    view7f090591.setOnLongClickListener(null);
    view7f090591 = null;
    view7f0900b2.setOnLongClickListener(null);
    view7f0900b2 = null;
    view7f0900b3.setOnLongClickListener(null);
    view7f0900b3 = null;
    view7f09017a.setOnClickListener(null);
    view7f09017a = null;
  }
}
