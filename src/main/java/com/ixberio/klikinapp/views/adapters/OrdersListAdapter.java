/*
 * Shows a list of orders in a RecyclerView. The adapter inflates one row layout per holder and, on
 * each bind, hands the order at that position to the holder, which fills the row's texts and
 * status styling from it. Holders are inner classes, so they read the adapter's context and
 * callbacks directly. The details button opens OrderDetailsActivity for the bound order, and the
 * repeat-order button reports the bound order back through Callbacks. setOrders only swaps the
 * list reference, so the rows change once the caller notifies the adapter.
 */
package com.ixberio.klikinapp.views.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.constants.OrderStatus;
import com.ixberio.klikinapp.model.constants.OrderType;
import com.ixberio.klikinapp.model.constants.PaymentMethod;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.views.activities.OrderDetailsActivity;

import java.util.List;

/**
 * adapter used to show list of pending orders
 */
public class OrdersListAdapter extends RecyclerView.Adapter<OrdersListAdapter.OrderHolder> {

    /**
     * Used to inflate rows, to resolve strings and colours, and as the launcher for the details
     * screen.
     */
    private Context mContext;
    private List<OrderDTO> mOrders;
    private Callbacks mCallbacks;

    /**
     * Implemented by the hosting screen; it may be null, in which case repeat-order taps do
     * nothing.
     */
    public interface Callbacks {
        void onRepeatOrderSelected(OrderDTO order);
    }

    public OrdersListAdapter(Context context, List<OrderDTO> orders, Callbacks callbacks) {
        mContext = context;
        mOrders = orders;
        mCallbacks = callbacks;
    }

