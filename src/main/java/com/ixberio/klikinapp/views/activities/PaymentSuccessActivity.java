/*
 * Shows the confirmation screen after a payment. It restores the order and its configuration from
 * Gson JSON extras and hands them to two injected presenters, which call back into the view
 * methods here. Those callbacks fill the title, kliks, order card, bill list and payment block.
 * PaymentSuccessPresenter gets the order and the payment id, while OrderDetailsPresenter gets the
 * config and order and is then asked to refresh. The callbacks dereference views bound in initUi,
 * so they must arrive after its bind call. Closing, by button or back key, always returns
 * RESULT_OK to the caller.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.constants.OrderStatus;
import com.ixberio.klikinapp.model.constants.OrderType;
import com.ixberio.klikinapp.model.constants.PaymentMethod;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderSummaryProductDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.OrderDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.PaymentSuccessPresenter;
import com.ixberio.klikinapp.mvp.views.OrderDetailsView;
import com.ixberio.klikinapp.mvp.views.PaymentSuccessView;
import com.ixberio.klikinapp.utils.IxberioBackground;
import com.ixberio.klikinapp.views.adapters.ProductsListAdapter;

import java.util.List;

import javax.inject.Inject;

public class PaymentSuccessActivity extends BaseActivity implements PaymentSuccessView,
        OrderDetailsView {
    /**
     * Intent extra keys. The order and config travel as JSON strings, so the writer in newIntent
     * and the reader in initPresenter must use Gson with the same DTO classes.
     */
    private static final String EXTRA_PAYMENT = "extra.payment";
    private static final String EXTRA_ORDER = "extra.order";
    private static final String EXTRA_ORDER_CONFIG = "extra.order_config";

    @Inject
    PaymentSuccessPresenter mPaymentSuccessPresenter;
    @Inject
    OrderDetailsPresenter mOrderDetailsPresenter;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.message)
    TextView mMessage;
    @BindView(R.id.success_booking_kliks_text_view)
    TextView mKliksTextView;
    @BindView(R.id.delivery_time_text_view)
    TextView mDeliveryTimeTextView;

    @BindView(R.id.nested_scroll_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.separator)
    View mSeparator;

    @BindView(R.id.order_details_card_view)
    CardView mOrderDetailsContent;
    @BindView(R.id.pending_order_commerce)
    TextView mCommerceTextView;
    @BindView(R.id.pending_order_type)
    TextView mTypeTextView;
    @BindView(R.id.pending_order_date)
    TextView mDateTextView;
    @BindView(R.id.pending_order_pickup_time)
    TextView mPickupTimeTextView;
    @BindView(R.id.pending_order_reference)
    TextView mReferenceTextView;
    @BindView(R.id.pending_order_name)
    TextView mCustomerNameTextView;
    @BindView(R.id.pending_order_price)
    TextView mPriceTextView;
    @BindView(R.id.payment_details_bill_recycler_view)
    RecyclerView mBillRecyclerView;
    @BindView(R.id.order_repeat_button)
    Button mRepeatOrderButton;
    @BindView(R.id.order_payment_method)
    TextView mPaymentMethodTextView;
    @BindView(R.id.payments_layout)
    View mPaymentLayout;

    @BindView(R.id.order_status_text_view)
    TextView mOrderStatusTextView;

    @BindColor(R.color.colorConfirmed)
    int colorConfirmed;
    @BindColor(R.color.colorCancelled)
    int colorCancelled;
    @BindDrawable(R.drawable.ic_booking_confirmed)
    Drawable icConfirmed;
    @BindDrawable(R.drawable.ic_booking_cancelled)
    Drawable icCancelled;

    @BindView(R.id.payment_tip_text_view)
    TextView mTipTextView;

    @BindView(R.id.payment_price_text_view)
    TextView mTotalPaidTextView;

    @BindView(R.id.payment_delivery_text_view)
    TextView mDeliveryPriceTextView;

    /**
     * Created on the first non-empty list passed to setBillList and reused on later calls.
     */
    private ProductsListAdapter mAdapter;

    /**
     * Serialises the order and its config with Gson so initPresenter can rebuild them; the payment
     * id travels as a plain string.
     */
    public static Intent newIntent(Context context, String idPayment, OrderDTO order, OrderConfigDTO orderConfig) {
        Intent intent = new Intent(context, PaymentSuccessActivity.class);
        intent.putExtra(EXTRA_PAYMENT, idPayment);
        intent.putExtra(EXTRA_ORDER, new Gson().toJson(order));
        intent.putExtra(EXTRA_ORDER_CONFIG, new Gson().toJson(orderConfig));
        return intent;
    }

    /**
     * Carries only the payment id, so initPresenter reads absent order and config extras. Gson
     * returns null for a null JSON string, so both presenters then receive null for the order and
     * the config.
     */
    public static Intent newIntent(Context context, String idPayment) {
        Intent intent = new Intent(context, PaymentSuccessActivity.class);
        intent.putExtra(EXTRA_PAYMENT, idPayment);
        return intent;
    }

    @Override
    void initInjector() {
        IxberioApplication ixberioApplication = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(ixberioApplication.getAppComponent())
                .build()
                .inject(this);
    }

    /**
     * Only the payment-success presenter is exposed to the base class; the order-details presenter
     * is attached and created directly in initPresenter.
     */
    @Override
    PaymentSuccessPresenter getPresenter() {
        return mPaymentSuccessPresenter;
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_order_success);
        // The window background is the blurred main background taken from the IxberioBackground
        // singleton.
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBlurBackground(this));
        // Binding must come before the lines below, which dereference the bound title, message,
        // kliks and scroll views.
        ButterKnife.bind(this);
        mTitle.setText(R.string.payment_success);
        // INVISIBLE hides the message and kliks text but keeps their space; showKliks or
        // setNotPaidMessage makes them visible again.
        mMessage.setVisibility(View.INVISIBLE);
        mKliksTextView.setVisibility(View.INVISIBLE);
        mNestedScrollView.setNestedScrollingEnabled(true);
    }

    @Override
    void initPresenter() {
        // Both DTOs are decoded from the JSON extras written by the four-argument newIntent.
        OrderDTO currentOrder = new Gson().fromJson(getIntent().getStringExtra(EXTRA_ORDER), OrderDTO.class);
        OrderConfigDTO orderConfig = new Gson().fromJson(getIntent().getStringExtra(EXTRA_ORDER_CONFIG), OrderConfigDTO.class);

        // Each presenter is attached before onCreate and before it receives any data, so its
        // callbacks have a view to update.
        mPaymentSuccessPresenter.attachView(this);
        mPaymentSuccessPresenter.onCreate();
        mPaymentSuccessPresenter.setOrder(currentOrder);
        mPaymentSuccessPresenter.getPoints(getIntent().getStringExtra(EXTRA_PAYMENT));

        mOrderDetailsPresenter.attachView(this);
        mOrderDetailsPresenter.onCreate();
        // The config is set before the order, and refreshOrder runs only once both are in place.
        mOrderDetailsPresenter.setOrderConfig(orderConfig);
        mOrderDetailsPresenter.setCurrentOrder(currentOrder);

        mOrderDetailsPresenter.refreshOrder();
    }

    /**
     * The done button and the back key both end here, so the caller sees RESULT_OK whichever way
     * the screen is left.
     */
    @OnClick(R.id.success_booking_button)
    void close() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Back is routed to close instead of the default, which would finish with RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        close();
    }

    /**
     * The separator is toggled with the card so no divider is left over when the card is gone.
     */
    @Override
    public void showOrderDetails() {
        mOrderDetailsContent.setVisibility(View.VISIBLE);
        mSeparator.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideOrderDetails() {
        mOrderDetailsContent.setVisibility(View.GONE);
        mSeparator.setVisibility(View.GONE);
    }

    /**
     * Uses INVISIBLE, unlike the GONE used for the order card, so the layout keeps its height.
     */
    @Override
    public void hideKliks() {
        mKliksTextView.setVisibility(View.INVISIBLE);
        mMessage.setVisibility(View.INVISIBLE);
    }

    /**
     * Puts the count into the details_kliks format string and reveals the message next to it. For
     * example, kliks = 25 fills its integer placeholder with 25.
     */
    @Override
    public void showKliks(int kliks) {
        mKliksTextView.setVisibility(View.VISIBLE);
        mKliksTextView.setText(String.format(getString(R.string.details_kliks), kliks));
        mMessage.setVisibility(View.VISIBLE);
    }

    /**
     * The format resource receives the duration and the resolved unit string, in that order. The
     * result is parsed as HTML so markup in the resource renders styled; for example, 30 and the
     * unit text fill the two placeholders.
     */
    @Override
    public void showDeliveryDuration(int formatResId, int duration, int unitResId) {
        mDeliveryTimeTextView.setVisibility(View.VISIBLE);
        mDeliveryTimeTextView.setText(Html.fromHtml(String.format(
                getString(formatResId),
                duration,
                getString(unitResId))));
    }

    /**
     * Sets the on-screen title first, then the action bar title. A null action bar makes the
     * second call throw; that exception is printed and ignored, so the screen title still changes.
     */
    @Override
    public void setTitle(int res) {
        mTitle.setText(res);
        try {
            getSupportActionBar().setTitle(getString(res));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setNotPaidMessage() {
        mMessage.setVisibility(View.VISIBLE);
        mMessage.setText(R.string.order_not_paid_message);
    }

    @Override
    public void setCustomerName(String customerName) {
        // A null name is shown as "-" so the template never prints "null".
        mCustomerNameTextView.setText(Html.fromHtml(getString(R.string.my_orders_adapter_customer_name, customerName == null ? "-" : customerName)));
    }

    @Override
    public void setCommerceTitle(String commerceTitle) {
        mCommerceTextView.setText(commerceTitle);
    }

    @Override
    public void setOrderType(String orderType) {
        // The raw type code is turned into a localized label through OrderType before it goes into
        // the HTML template.
        mTypeTextView.setText(Html.fromHtml(String.format(getString(R.string.my_orders_adapter_type),
                new OrderType(orderType).getLocaleValue(this))));
    }

    @Override
    public void setOrderDate(String date) {
        mDateTextView.setText(Html.fromHtml(String.format(getString(R.string.my_orders_adapter_date), date)));
    }

    @Override
    public void setDeliveryTime(int deliveryTime, int deliveryUnit, boolean isDelivery) {
        // Shown only for delivery orders with a positive time, and deliveryUnit is a string
        // resource id. For example, (20, unit, true) shows the line, while (0, unit, true) or (20,
        // unit, false) hides it with GONE.
        if (deliveryTime > 0 && isDelivery) {
            mDeliveryTimeTextView.setText(Html.fromHtml(String.format(getString(R.string.average_delivery_time),
                    deliveryTime, getString(deliveryUnit))));
            mDeliveryTimeTextView.setVisibility(View.VISIBLE);
        } else {
            mDeliveryTimeTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPickupTime(String date) {
        // An empty date hides the pickup row entirely instead of showing an empty template.
        if (!date.equals("")) {
            mPickupTimeTextView.setText(Html.fromHtml(String.format(getString(R.string.my_orders_adapter_pickup_time), date)));
            mPickupTimeTextView.setVisibility(View.VISIBLE);
        } else {
            mPickupTimeTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setReference(String reference) {
        // A null reference is shown as "-", matching the customer name.
        mReferenceTextView.setText(Html.fromHtml(String.format(getString(R.string.my_orders_adapter_reference), reference == null ? "-" : reference)));
    }

    @Override
    public void setPrice(float price, String currency) {
        // Currency.format combines the amount with the currency code before it is placed into the
        // price template.
        mPriceTextView.setText(Html.fromHtml(String.format(getString(R.string.my_orders_adapter_price), Currency.format(currency, price))));
    }

    @Override
    public void setStatus(OrderStatus status) {
        // A null status leaves the text view untouched.
        if (status != null) {
            mOrderStatusTextView.setText(status.getLocaleValue(this));

            // The text is always the localized status, but the icon and color change only for the
            // values listed below. Any other value keeps whatever icon and color the view already
            // had.
            if (status.getValue() != null)
                switch (status.getValue()) {
                    // Completed states share the confirmed icon and color.
                    case "CONFIRMED":
                    case "FINISHED":
                    case "PAID":
                        mOrderStatusTextView.setCompoundDrawablesWithIntrinsicBounds(icConfirmed, null, null, null);
                        mOrderStatusTextView.setTextColor(colorConfirmed);
                        break;
                    // Cancellation by either party shows the cancelled icon and color.
                    case "MERCHANT_CANCELLED":
                    case "USER_CANCELLED":
                        mOrderStatusTextView.setCompoundDrawablesWithIntrinsicBounds(icCancelled, null, null, null);
                        mOrderStatusTextView.setTextColor(colorCancelled);
                        break;
                }
        }
    }

    @Override
    public void hideRepeatButton() {
        mRepeatOrderButton.setVisibility(View.GONE);
    }

    @Override
    public void setBillList(List<OrderSummaryProductDTO> products, String currency) {
        // A null or empty list is ignored, so any bill already shown stays on screen.
        if (products != null && !products.isEmpty()) {
            // The first list creates the adapter with its currency and a vertical layout manager.
            // Later calls replace only the products and keep the currency from the first call.
            if (mAdapter == null) {
                mAdapter = new ProductsListAdapter(this, products, currency);
                mBillRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                mBillRecyclerView.setAdapter(mAdapter);
            } else {
                mAdapter.setProducts(products);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void startRepeatOrderFlow(OrderDTO order, OrderConfigDTO orderConfig, List<PromotionDTO> discountPromotions, List<PromotionDTO> giftPromotions, List<PromotionDTO> rewardPromotions, List<PromotionDTO> regularPromotions, PromotionDTO firstOrderPromotion) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showPaymentDetails() {
        mPaymentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePaymentDetails() {
        mPaymentLayout.setVisibility(View.GONE);
    }

    @Override
    public void setTip(float tip, String currency) {
        mTipTextView.setText(Html.fromHtml(String.format(getString(R.string.my_payments_tip), Currency.format(currency, tip))));
    }

    @Override
    public void setKliks(long kliks) {
        // Writes a used-kliks template into the same view that showKliks fills, replacing its text
        // without changing its visibility.
        mKliksTextView.setText(Html.fromHtml(String.format(getString(R.string.my_payments_used_kliks), kliks)));
    }

    @Override
    public void setDeliveryPrice(float price, String currency, boolean isDelivery) {
        // Works like setDeliveryTime: shown only for a positive price on a delivery order. For
        // example, 2.5 with isDelivery true shows the row, while a price of 0 hides it.
        if (price > 0 && isDelivery) {
            mDeliveryPriceTextView.setText(Html.fromHtml(String.format(getString(R.string.my_orders_adapter_delivery_price), Currency.format(currency, price))));
            mDeliveryPriceTextView.setVisibility(View.VISIBLE);
        } else {
            mDeliveryPriceTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTotalPaid(float totalPaid, String currency) {
        mTotalPaidTextView.setText(Html.fromHtml(String.format(getString(R.string.my_orders_adapter_total_paid), Currency.format(currency, totalPaid))));
    }

    @Override
    public void setPaymentMethod(String paymentMethod) {
        // The method code is localized through PaymentMethod, and unlike the neighbouring setters
        // the text is not parsed as HTML.
        mPaymentMethodTextView.setText(String.format(getString(R.string.payment_method), new PaymentMethod(paymentMethod).getLocaleValue(this)));
    }

}
