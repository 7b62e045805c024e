/*
 * Wires an order row's views and resources into an OrdersListAdapter.OrderHolder. The constructor
 * finds each required view in the row by id and stores it in the holder. It also attaches a click
 * handler to the repeat-order button and resolves the status colours and icons from the row's
 * context. unbind undoes the view part: it clears the view fields and detaches the button
 * listener, and it can run only once per instance. The holder's constructor starts this binding
 * through ButterKnife.bind, so every field is filled before bindOrder first runs.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class OrdersListAdapter$OrderHolder_ViewBinding implements Unbinder {
  private OrdersListAdapter.OrderHolder target;

  /**
   * Kept only so unbind can remove the click listener set below, since the holder has no field for
   * this button.
   */
  private View mRepeatOrderButton;

  @UiThread
  public OrdersListAdapter$OrderHolder_ViewBinding(final OrdersListAdapter.OrderHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class, and the quoted text names the field in that error message.
    target.mCommerceTextView = Utils.findRequiredViewAsType(source, R.id.pending_order_commerce, "field 'mCommerceTextView'", TextView.class);
    target.mTypeTextView = Utils.findRequiredViewAsType(source, R.id.pending_order_type, "field 'mTypeTextView'", TextView.class);
    target.mDateTextView = Utils.findRequiredViewAsType(source, R.id.pending_order_date, "field 'mDateTextView'", TextView.class);
    target.mDeliveryTimeTextView = Utils.findRequiredViewAsType(source, R.id.pending_order_delivery_time, "field 'mDeliveryTimeTextView'", TextView.class);
    target.mReferenceTextView = Utils.findRequiredViewAsType(source, R.id.pending_order_reference, "field 'mReferenceTextView'", TextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.pending_order_price, "field 'mPriceTextView'", TextView.class);
    target.mPickupTimeTextView = Utils.findRequiredViewAsType(source, R.id.pending_order_pickup_time, "field 'mPickupTimeTextView'", TextView.class);
    target.mDeliveryPriceTextView = Utils.findRequiredViewAsType(source, R.id.delivery_price_text_view, "field 'mDeliveryPriceTextView'", TextView.class);
    target.mStatusTextView = Utils.findRequiredViewAsType(source, R.id.order_status_text_view, "field 'mStatusTextView'", TextView.class);
    target.mPaymentMethodTextView = Utils.findRequiredViewAsType(source, R.id.order_payment_method, "field 'mPaymentMethodTextView'", TextView.class);
    target.mDetailsButton = Utils.findRequiredViewAsType(source, R.id.adapter_order_details_button, "field 'mDetailsButton'", Button.class);
    // The repeat button is looked up as a plain View because only its click is needed, so the
    // message names the handler method instead of a field.
    view = Utils.findRequiredView(source, R.id.adapter_order_repeat_order_button, "method 'onRepeatOrderClicked'");
    mRepeatOrderButton = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // runs, so a fast double tap calls onRepeatOrderClicked once; the call acts on whichever order
    // the holder last bound.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRepeatOrderClicked();
      }
    });
    // Colours and drawables are resolved once here from the row view's context and are not read
    // again when rows are rebound.
    Context context = source.getContext();
    target.colorConfirmed = ContextCompat.getColor(context, R.color.colorConfirmed);
    target.colorCancelled = ContextCompat.getColor(context, R.color.colorCancelled);
    target.icConfirmed = ContextCompat.getDrawable(context, R.drawable.ic_booking_confirmed);
    target.icCancelled = ContextCompat.getDrawable(context, R.drawable.ic_booking_cancelled);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersListAdapter.OrderHolder target = this.target;
    // A second unbind on the same instance fails here instead of doing nothing, and clearing
    // target first is what makes this check hold.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommerceTextView = null;
    target.mTypeTextView = null;
    target.mDateTextView = null;
    target.mDeliveryTimeTextView = null;
    target.mReferenceTextView = null;
    target.mPriceTextView = null;
    target.mPickupTimeTextView = null;
    target.mDeliveryPriceTextView = null;
    target.mStatusTextView = null;
    target.mPaymentMethodTextView = null;
    target.mDetailsButton = null;

    // Removing the listener drops its reference to the holder, which the anonymous class captured
    // as target.
    mRepeatOrderButton.setOnClickListener(null);
    mRepeatOrderButton = null;
  }
}