    @Override
    public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent without attaching gives the row layout params from the RecyclerView and
        // leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_list_item, parent, false);
        return new OrderHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderHolder holder, int position) {
        // Holders are reused, so bindOrder must set or reset every view that varies between
        // orders; for the optional rows it does this by choosing VISIBLE or GONE in both branches.
        holder.bindOrder(mOrders.get(position));
    }

    @Override
    public int getItemCount() {
        // Assumes a non-null list; a null list from the constructor or setOrders makes this throw.
        return mOrders.size();
    }

    /**
     * Only replaces the reference; the RecyclerView keeps showing the old rows until
     * notifyDataSetChanged or another notify call is made.
     */
    public void setOrders(List<OrderDTO> orders) {
        mOrders = orders;
    }

    /**
     * Non-static so it can use the adapter's mContext and mCallbacks, which means each holder
     * keeps a reference to its adapter.
     */
    protected class OrderHolder extends RecyclerView.ViewHolder {

        @BindColor(R.color.colorConfirmed)
        int colorConfirmed;
        @BindColor(R.color.colorCancelled)
        int colorCancelled;

        @BindDrawable(R.drawable.ic_booking_confirmed)
        Drawable icConfirmed;
        @BindDrawable(R.drawable.ic_booking_cancelled)
        Drawable icCancelled;

        @BindView(R.id.pending_order_commerce)
        TextView mCommerceTextView;
        @BindView(R.id.pending_order_type)
        TextView mTypeTextView;
        @BindView(R.id.pending_order_date)
        TextView mDateTextView;
        @BindView(R.id.pending_order_reference)
        TextView mReferenceTextView;
        @BindView(R.id.pending_order_price)
        TextView mPriceTextView;
        @BindView(R.id.pending_order_delivery_time)
        TextView mDeliveryTimeTextView;
        @BindView(R.id.pending_order_pickup_time)
        TextView mPickupTimeTextView;
        @BindView(R.id.delivery_price_text_view)
        TextView mDeliveryPriceTextView;
        @BindView(R.id.order_status_text_view)
        TextView mStatusTextView;
        @BindView(R.id.order_payment_method)
        TextView mPaymentMethodTextView;

        @BindView(R.id.adapter_order_details_button)
        Button mDetailsButton;

        /**
         * The order currently shown in this row; both buttons read it at click time, so a reused
         * holder acts on its latest order.
         */
        private OrderDTO mOrder;

        public OrderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Texts are built from string resources used as format templates, and most results pass
         * through Html.fromHtml, so those templates can carry markup; the order must have a
         * commerce because its name is read without a null check.
         */
        public void bindOrder(final OrderDTO order) {
            mOrder = order;
            mCommerceTextView.setText(mOrder.getCommerce().getName());
            mTypeTextView.setText(Html.fromHtml(String.format(
                    mContext.getString(R.string.my_orders_adapter_type),
                    new OrderType(mOrder.getDelivery()).getLocaleValue(mContext))));
            mDateTextView.setText(Html.fromHtml(String.format(
                    mContext.getString(R.string.my_orders_adapter_date),
                    mOrder.getCreatedString())));
            // A missing reference shows as a dash instead of the word null that formatting a null
            // with %s would print.
            mReferenceTextView.setText(Html.fromHtml(String.format(
                    mContext.getString(R.string.my_orders_adapter_reference),
                    (mOrder.getReference() == null ? "-" : mOrder.getReference()))));
            mPriceTextView.setText(Html.fromHtml(String.format(
                    mContext.getString(R.string.my_orders_adapter_price),
                    Currency.format(mOrder.getCurrency(), mOrder.getAmount()))));
            // Unlike the other rows, this text does not pass through Html.fromHtml, so any markup
            // in the payment_method template would show as literal characters.
            mPaymentMethodTextView.setText(String.format(mContext.getString(R.string.payment_method), new PaymentMethod(order.getPaymentMethod()).getLocaleValue(mContext)));
            // A delivery price of 0 hides the row, and setting visibility in both branches clears
            // a price left over from the order this holder showed before.
            if (order.getDeliveryPrice() > 0) {
                mDeliveryPriceTextView.setText(Html.fromHtml(String.format(
                        mContext.getString(R.string.my_orders_adapter_delivery_price),
                        Currency.format(mOrder.getCurrency(), mOrder.getDeliveryPrice()))));
                mDeliveryPriceTextView.setVisibility(View.VISIBLE);
            } else
                mDeliveryPriceTextView.setVisibility(View.GONE);
            // Visibility depends only on getDeliveryTime, while the shown quantity and the unit's
            // string resource id both come from getDeliveryDuration.
            if (order.getDeliveryTime() > 0) {
                mDeliveryTimeTextView.setText(Html.fromHtml(String.format(
                        mContext.getString(R.string.average_delivery_time),
                        mOrder.getDeliveryDuration().getQty(),
                        mContext.getString(mOrder.getDeliveryDuration().getLocaleUnit()))));
                mDeliveryTimeTextView.setVisibility(View.VISIBLE);
            } else {
                mDeliveryTimeTextView.setVisibility(View.GONE);
            }

            // getPickupTimeString must not return null because equals is called on it; an empty
            // string hides the pickup row.
            if (!order.getPickupTimeString().equals("")) {
                mPickupTimeTextView.setText(Html.fromHtml(String.format(
                        mContext.getString(R.string.my_orders_adapter_pickup_time),
                        mOrder.getPickupTimeString())));
                mPickupTimeTextView.setVisibility(View.VISIBLE);
            } else {
                mPickupTimeTextView.setVisibility(View.GONE);
            }

            // The label text comes from OrderStatus, while the colour and icon below are chosen
            // from the raw status string.
            String orderStatusString = mOrder.getStatus();
            OrderStatus orderStatus = new OrderStatus();
            orderStatus.setValue(orderStatusString);
            mStatusTextView.setText(orderStatus.getLocaleValue(mContext));

            // Statuses outside these two groups show no icon and the pending colour, so a recycled
            // view keeps nothing of its last order. A null status throws on the switch.
            switch (orderStatusString) {
                // Matching is exact and case-sensitive, so for example "paid" falls to the default
                // branch and shows in the accent colour with no icon.
                case "CONFIRMED":
                case "FINISHED":
                case "PAID":
                    mStatusTextView.setCompoundDrawablesWithIntrinsicBounds(icConfirmed, null, null, null);
                    mStatusTextView.setTextColor(colorConfirmed);
                    break;
                case "MERCHANT_CANCELLED":
                case "USER_CANCELLED":
                case "REFUSED_PAYMENT":
                    mStatusTextView.setCompoundDrawablesWithIntrinsicBounds(icCancelled, null, null, null);
                    mStatusTextView.setTextColor(colorCancelled);
                    break;
                default:
                    mStatusTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    mStatusTextView.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccentLight));
                    break;
            }

            // A new listener replaces the previous one on every bind and reads mOrder when tapped;
            // with an Activity context it uses request code 14, so the result returns to that
            // activity's onActivityResult. The Activity check tests the context's own class, so a
            // wrapper around an activity takes the plain startActivity path.
            mDetailsButton.setOnClickListener(view -> {
                // If parent is an activity, then we use startActivityForResult()
                if (Activity.class.isAssignableFrom(mContext.getClass())) {
                    ((Activity) mContext).startActivityForResult(
                            OrderDetailsActivity.newIntent(mContext, mOrder),
                            14);
                } else {
                    // If parent is not an activity, then we use normal startActivity()
                    mContext.startActivity(OrderDetailsActivity.newIntent(mContext, mOrder));
                }
            });
        }

        @OnClick(R.id.adapter_order_repeat_order_button)
        public void onRepeatOrderClicked() {
            // Sends the order last bound to this holder; with no callbacks the tap is ignored.
            if (mCallbacks != null)
                mCallbacks.onRepeatOrderSelected(mOrder);
        }

    }

}
