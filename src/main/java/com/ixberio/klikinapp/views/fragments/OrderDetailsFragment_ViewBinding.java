/*
 * Connects OrderDetailsFragment to its inflated layout. The constructor looks up each required
 * view by id and stores it in the fragment's fields, routes the repeat button's clicks to
 * onRepeatOrderButtonClicked, and resolves the status colors and icons from the layout's context.
 * unbind reverses this by nulling the view fields and detaching the click listener, so the
 * fragment keeps no views once its layout is gone. Each binding can be unbound only once.
 */
package com.ixberio.klikinapp.views.fragments;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class OrderDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, and null afterwards marks the binding as cleared.
   */
  private OrderDetailsFragment target;

  /**
   * Keeps the repeat button so that unbind can remove its click listener.
   */
  private View view2131362299;

  @UiThread
  public OrderDetailsFragment_ViewBinding(final OrderDetailsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.mCommerceTextView = Utils.findRequiredViewAsType(source, R.id.pending_order_commerce, "field 'mCommerceTextView'", TextView.class);
    target.mTypeTextView = Utils.findRequiredViewAsType(source, R.id.pending_order_type, "field 'mTypeTextView'", TextView.class);
    target.mDateTextView = Utils.findRequiredViewAsType(source, R.id.pending_order_date, "field 'mDateTextView'", TextView.class);
    target.mDeliveryTimeTextView = Utils.findRequiredViewAsType(source, R.id.pending_order_delivery_time, "field 'mDeliveryTimeTextView'", TextView.class);
    target.mPickupTimeTextView = Utils.findRequiredViewAsType(source, R.id.pending_order_pickup_time, "field 'mPickupTimeTextView'", TextView.class);
    target.mReferenceTextView = Utils.findRequiredViewAsType(source, R.id.pending_order_reference, "field 'mReferenceTextView'", TextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.pending_order_price, "field 'mPriceTextView'", TextView.class);
    target.mBillRecyclerView = Utils.findRequiredViewAsType(source, R.id.payment_details_bill_recycler_view, "field 'mBillRecyclerView'", RecyclerView.class);
    // The button is looked up once as a plain View, serving both the field and the click handler,
    // and is then cast to Button for the field.
    view = Utils.findRequiredView(source, R.id.order_repeat_button, "field 'mRepeatOrderButton' and method 'onRepeatOrderButtonClicked'");
    target.mRepeatOrderButton = Utils.castView(view, R.id.order_repeat_button, "field 'mRepeatOrderButton'", Button.class);
    view2131362299 = view;
    // The debouncing listener drops a click that arrives right after another one, so a quick
    // double tap does not start the repeat flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRepeatOrderButtonClicked();
      }
    });
    target.mPaymentMethodTextView = Utils.findRequiredViewAsType(source, R.id.order_payment_method, "field 'mPaymentMethodTextView'", TextView.class);
    target.mOrderStatusTextView = Utils.findRequiredViewAsType(source, R.id.order_status_text_view, "field 'mOrderStatusTextView'", TextView.class);
    target.mPaymentLayout = Utils.findRequiredView(source, R.id.payments_layout, "field 'mPaymentLayout'");
    target.mTipTextView = Utils.findRequiredViewAsType(source, R.id.payment_tip_text_view, "field 'mTipTextView'", TextView.class);
    target.mKliksTextView = Utils.findRequiredViewAsType(source, R.id.payment_used_kliks_text_view, "field 'mKliksTextView'", TextView.class);
    target.mTotalPaidTextView = Utils.findRequiredViewAsType(source, R.id.payment_price_text_view, "field 'mTotalPaidTextView'", TextView.class);
    target.mDeliveryPriceTextView = Utils.findRequiredViewAsType(source, R.id.payment_delivery_text_view, "field 'mDeliveryPriceTextView'", TextView.class);
    // Colors and drawables are resolved against the layout's own context.
    Context context = source.getContext();
    target.colorConfirmed = ContextCompat.getColor(context, R.color.colorConfirmed);
    target.colorCancelled = ContextCompat.getColor(context, R.color.colorCancelled);
    target.icConfirmed = ContextCompat.getDrawable(context, R.drawable.ic_booking_confirmed);
    target.icCancelled = ContextCompat.getDrawable(context, R.drawable.ic_booking_cancelled);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsFragment target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared, and the resolved colors and drawables stay on the
    // fragment.
    target.mCommerceTextView = null;
    target.mTypeTextView = null;
    target.mDateTextView = null;
    target.mDeliveryTimeTextView = null;
    target.mPickupTimeTextView = null;
    target.mReferenceTextView = null;
    target.mPriceTextView = null;
    target.mBillRecyclerView = null;
    target.mRepeatOrderButton = null;
    target.mPaymentMethodTextView = null;
    target.mOrderStatusTextView = null;
    target.mPaymentLayout = null;
    target.mTipTextView = null;
    target.mKliksTextView = null;
    target.mTotalPaidTextView = null;
    target.mDeliveryPriceTextView = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the fragment.
    view2131362299.setOnClickListener(null);
    view2131362299 = null;
  }
}
