/*
 * Binds the widgets of a PaymentOptionsActivity from a root view into its fields, and sends clicks
 * on the finish button to showPaymentScreen. The constructor performs every lookup once; a missing
 * id or wrong widget type throws there. unbind nulls all the fields and detaches the button
 * listener. Only the button's View is kept here, because it is the only view that gets a listener
 * to remove later. unbind may run only once after construction.
 */
package com.ixberio.klikinapp.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.views.custom.NumberPicker;

public class PaymentOptionsActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here means the bindings were already cleared.
   */
  private PaymentOptionsActivity target;

  /**
   * Kept separately so unbind can still remove the listener after the activity's mPayButton field
   * is nulled.
   */
  private View payButtonView;

  @UiThread
  public PaymentOptionsActivity_ViewBinding(PaymentOptionsActivity target) {
    // The decor view is the root, so ids are searched across the activity's entire window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentOptionsActivity_ViewBinding(final PaymentOptionsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts, so a view of another class under this id throws
    // with this field named in the message.
    target.mKliksTitleTextView = Utils.findRequiredViewAsType(source, R.id.payment_options_kliks_title_text_view, "field 'mKliksTitleTextView'", TextView.class);
    target.mKliksLayout = Utils.findRequiredView(source, R.id.kliks_layout, "field 'mKliksLayout'");
    target.mKliksTextView = Utils.findRequiredViewAsType(source, R.id.payment_options_kliks_text_view, "field 'mKliksTextView'", TextView.class);
    target.mKliksValueTextView = Utils.findRequiredViewAsType(source, R.id.payment_options_kliks_value_text_view, "field 'mKliksValueTextView'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.payment_options_seekbar, "field 'mSeekBar'", SeekBar.class);
    target.mTipEditText = Utils.findRequiredViewAsType(source, R.id.tip_edit_text, "field 'mTipEditText'", EditText.class);
    target.mTipCurrencyLabelTextView = Utils.findRequiredViewAsType(source, R.id.tip_currency_label_text_view, "field 'mTipCurrencyLabelTextView'", TextView.class);
    target.mPeoplePicker = Utils.findRequiredViewAsType(source, R.id.payment_options_people_picker, "field 'mPeoplePicker'", NumberPicker.class);
    target.mPartsPicker = Utils.findRequiredViewAsType(source, R.id.payment_options_part_picker, "field 'mPartsPicker'", NumberPicker.class);
    target.mSubtotalTextView = Utils.findRequiredViewAsType(source, R.id.payment_options_subtotal_text_view, "field 'mSubtotalTextView'", TextView.class);
    target.mTotalTextView = Utils.findRequiredViewAsType(source, R.id.payment_options_total_text_view, "field 'mTotalTextView'", TextView.class);
    target.mDivideLayout = Utils.findRequiredView(source, R.id.divide_layout, "field 'mDivideLayout'");
    target.mDividePayLayout = Utils.findRequiredView(source, R.id.divide_pay_layout, "field 'mDividePayLayout'");
    target.mTipLayout = Utils.findRequiredView(source, R.id.tip_layout, "field 'mTipLayout'");
    // The button is fetched once as a plain View, so the same object can get the listener. It is
    // then cast to Button for the field only.
    view = Utils.findRequiredView(source, R.id.payment_options_finish_button, "field 'mPayButton' and method 'showPaymentScreen'");
    target.mPayButton = Utils.castView(view, R.id.payment_options_finish_button, "field 'mPayButton'", Button.class);
    payButtonView = view;
    // The debouncing listener ignores rapid repeat taps, so one press triggers a single
    // showPaymentScreen and thus one createPayment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPaymentScreen();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentOptionsActivity target = this.target;
    // Checked before anything is cleared, so a double unbind throws instead of failing on a null
    // payButtonView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKliksTitleTextView = null;
    target.mKliksLayout = null;
    target.mKliksTextView = null;
    target.mKliksValueTextView = null;
    target.mSeekBar = null;
    target.mTipEditText = null;
    target.mTipCurrencyLabelTextView = null;
    target.mPeoplePicker = null;
    target.mPartsPicker = null;
    target.mSubtotalTextView = null;
    target.mTotalTextView = null;
    target.mDivideLayout = null;
    target.mDividePayLayout = null;
    target.mTipLayout = null;
    target.mPayButton = null;

    // Detaching the listener releases its reference to the activity held through the anonymous
    // class.
    payButtonView.setOnClickListener(null);
    payButtonView = null;
  }
}
