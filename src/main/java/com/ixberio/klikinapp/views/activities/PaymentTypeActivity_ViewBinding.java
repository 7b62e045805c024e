/*
 * Both constructors end in the two-argument one, which binds at once; the fields keep the target
 * and both buttons until unbind, which may run only once.
 */
package com.ixberio.klikinapp.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

/**
 * Sends clicks on the two buttons of PaymentTypeActivity to showPriceDialog and showQr, and
 * removes the listeners in unbind().
 */
public class PaymentTypeActivity_ViewBinding implements Unbinder {
  private PaymentTypeActivity target;

  private View view2131361900;

  private View view2131361901;

  @UiThread
  public PaymentTypeActivity_ViewBinding(PaymentTypeActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentTypeActivity_ViewBinding(final PaymentTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source, so a layout without this button
    // fails at binding time rather than on click.
    view = Utils.findRequiredView(source, R.id.btn_have_bill, "method 'showPriceDialog'");
    view2131361900 = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap does
    // not open the price dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPriceDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no_bill, "method 'showQr'");
    view2131361901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showQr();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Rejects a second unbind, which would otherwise call setOnClickListener on button fields
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131361900.setOnClickListener(null);
    view2131361900 = null;
    view2131361901.setOnClickListener(null);
    view2131361901 = null;
  }
}
