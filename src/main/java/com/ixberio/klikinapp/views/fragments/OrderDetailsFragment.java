/*
 * Shows the details of one past order. The order arrives as a JSON string in the fragment
 * arguments, and onViewCreated parses it with Gson and passes it to the injected presenter. The
 * presenter then calls back the OrderDetailsView setters to fill the header rows, the bill list,
 * the payment block and the status badge. initInjector must run before initPresenter, since
 * mPresenter stays null until injection. The repeat button goes through the presenter, which calls
 * startRepeatOrderFlow back to open the cart screen, and that screen's result is handed up to the
 * host activity.
 */
package com.ixberio.klikinapp.views.fragments;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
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
import com.ixberio.klikinapp.mvp.views.OrderDetailsView;
import com.ixberio.klikinapp.views.activities.CartDetailsActivity;
import com.ixberio.klikinapp.views.adapters.ProductsListAdapter;

import java.util.List;

import javax.inject.Inject;

public class OrderDetailsFragment extends BaseFragment implements OrderDetailsView {

    /**
     * Key under which newInstance stores the order JSON and onViewCreated reads it back, so both
     * sides must use this same constant.
     */
    private static final String ARG_ORDER = "arg.order";

    /**
     * The colors and icons are resolved once, when the views are bound, and are applied only by
     * setStatus.
     */
    @BindColor(R.color.colorConfirmed)
    int colorConfirmed;

    @BindColor(R.color.colorCancelled)
    int colorCancelled;

    @BindDrawable(R.drawable.ic_booking_confirmed)
    Drawable icConfirmed;

    @BindDrawable(R.drawable.ic_booking_cancelled)
    Drawable icCancelled;

    @BindView(R.id.pending_order_date)
    TextView mDateTextView;

    @BindView(R.id.pending_order_delivery_time)
    TextView mDeliveryTimeTextView;

    @BindView(R.id.pending_order_pickup_time)
    TextView mPickupTimeTextView;

    @BindView(R.id.pending_order_reference)
    TextView mReferenceTextView;

    @BindView(R.id.pending_order_price)
    TextView mPriceTextView;

    @BindView(R.id.pending_order_type)
    TextView mTypeTextView;

    @BindView(R.id.pending_order_commerce)
    TextView mCommerceTextView;

    @BindView(R.id.payment_details_bill_recycler_view)
    RecyclerView mBillRecyclerView;

    @BindView(R.id.order_repeat_button)
    Button mRepeatOrderButton;

    @BindView(R.id.order_payment_method)
    TextView mPaymentMethodTextView;

    @BindView(R.id.order_status_text_view)
    TextView mOrderStatusTextView;

    @BindView(R.id.payments_layout)
    View mPaymentLayout;

    @BindView(R.id.payment_tip_text_view)
    TextView mTipTextView;

    @BindView(R.id.payment_used_kliks_text_view)
    TextView mKliksTextView;

    @BindView(R.id.payment_price_text_view)
    TextView mTotalPaidTextView;

    @BindView(R.id.payment_delivery_text_view)
    TextView mDeliveryPriceTextView;

    /**
     * Filled by initInjector, and null before that call.
     */
    @Inject
    OrderDetailsPresenter mPresenter;

    /**
     * Created on the first setBillList call and reused for every later one.
     */
    private ProductsListAdapter mAdapter;
    /**
     * The parsed order, set in onViewCreated and shared with the presenter through
     * setCurrentOrder.
     */
    private OrderDTO mOrder;

