/*
 * Connects NewOrderActivity's bound fields to views found in its layout and routes cart button
 * clicks to showCart; unbind clears both.
 */
package com.ixberio.klikinapp.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class NewOrderActivity_ViewBinding implements Unbinder {
  private NewOrderActivity target;

  private View view2131361938;

  @UiThread
  public NewOrderActivity_ViewBinding(NewOrderActivity target) {
    // Uses the window decor view as the search root, so the content view must already be set, as
    // it is when initUi calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewOrderActivity_ViewBinding(final NewOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mCounterTextView = Utils.findRequiredViewAsType(source, R.id.cart_counter_text_view, "field 'mCounterTextView'", TextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.cart_price_text_view, "field 'mPriceTextView'", TextView.class);
    // One lookup serves both the mButton field and the click listener; the view is kept so unbind
    // can detach the listener.
    view = Utils.findRequiredView(source, R.id.cart_button, "field 'mButton' and method 'showCart'");
    target.mButton = Utils.castView(view, R.id.cart_button, "field 'mButton'", Button.class);
    view2131361938 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not call
    // showCart twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showCart();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOrderActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCounterTextView = null;
    target.mPriceTextView = null;
    target.mButton = null;

    view2131361938.setOnClickListener(null);
    view2131361938 = null;
  }
}
