/*
 * Connects PaymentSuccessActivity's annotated fields to its views, colors and drawables and wires
 * the close button, following ButterKnife's Unbinder contract. The one-argument constructor
 * searches the activity's decor view. The two-argument one looks up each id in the given source
 * view and fails if a required view is missing or has the wrong type. unbind clears the view
 * references and detaches the click listener, and may run only once.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class PaymentSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private PaymentSuccessActivity target;

  /**
   * The close button is kept here so unbind can remove its listener.
   */
  private View view2131362510;

  @UiThread
  public PaymentSuccessActivity_ViewBinding(PaymentSuccessActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentSuccessActivity_ViewBinding(final PaymentSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the expected class; the quoted
    // field name appears in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", TextView.class);
    target.mKliksTextView = Utils.findRequiredViewAsType(source, R.id.success_booking_kliks_text_view, "field 'mKliksTextView'", TextView.class);
    target.mDeliveryTimeTextView = Utils.findRequiredViewAsType(source, R.id.delivery_time_text_view, "field 'mDeliveryTimeTextView'", TextView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    // The separator and payments layout are plain Views, so no class check is made for them.
    target.mSeparator = Utils.findRequiredView(source, R.id.separator, "field 'mSeparator'");
    target.mOrderDetailsContent = Utils.findRequiredViewAsType(source, R.id.order_details_card_view, "field 'mOrderDetailsContent'", CardView.class);
    target.mCommerceTextView = Utils.findRequiredViewAsType(source, R.id.pending_order_commerce, "field 'mCommerceTextView'", TextView.class);
    target.mTypeTextView = Utils.findRequiredViewAsType(source, R.id.pending_order_type, "field 'mTypeTextView'", TextView.class);
    target.mDateTextView = Utils.findRequiredViewAsType(source, R.id.pending_order_date, "field 'mDateTextView'", TextView.class);
    target.mPickupTimeTextView = Utils.findRequiredViewAsType(source, R.id.pending_order_pickup_time, "field 'mPickupTimeTextView'", TextView.class);
    target.mReferenceTextView = Utils.findRequiredViewAsType(source, R.id.pending_order_reference, "field 'mReferenceTextView'", TextView.class);
    target.mCustomerNameTextView = Utils.findRequiredViewAsType(source, R.id.pending_order_name, "field 'mCustomerNameTextView'", TextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.pending_order_price, "field 'mPriceTextView'", TextView.class);
    target.mBillRecyclerView = Utils.findRequiredViewAsType(source, R.id.payment_details_bill_recycler_view, "field 'mBillRecyclerView'", RecyclerView.class);
    target.mRepeatOrderButton = Utils.findRequiredViewAsType(source, R.id.order_repeat_button, "field 'mRepeatOrderButton'", Button.class);
    target.mPaymentMethodTextView = Utils.findRequiredViewAsType(source, R.id.order_payment_method, "field 'mPaymentMethodTextView'", TextView.class);
    target.mOrderStatusTextView = Utils.findRequiredViewAsType(source, R.id.order_status_text_view, "field 'mOrderStatusTextView'", TextView.class);
    target.mPaymentLayout = Utils.findRequiredView(source, R.id.payments_layout, "field 'mPaymentLayout'");
    target.mTipTextView = Utils.findRequiredViewAsType(source, R.id.payment_tip_text_view, "field 'mTipTextView'", TextView.class);
    target.mTotalPaidTextView = Utils.findRequiredViewAsType(source, R.id.payment_price_text_view, "field 'mTotalPaidTextView'", TextView.class);
    target.mDeliveryPriceTextView = Utils.findRequiredViewAsType(source, R.id.payment_delivery_text_view, "field 'mDeliveryPriceTextView'", TextView.class);
    // The button has no field of its own; it is looked up only to attach the close handler.
    view = Utils.findRequiredView(source, R.id.success_booking_button, "method 'close'");
    view2131362510 = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
    // handled, so a rapid double tap calls close once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    // Colors and drawables are resolved against the source view's context through ContextCompat,
    // which works across platform versions.
    Context context = source.getContext();
    target.colorConfirmed = ContextCompat.getColor(context, R.color.colorConfirmed);
    target.colorCancelled = ContextCompat.getColor(context, R.color.colorCancelled);
    target.icConfirmed = ContextCompat.getDrawable(context, R.drawable.ic_booking_confirmed);
    target.icCancelled = ContextCompat.getDrawable(context, R.drawable.ic_booking_cancelled);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentSuccessActivity target = this.target;
    // A second unbind fails fast instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are nulled; the color ints and drawables stay on the activity.
    target.mTitle = null;
    target.mMessage = null;
    target.mKliksTextView = null;
    target.mDeliveryTimeTextView = null;
    target.mNestedScrollView = null;
    target.mSeparator = null;
    target.mOrderDetailsContent = null;
    target.mCommerceTextView = null;
    target.mTypeTextView = null;
    target.mDateTextView = null;
    target.mPickupTimeTextView = null;
    target.mReferenceTextView = null;
    target.mCustomerNameTextView = null;
    target.mPriceTextView = null;
    target.mBillRecyclerView = null;
    target.mRepeatOrderButton = null;
    target.mPaymentMethodTextView = null;
    target.mOrderStatusTextView = null;
    target.mPaymentLayout = null;
    target.mTipTextView = null;
    target.mTotalPaidTextView = null;
    target.mDeliveryPriceTextView = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    view2131362510.setOnClickListener(null);
    view2131362510 = null;
  }
}