    /**
     * The order travels as a JSON string in the arguments, which the framework keeps across
     * fragment recreation, and onViewCreated turns it back into an OrderDTO.
     */
    public static OrderDetailsFragment newInstance(String orderJson) {
        Bundle args = new Bundle();
        args.putString(ARG_ORDER, orderJson);

        OrderDetailsFragment fragment = new OrderDetailsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up item triggers back navigation, but the method returns true for every item,
        // so all items count as handled here.
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
        }
        return true;
    }

    @Override
    void initInjector() {
        // The cast assumes the application is a IxberioApplication, which supplies the app
        // component that, together with an ActivityModule for the host activity, injects
        // mPresenter.
        IxberioApplication ixberioApplication = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(ixberioApplication.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        // The view is attached before onCreate so that anything the presenter does at creation
        // already has a view to call back.
        mPresenter.attachView(this);
        mPresenter.onCreate();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter gets the order only at this point, so anything it renders from the order
        // comes after view creation. The arguments must hold the JSON written by newInstance.
        mOrder = new Gson().fromJson(getArguments().getString(ARG_ORDER), OrderDTO.class);
        mPresenter.setCurrentOrder(mOrder);

        // Without this, onOptionsItemSelected is never called for the Up item.
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 13 is the request code used for the repeat-order cart flow
        if (requestCode == 13) {
            // Only the cart flow's result is passed on, unchanged, to the host activity, and all
            // other request codes are ignored.
            getActivity().setResult(resultCode, data);
        }
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_order_details;
    }

    @Override
    OrderDetailsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setCommerceTitle(String commerceTitle) {
        mCommerceTextView.setText(commerceTitle);
    }

    @Override
    public void setOrderType(String orderType) {
        // Every header row follows the same pattern: fill a string resource template, then parse
        // it as HTML so that markup in the template renders. Here the raw type is first turned
        // into its localized label.
        mTypeTextView.setText(Html.fromHtml(String.format(getActivity()
                .getString(R.string.my_orders_adapter_type), new OrderType(orderType).getLocaleValue(getActivity()))));
    }

    @Override
    public void setOrderDate(String date) {
        mDateTextView.setText(Html.fromHtml(String.format(getActivity()
                .getString(R.string.my_orders_adapter_date), date)));
    }

    @Override
    public void setDeliveryTime(int duration, int unitResId, boolean isDelivery) {
        // The row shows only for a delivery with a positive duration. For example, a duration of
        // 30 with a minutes unit resource fills the template with 30 and that unit's text, while
        // a duration of 0 hides the row.
        if (duration > 0 && isDelivery) {
            mDeliveryTimeTextView.setText(Html.fromHtml(String.format(getActivity()
                    .getString(R.string.average_delivery_time), duration, getString(unitResId))));
            mDeliveryTimeTextView.setVisibility(View.VISIBLE);
        } else {
            mDeliveryTimeTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPickupTime(String pickupTime) {
        // An empty pickup time hides the row, and any other value is shown through the template.
        if (!pickupTime.equals("")) {
            mPickupTimeTextView.setText(Html.fromHtml(String.format(getActivity()
                    .getString(R.string.my_orders_adapter_pickup_time), pickupTime)));
            mPickupTimeTextView.setVisibility(View.VISIBLE);
        } else {
            mPickupTimeTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setReference(String reference) {
        // A null reference is shown as "-" so that the template never receives null.
        mReferenceTextView.setText(Html.fromHtml(String.format(getActivity()
                .getString(R.string.my_orders_adapter_reference), reference == null ? "-" : reference)));
    }

    @Override
    public void setPrice(float price, String isoCode) {
        // Currency.format joins the amount with the ISO code before it goes into the template.
        mPriceTextView.setText(Html.fromHtml(String.format(getActivity().
                getString(R.string.my_orders_adapter_price), Currency.format(isoCode, price))));
    }

    @Override
    public void setBillList(List<OrderSummaryProductDTO> products, String currency) {
        // The first call sets the layout manager and the adapter, and its currency stays with that
        // adapter. Later calls only swap the product list and refresh it.
        if (mAdapter == null) {
            mAdapter = new ProductsListAdapter(getActivity(), products, currency);
            mBillRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mBillRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setProducts(products);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideRepeatButton() {
        mRepeatOrderButton.setVisibility(View.GONE);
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
    public void setTip(float tip, String currencyISO) {
        mTipTextView.setText(Html.fromHtml(String.format(getString(R.string.my_payments_tip), Currency.format(currencyISO, tip))));
    }

    @Override
    public void setCustomerName(String userName) {

    }

    @Override
    public void hideOrderDetails() {

    }

    @Override
    public void showOrderDetails() {

    }

    @Override
    public void setKliks(long kliks) {
        // The kliks count is substituted as a plain number, with no currency formatting.
        mKliksTextView.setText(Html.fromHtml(String.format(getString(R.string.my_payments_used_kliks), kliks)));
    }

    @Override
    public void setTotalPaid(float totalPaid, String currencyISO) {
        mTotalPaidTextView.setText(Html.fromHtml(String.format(getString(R.string.my_orders_adapter_total_paid),
                Currency.format(currencyISO, totalPaid))));
    }

    @Override
    public void setDeliveryPrice(float deliveryPrice, String currencyISO, boolean isDelivery) {
        // The same gate as the delivery time row applies. For example, a price of 0.0 hides the
        // row even for a delivery.
        if (deliveryPrice > 0 && isDelivery) {
            mDeliveryPriceTextView.setText(Html.fromHtml(String.format(getString(R.string.my_orders_adapter_delivery_price),
                    Currency.format(currencyISO, deliveryPrice))));
            mDeliveryPriceTextView.setVisibility(View.VISIBLE);
        } else {
            mDeliveryPriceTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setStatus(OrderStatus status) {
        // The text is always set, but the icon and color change only for the listed values. Any
        // other status keeps whatever icon and color the view already had, from the layout or an
        // earlier call.
        mOrderStatusTextView.setText(status.getLocaleValue(getActivity()));
        switch (status.getValue()) {
            case "CONFIRMED":
            case "FINISHED":
            case "PAID":
                // The icon is placed on the left of the text, and the other three sides are
                // cleared.
                mOrderStatusTextView.setCompoundDrawablesWithIntrinsicBounds(icConfirmed, null, null, null);
                mOrderStatusTextView.setTextColor(colorConfirmed);
                break;
            case "MERCHANT_CANCELLED":
            case "USER_CANCELLED":
                mOrderStatusTextView.setCompoundDrawablesWithIntrinsicBounds(icCancelled, null, null, null);
                mOrderStatusTextView.setTextColor(colorCancelled);
                break;
            default:
                break;
        }
    }

    @Override
    public void setPaymentMethod(String paymentMethod) {
        // Plain String.format without Html.fromHtml, so this template's text is shown as-is.
        mPaymentMethodTextView.setText(String.format(getString(R.string.payment_method), new PaymentMethod(paymentMethod).getLocaleValue(getActivity())));
    }

    @OnClick(R.id.order_repeat_button)
    protected void onRepeatOrderButtonClicked() {
        // The presenter gathers the config and promotions it needs, then calls
        // startRepeatOrderFlow on this view.
        mPresenter.startRepeatOrderFlow();
    }

    @Override
    public void startRepeatOrderFlow(OrderDTO order, OrderConfigDTO orderConfig, List<PromotionDTO> discountPromotions, List<PromotionDTO> giftPromotions,
                                     List<PromotionDTO> rewardPromotions, List<PromotionDTO> regularPromotions,
                                     PromotionDTO firstOrderPromotion) {
        // The request code 13 here must match the check in onActivityResult, or the cart's result
        // will not reach the host activity.
        startActivityForResult(CartDetailsActivity.createIntent(getContext(), order, orderConfig, discountPromotions,
                giftPromotions, rewardPromotions, regularPromotions, firstOrderPromotion, true), 13);
    }
}
