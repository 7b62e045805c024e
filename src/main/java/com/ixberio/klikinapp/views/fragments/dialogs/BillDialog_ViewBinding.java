/*
 * Fills BillDialog's price layout and price field from the views in source, failing at once if
 * either id is missing or has another type; unbind() nulls both fields and may only be called
 * once.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class BillDialog_ViewBinding implements Unbinder {
  private BillDialog target;

  @UiThread
  public BillDialog_ViewBinding(BillDialog target, View source) {
    this.target = target;

    target.mPriceLayout =
        Utils.findRequiredViewAsType(source, R.id.dialog_price_layout, "field 'mPriceLayout'",
            TextInputLayout.class);
    target.mPriceEditText =
        Utils.findRequiredViewAsType(source, R.id.dialog_price_edit_text, "field 'mPriceEditText'",
            EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDialog target = this.target;
    // target is cleared immediately after this check, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPriceLayout = null;
    target.mPriceEditText = null;
  }
}
