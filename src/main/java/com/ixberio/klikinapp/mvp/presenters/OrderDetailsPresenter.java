/*
 * Presenter that fills an order-details screen from one OrderDTO, loads that order's payment,
 * reloads the order by id on request, and gathers the store's config and promotions to start a
 * repeat order. attachView must run before any other call, since every result goes straight to
 * mView. setOrderConfig should come before setCurrentOrder so the pickup time can use the store's
 * timezone. Each order that arrives, whether passed in or fetched by refreshOrder, goes through
 * setCurrentOrder, which then starts getPayment. mPaymentSubscription is shared by getPayment and
 * onPause, and mOrderConfig can be replaced by startRepeatOrderFlow.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;

import com.ixberio.klikinapp.domain.orders.GetOrderByIdUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;
import com.ixberio.klikinapp.model.constants.OrderStatus;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.utils.PromotionUtils;
import com.ixberio.klikinapp.mvp.views.OrderDetailsView;
import com.ixberio.klikinapp.mvp.views.View;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class OrderDetailsPresenter extends BasePresenter{

    /**
     * Null until attachView runs; every method below calls it without a check.
     */
    private OrderDetailsView mView;

    private final GetOrderByIdUsecase mGetOrderByIdUsecase;
    private final GetPaymentUsecase mGetPaymentUsecase;
    private final GetOrderConfigUsecase mGetOrderConfigUsecase;
    private final GetOrderPromotionsUsecase mGetOrderPromotionsUsecase;
    private final GetPromotionsUsecase mGetPromotionsUsecase;

    /**
     * Last order given to setCurrentOrder, possibly null; refreshOrder, getPayment and
     * startRepeatOrderFlow read its id or commerce id.
     */
    private OrderDTO mOrder;
    /**
     * Set by setOrderConfig and overwritten by startRepeatOrderFlow; while null, the pickup time
     * is formatted without a timezone.
     */
    private OrderConfigDTO mOrderConfig;
    private Context mContext;
    /**
     * Only the most recent payment load is kept here, so onPause and getPayment can cancel it.
     */
    private Subscription mPaymentSubscription;


    @Inject
    public OrderDetailsPresenter(GetOrderByIdUsecase getOrderByIdUsecase, GetPaymentUsecase getPaymentUsecase,
                                 GetOrderConfigUsecase getOrderConfigUsecase,
                                 GetOrderPromotionsUsecase getOrderPromotionsUsecase,
                                 GetPromotionsUsecase getPromotionsUseCase, Context context) {
        mGetOrderByIdUsecase = getOrderByIdUsecase;
        mGetPaymentUsecase = getPaymentUsecase;
        mGetOrderConfigUsecase = getOrderConfigUsecase;
        mGetOrderPromotionsUsecase = getOrderPromotionsUsecase;
        mGetPromotionsUsecase = getPromotionsUseCase;
        mContext = context;
    }

    @Override
    public void attachView(View view) {
        mView = (OrderDetailsView) view;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Dropping the pending payment load on pause stops setPayment or its error handler from
        // touching a paused view.
        if (mPaymentSubscription != null) {
            mPaymentSubscription.unsubscribe();
        }
    }

    public void setOrderConfig(OrderConfigDTO orderConfig) {
        mOrderConfig = orderConfig;
    }

    public void setCurrentOrder(OrderDTO order) {
        mOrder = order;

        // A null order hides the section and starts no payment load; mOrder is still set to null,
        // so a later refreshOrder does nothing.
        if (order != null) {
            mView.showOrderDetails();

            mView.setCommerceTitle(order.getCommerce().getName());
            mView.setCustomerName(order.getCustomer().getFullName());
            mView.setOrderType(order.getDelivery());
            mView.setOrderDate(order.getCreatedString());

            if (mOrderConfig != null) {
                // The timezone-aware overload needs the config, so it is used only when one has
                // been set.
                mView.setPickupTime(order.getPickupTimeString(mOrderConfig.getTimezone(), mContext));
            } else {
                mView.setPickupTime(order.getPickupTimeString());
            }
            setDeliveryTime(order);
            // The flag is true only when the delivery type is exactly "DELIVERY"; getDelivery()
            // must not be null or equals throws.
            mView.setDeliveryPrice(order.getDeliveryPrice(), order.getCurrency(),
                    order.getDelivery().equals("DELIVERY"));

            mView.setReference(order.getReference());
            mView.setPrice(order.getAmount(), order.getCurrency());
            mView.setPaymentMethod(order.getPaymentMethod());
            // A missing summary passes a null product list to the view.
            mView.setBillList(mOrder.getSummary() != null ? mOrder.getSummary().getProducts() : null,
                    order.getCurrency());

            // The raw status value is wrapped in an OrderStatus before the view gets it.
            OrderStatus status = new OrderStatus();
            status.setValue(mOrder.getStatus());
            mView.setStatus(status);

            getPayment();
        } else {
            mView.hideOrderDetails();
        }
    }

    private void setDeliveryTime(OrderDTO order) {
        // Without a duration the view gets quantity 0, unit 0 and flag false, whatever the order
        // type is.
        if (order.getDeliveryDuration() != null) {
            mView.setDeliveryTime(order.getDeliveryDuration().getQty(), order.getDeliveryDuration().getLocaleUnit(),
                    order.getDelivery().equals("DELIVERY"));
        } else {
            mView.setDeliveryTime(0, 0, false);
        }
    }

    private void getPayment() {
        mView.showProgress();
        // A load still running for an earlier call is cancelled first. On error the payment
        // section is hidden and the spinner stopped, with no message shown.
        if (mPaymentSubscription != null) {
            mPaymentSubscription.unsubscribe();
        }
        mPaymentSubscription = mGetPaymentUsecase.executeByOrderId(mOrder.getId())
                .subscribe(this::setPayment, e -> {
                    mView.hidePaymentDetails();
                    mView.hideProgress();
                });
    }

    /**
     * Runs once for each payment the use case emits, replacing the spinner with the tip, total
     * paid and kliks in the payment's currency.
     */
    private void setPayment(PaymentDTO payment) {
        mView.hideProgress();
        mView.showPaymentDetails();
        mView.setTip(payment.getTip(), payment.getCurrency());
        mView.setTotalPaid(payment.getAmount(), payment.getCurrency());
        mView.setKliks(payment.getKliks());
    }

    public void refreshOrder() {
        if (mOrder != null) {
            // Each fresh order goes back through setCurrentOrder, which reloads the payment too. A
            // failure keeps the order shown and tells the user.
            mSubscription = mGetOrderByIdUsecase.execute(mOrder.getId())
                    .subscribe(this::setCurrentOrder, e -> mView.showErrorDialog(""));
        }
    }

    /**
     * Needs mOrder and a logged-in customer in IxberioSession. The result is not stored in a
     * subscription, so onPause does not cancel it.
     */
    public void startRepeatOrderFlow() {
        mView.showProgress();
        String customerId = IxberioSession.getInstance().getCustomer().getId();
        // combineLatest emits only after all three sources have each emitted, and again whenever
        // any of them emits later. Each emission builds a new list with order promotions first,
        // then commerce promotions, and null lists are skipped. For example, 2 order promotions
        // and 3 commerce promotions give a list of 5, which is then split into five groups by
        // PromotionUtils.
        Observable.combineLatest(mGetOrderConfigUsecase.execute(mOrder.getCommerceId()),
                mGetOrderPromotionsUsecase.executeByCommerceAndCustomer(mOrder.getCommerceId(), customerId),
                mGetPromotionsUsecase.executeByCommerce(mOrder.getCommerceId()),
                (orderConfig, orderPromotions, commercePromotions) -> {
                    List<PromotionDTO> promotions = new ArrayList<>();
                    // The fetched config replaces any config set earlier, so later pickup-time
                    // formatting uses it too.
                    mOrderConfig = orderConfig;

                    if (orderPromotions != null) {
                        promotions.addAll(orderPromotions);
                    }

                    if (commercePromotions != null) {
                        promotions.addAll(commercePromotions);
                    }

                    return promotions;
                }).subscribe(promotions -> {
                    mView.hideProgress();
                    mView.startRepeatOrderFlow(mOrder, mOrderConfig,
                            PromotionUtils.filterDiscountPromotions(promotions),
                            PromotionUtils.filterGiftPromotions(promotions),
                            PromotionUtils.filterRewardPromotions(promotions),
                            PromotionUtils.filterRegularPromotions(promotions),
                            PromotionUtils.filterFirstOrderPromotions(promotions));
                },
                t -> {
                    mView.hideProgress();
                    mView.showErrorDialog("");
                });
    }
}
