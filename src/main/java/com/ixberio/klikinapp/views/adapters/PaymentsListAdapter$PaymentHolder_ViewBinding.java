/*
 * Wires a payment row's views and two colours into a PaymentsListAdapter.PaymentHolder. The
 * constructor finds each required view in the row by id, stores it in the holder, and then
 * resolves white and colorPrimaryLight from the row's context. unbind clears the view fields and
 * may run only once per instance. This binding sets no click listeners, so payment rows have no
 * tap handling from here.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class PaymentsListAdapter$PaymentHolder_ViewBinding implements Unbinder {
  private PaymentsListAdapter.PaymentHolder target;

  @UiThread
  public PaymentsListAdapter$PaymentHolder_ViewBinding(PaymentsListAdapter.PaymentHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the requested class, and the
    // quoted text names the field in that error.
    target.mHeaderTextView = Utils.findRequiredViewAsType(source, R.id.adapter_payments_header_text_view, "field 'mHeaderTextView'", TextView.class);
    target.mDateTextView = Utils.findRequiredViewAsType(source, R.id.adapter_payments_date_text_view, "field 'mDateTextView'", TextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.adapter_payments_price_text_view, "field 'mPriceTextView'", TextView.class);
    target.mTipTextView = Utils.findRequiredViewAsType(source, R.id.adapter_payments_tip_text_view, "field 'mTipTextView'", TextView.class);
    target.mKliksTextView = Utils.findRequiredViewAsType(source, R.id.adapter_payments_kliks_text_view, "field 'mKliksTextView'", TextView.class);
    target.mUsedKliksTextView = Utils.findRequiredViewAsType(source, R.id.adapter_payments_used_kliks_text_view, "field 'mUsedKliksTextView'", TextView.class);
    target.mReferenceTextView = Utils.findRequiredViewAsType(source, R.id.adapter_payments_reference_text_view, "field 'mReferenceTextView'", TextView.class);
    // Bound as a LinearLayout, so the row layout must use that class for payment_layout or this
    // lookup throws.
    target.mPaymentLayout = Utils.findRequiredViewAsType(source, R.id.payment_layout, "field 'mPaymentLayout'", LinearLayout.class);
    // colorPrimaryLight is stored in the field named gray.
    Context context = source.getContext();
    target.white = ContextCompat.getColor(context, R.color.white);
    target.gray = ContextCompat.getColor(context, R.color.colorPrimaryLight);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentsListAdapter.PaymentHolder target = this.target;
    // Calling unbind twice fails here, because target is cleared before the fields on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTextView = null;
    target.mDateTextView = null;
    target.mPriceTextView = null;
    target.mTipTextView = null;
    target.mKliksTextView = null;
    target.mUsedKliksTextView = null;
    target.mReferenceTextView = null;
    target.mPaymentLayout = null;
  }
}
