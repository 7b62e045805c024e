/*
 * Connects a CartCheckoutActivity to its checkout layout by assigning its view fields and routing
 * three button clicks to its handler methods; unbind() undoes this. The constructor looks up every
 * view by id under the given root. A missing view, or one of the wrong type, fails at once with an
 * exception that names the field. The three clickable views are also kept in this object so
 * unbind() can detach their listeners. Each binding should be constructed once and unbound once,
 * and a second unbind() throws.
 */
package com.ixberio.klikinapp.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class CartCheckoutActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It stays non-null until unbind(), which uses null to mean the bindings are
   * already cleared.
   */
  private CartCheckoutActivity target;

  /**
   * Raw references to the clickable views. They are kept apart from the target's fields so
   * unbind() can still reach the views and remove their listeners.
   */
  private View verifyDiscountCodeButtonView;

  private View changePaymentMethodButtonView;

  private View checkPromotionsAndPayButtonView;

  @UiThread
  public CartCheckoutActivity_ViewBinding(CartCheckoutActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must exist somewhere in
    // the activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartCheckoutActivity_ViewBinding(final CartCheckoutActivity target, View source) {
    this.target = target;

    View view;
    // Throws instead of returning null when the id is absent or the view is not a ViewGroup. A
    // layout change that drops or retypes a view therefore fails here, not later in the activity.
    target.mPaymentMethodLayout = Utils.findRequiredViewAsType(source, R.id.payment_method_layout, "field 'mPaymentMethodLayout'", ViewGroup.class);
    target.mPaymentMethodTextView = Utils.findRequiredViewAsType(source, R.id.payment_method_text_view, "field 'mPaymentMethodTextView'", TextView.class);
    target.mCartDetailsSubtotalLabelTextView = Utils.findRequiredViewAsType(source, R.id.cart_details_subtotal_label_text_view, "field 'mCartDetailsSubtotalLabelTextView'", TextView.class);
    target.mCartDetailsSubtotalTextView = Utils.findRequiredViewAsType(source, R.id.cart_details_subtotal_text_view, "field 'mCartDetailsSubtotalTextView'", TextView.class);
    target.mCartDetailsDeliveryLabelTextView = Utils.findRequiredViewAsType(source, R.id.cart_details_delivery_label_text_view, "field 'mCartDetailsDeliveryLabelTextView'", TextView.class);
    target.mCartDetailsDeliveryTextView = Utils.findRequiredViewAsType(source, R.id.cart_details_delivery_text_view, "field 'mCartDetailsDeliveryTextView'", TextView.class);
    target.mCartDetailsFreeDeliveryMessageTextView = Utils.findRequiredViewAsType(source, R.id.cart_details_free_delivery_message_text_view, "field 'mCartDetailsFreeDeliveryMessageTextView'", TextView.class);
    target.mTipLabelTextView = Utils.findRequiredViewAsType(source, R.id.tip_label_text_view, "field 'mTipLabelTextView'", TextView.class);
    target.mTipEditText = Utils.findRequiredViewAsType(source, R.id.tip_edit_text, "field 'mTipEditText'", EditText.class);
    target.mTipCurrencyLabelTextView = Utils.findRequiredViewAsType(source, R.id.tip_currency_label_text_view, "field 'mTipCurrencyLabelTextView'", TextView.class);
    target.mCartDiscountLabelTextView = Utils.findRequiredViewAsType(source, R.id.cart_discount_label_text_view, "field 'mCartDiscountLabelTextView'", TextView.class);
    target.mCartDiscountsRadioGroup = Utils.findRequiredViewAsType(source, R.id.cart_discounts_radio_group, "field 'mCartDiscountsRadioGroup'", RadioGroup.class);
    target.mCartPromotionalCodeLabelTextView = Utils.findRequiredViewAsType(source, R.id.cart_promotional_code_label_text_view, "field 'mCartPromotionalCodeLabelTextView'", TextView.class);
    target.mCartPromotionalCodeTextInputLayout = Utils.findRequiredViewAsType(source, R.id.cart_promotional_code_text_input_layout, "field 'mCartPromotionalCodeTextInputLayout'", TextInputLayout.class);
    target.mCartPromotionalCodeEditText = Utils.findRequiredViewAsType(source, R.id.cart_promotional_code_edit_text, "field 'mCartPromotionalCodeEditText'", EditText.class);
    // This button is both a field and a click target. It is looked up once as a plain View, then
    // cast for the field, and the uncast reference is kept for the listener.
    view = Utils.findRequiredView(source, R.id.verify_discount_code_button, "field 'mVerifyDiscountCodeButton' and method 'onVerifyDiscountCodeButtonClicked'");
    target.mVerifyDiscountCodeButton = Utils.castView(view, R.id.verify_discount_code_button, "field 'mVerifyDiscountCodeButton'", Button.class);
    verifyDiscountCodeButtonView = view;
    // The debouncing listener drops clicks that arrive in rapid succession, so a double tap does
    // not call onVerifyDiscountCodeButtonClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifyDiscountCodeButtonClicked();
      }
    });
    target.mVerifyDiscountProgressBar = Utils.findRequiredViewAsType(source, R.id.verify_discount_progress_bar, "field 'mVerifyDiscountProgressBar'", ProgressBar.class);
    target.orderCommentsEditText = Utils.findRequiredViewAsType(source, R.id.order_comments_edit_text, "field 'orderCommentsEditText'", EditText.class);
    target.mCartPriceTextView = Utils.findRequiredViewAsType(source, R.id.cart_price_text_view, "field 'mCartPriceTextView'", TextView.class);
    // This button has no field in the activity, only the changePaymentMehtod handler. The local
    // reference is therefore the only handle unbind() has on it.
    view = Utils.findRequiredView(source, R.id.change_payment_method_button, "method 'changePaymentMehtod'");
    changePaymentMethodButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePaymentMehtod();
      }
    });
    // Like the payment button, the pay button is bound only to a handler. Its view is kept solely
    // so the listener can be removed later.
    view = Utils.findRequiredView(source, R.id.check_promotions_and_pay_button, "method 'onCheckPromotionsAndPayButtonClicked'");
    checkPromotionsAndPayButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckPromotionsAndPayButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CartCheckoutActivity target = this.target;
    // unbind() can run only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so the binding no longer holds the
    // activity even if a later step fails.
    this.target = null;

    target.mPaymentMethodLayout = null;
    target.mPaymentMethodTextView = null;
    target.mCartDetailsSubtotalLabelTextView = null;
    target.mCartDetailsSubtotalTextView = null;
    target.mCartDetailsDeliveryLabelTextView = null;
    target.mCartDetailsDeliveryTextView = null;
    target.mCartDetailsFreeDeliveryMessageTextView = null;
    target.mTipLabelTextView = null;
    target.mTipEditText = null;
    target.mTipCurrencyLabelTextView = null;
    target.mCartDiscountLabelTextView = null;
    target.mCartDiscountsRadioGroup = null;
    target.mCartPromotionalCodeLabelTextView = null;
    target.mCartPromotionalCodeTextInputLayout = null;
    target.mCartPromotionalCodeEditText = null;
    target.mVerifyDiscountCodeButton = null;
    target.mVerifyDiscountProgressBar = null;
    target.orderCommentsEditText = null;
    target.mCartPriceTextView = null;

    // The anonymous listeners capture the target activity. Detaching them stops the views from
    // keeping the activity reachable after unbinding.
    verifyDiscountCodeButtonView.setOnClickListener(null);
    verifyDiscountCodeButtonView = null;
    changePaymentMethodButtonView.setOnClickListener(null);
    changePaymentMethodButtonView = null;
    checkPromotionsAndPayButtonView.setOnClickListener(null);
    checkPromotionsAndPayButtonView = null;
  }
}
