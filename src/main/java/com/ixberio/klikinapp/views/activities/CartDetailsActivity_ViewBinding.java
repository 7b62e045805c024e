/*
 * Connects a CartDetailsActivity to its cart layout: five view fields and three click handlers,
 * one of which also belongs to a field. The constructor fails at once if a required id is missing
 * or has the wrong type. unbind() nulls the fields and detaches every listener, and it may run
 * only once.
 */
package com.ixberio.klikinapp.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class CartDetailsActivity_ViewBinding implements Unbinder {
  private CartDetailsActivity target;

  private View changeTypeButtonView;

  private View addButtonView;

  private View finishButtonView;

  @UiThread
  public CartDetailsActivity_ViewBinding(CartDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartDetailsActivity_ViewBinding(final CartDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The type button is both a field and a click target, so it is found once, cast for the field,
    // and kept uncast for the listener.
    view = Utils.findRequiredView(source, R.id.cart_details_change_type_button, "field 'mTypeButton' and method 'changeType'");
    target.mTypeButton = Utils.castView(view, R.id.cart_details_change_type_button, "field 'mTypeButton'", Button.class);
    changeTypeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeType();
      }
    });
    // Each lookup throws if the view is absent or of another type.
    target.mList = Utils.findRequiredViewAsType(source, R.id.cart_details_products_list, "field 'mList'", RecyclerView.class);
    target.mSubtotalTextView = Utils.findRequiredViewAsType(source, R.id.cart_details_subtotal_text_view, "field 'mSubtotalTextView'", TextView.class);
    target.mDeliveryTimeTextView = Utils.findRequiredViewAsType(source, R.id.delivery_time_text_view, "field 'mDeliveryTimeTextView'", TextView.class);
    target.mDeliveryPriceTextView = Utils.findRequiredViewAsType(source, R.id.delivery_price_text_view, "field 'mDeliveryPriceTextView'", TextView.class);
    // The add and finish buttons are bound only to handlers. Their views are kept solely so
    // unbind() can clear their listeners.
    view = Utils.findRequiredView(source, R.id.cart_details_add_button, "method 'showProductsScreen'");
    addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showProductsScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.cart_details_finish_button, "method 'goToPayments'");
    finishButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToPayments();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CartDetailsActivity target = this.target;
    // A second unbind() finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeButton = null;
    target.mList = null;
    target.mSubtotalTextView = null;
    target.mDeliveryTimeTextView = null;
    target.mDeliveryPriceTextView = null;

    // The listeners capture the activity. Removing them stops the views from holding the activity
    // after unbinding.
    changeTypeButtonView.setOnClickListener(null);
    changeTypeButtonView = null;
    addButtonView.setOnClickListener(null);
    addButtonView = null;
    finishButtonView.setOnClickListener(null);
    finishButtonView = null;
  }
}
