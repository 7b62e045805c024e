/*
 * Presents a customer's orders in two tabs, active and history, and gathers what the view needs to
 * repeat a past order. searchOrders loads every order of the session customer through the orders
 * usecase. It filters the orders by status, delivery mode and time against the current clock, then
 * passes the result to the attached view. startRepeatOrderFlow combines the commerce's order
 * configuration with two promotion lists and sorts the promotions into buckets by type and
 * subtype. It then hands the order, the configuration and the buckets to the view. attachView must
 * run first, since every path calls the view.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.annimon.stream.Stream;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrdersUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.views.MyOrdersListView;
import com.ixberio.klikinapp.mvp.views.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class MyOrdersListPresenter extends BasePresenter {

    private final GetOrdersUsecase mGetOrdersUsecase;
    private final GetOrderConfigUsecase mGetOrderConfigUsecase;
    private final GetOrderPromotionsUsecase mGetOrderPromotionsUsecase;
    private final GetPromotionsUsecase mGetPromotionsUsecase;

    /**
     * Set only through attachView; package-private.
     */
    MyOrdersListView mView;

    @Inject
    public MyOrdersListPresenter(final GetOrdersUsecase getOrdersUsecase,
                                 final GetOrderConfigUsecase getOrderConfigUsecase,
                                 final GetOrderPromotionsUsecase getOrderPromotionsUsecase,
                                      final GetPromotionsUsecase getPromotionsUsecase) {
        this.mGetOrdersUsecase = getOrdersUsecase;
        this.mGetOrderConfigUsecase = getOrderConfigUsecase;
        this.mGetOrderPromotionsUsecase = getOrderPromotionsUsecase;
        this.mGetPromotionsUsecase = getPromotionsUsecase;
    }

    @Override
    public void attachView(View v) {
        mView = (MyOrdersListView) v;
    }

    /**
     * No cutoff is stored here; each filter reads the clock per order, so "now" advances slightly
     * while a list is being filtered.
     */
    public void searchOrders(boolean pending) {
        mView.showProgress();

        if (pending) {
            getActiveOrders();
        } else {
            getOldOrders();
        }
    }

    private void getActiveOrders() {
        mSubscription = mGetOrdersUsecase.executeByCustomer(IxberioSession.getInstance().getCustomer().getId())
                .flatMap(list -> {
                    // A null list becomes an empty stream, so toList emits an empty list and the
                    // no-items branch runs.
                    if (list != null)
                        return Observable.from(list);
                    else
                        return Observable.from(new ArrayList<>());
                })
                .filter(orderDTO -> {
                    // Only confirmed or paid orders can be active; pending-payment orders go to no
                    // tab and every other status goes to history.
                    if (orderDTO.getStatus().equals("CONFIRMED") || orderDTO.getStatus().equals("PAID")) {
                        // A take-away order with a pickup time stays active until that time
                        // passes.
                        if (orderDTO.getPickupTime() != null && orderDTO.getDelivery().equals("TAKE_AWAY")) {
                            return orderDTO.getPickupTime().getTime() >= Calendar.getInstance().getTimeInMillis();
                        } else if (orderDTO.getDelivery().equals("DELIVERY")) {
                            // Example: with a delivery time of 45 minutes at 12:00, an order
                            // created at 11:30 is active because 11:30 is not before 11:15; one
                            // created at 11:00 is not. The long cast before multiplying keeps the
                            // minutes-to-milliseconds product in long arithmetic.
                            return orderDTO.getCreated().getTime() >= (Calendar.getInstance().getTimeInMillis() - ((long) orderDTO.getDeliveryTime() * 60 * 1000));
                        } else {
                            // Other delivery modes, and take-away orders without a pickup time,
                            // are compared by creation time against now.
                            return orderDTO.getCreated().getTime() >= Calendar.getInstance().getTimeInMillis();
                        }
                    } else return false;
                })
                .toList()
                .subscribe(
                        list -> {
                            mView.hideProgress();

                            if (list != null && list.size() > 0) {
                                showList(list);
                            } else {
                                mView.showNoItemsMessage(true);
                                mView.hideList();
                            }
                        },
                        throwable -> showError());
    }

    private void getOldOrders() {
        mSubscription = mGetOrdersUsecase.executeByCustomer(IxberioSession.getInstance().getCustomer().getId())
                .flatMap(list -> {
                    if (list != null)
                        return Observable.from(list);
                    else
                        return Observable.from(new ArrayList<>());
                })
                .filter(orderDTO -> {
                    // Orders awaiting payment are kept out of history, and the active filter
                    // rejects them as well, so they appear in neither tab.
                    if (orderDTO.getStatus().equals("PENDING_PAYMENT"))
                        return false;

                    // For confirmed or paid orders the time tests are the strict negation of the
                    // active ones, so each such order lands in exactly one tab. All remaining
                    // statuses go to history.
                    if (orderDTO.getStatus().equals("CONFIRMED") || orderDTO.getStatus().equals("PAID")) {
                        if (orderDTO.getPickupTime() != null && orderDTO.getDelivery().equals("TAKE_AWAY")) {
                            return orderDTO.getPickupTime().getTime() < Calendar.getInstance().getTimeInMillis();
                        } else if (orderDTO.getDelivery().equals("DELIVERY")) {
                            return orderDTO.getCreated().getTime() < (Calendar.getInstance().getTimeInMillis() - ((long) orderDTO.getDeliveryTime() * 60 * 1000));
                        } else {
                            return orderDTO.getCreated().getTime() < Calendar.getInstance().getTimeInMillis();
                        }
                    } else return true;
                })
                .toList()
                .subscribe(
                        list -> {
                            mView.hideProgress();

                            if (list != null && list.size() > 0) {
                                showList(list);
                            } else {
                                // The history tab passes false to showNoItemsMessage, where the
                                // active tab passes true.
                                mView.showNoItemsMessage(false);
                                mView.hideList();
                            }
                        },
                        throwable -> showError());
    }

    private void showList(List<OrderDTO> list) {
        mView.showList();
        mView.updateList(list);
        mView.hideNoItemsMessage();
    }

    private void showError() {
        mView.hideProgress();
        mView.showErrorDialog("");
    }

    public void startRepeatOrderFlow(OrderDTO orderDTO) {
        mView.showProgress();

        // The buckets below are filled inside the subscriber lambda, so they are declared here as
        // effectively final locals.
        String customerId = IxberioSession.getInstance().getCustomer().getId();
        List<PromotionDTO> regularPromotions = new ArrayList<>();
        List<PromotionDTO> discountPromotions = new ArrayList<>();
        List<PromotionDTO> giftPromotions = new ArrayList<>();
        List<PromotionDTO> rewards = new ArrayList<>();
        // we will assume only one first order promotion is available
        final PromotionDTO[] firstOrderPromotion = { null };

        // combineLatest calls the combiner only after each of the three sources has emitted. An
        // error from any of them goes to the error handler below.
        Observable.combineLatest(
                mGetOrderConfigUsecase.execute(orderDTO.getCommerceId()),
                mGetOrderPromotionsUsecase.executeByCommerceAndCustomer(orderDTO.getCommerceId(), customerId),
                mGetPromotionsUsecase.executeByCommerce(orderDTO.getCommerceId()),
                (orderConfiguration, listOrderPromotions, listPromotions) -> {
                    // Order-specific and general promotions are merged into one list; a null
                    // source list is skipped rather than added.
                    List<PromotionDTO> applicablePromotions = new ArrayList<>();
                    if (listOrderPromotions != null) applicablePromotions.addAll(listOrderPromotions);
                    if (listPromotions != null) applicablePromotions.addAll(listPromotions);

                    return new RepeatOrderFlowParams(applicablePromotions, orderConfiguration);
                })
                .subscribe(resp -> {
                    List<PromotionDTO> promotions = resp.getPromotions();
                    OrderConfigDTO orderConfig = resp.getOrderConfig();

                    if (promotions != null && !promotions.isEmpty()) {
                        // A promotion whose type is neither PROMOTION nor REWARD, or whose
                        // PROMOTION subtype is not listed, falls into no bucket and is dropped.
                        Stream.of(promotions).forEach(promotion -> {
                            switch (promotion.getType()) {
                                case "PROMOTION":
                                    switch (promotion.getSubtype()) {
                                        // Snack and regular promotions share one bucket.
                                        case "PROMOTION_SNACK":
                                        case "PROMOTION_REGULAR":
                                            regularPromotions.add(promotion);
                                            break;
                                        case "PROMOTION_ORDER_FIRST":
                                            // The one-element array lets the lambda store the
                                            // result; if several such promotions arrive, the last
                                            // one processed replaces the earlier ones.
                                            firstOrderPromotion[0] = promotion;
                                            break;
                                        case "PROMOTION_ORDER_DISCOUNT":
                                            discountPromotions.add(promotion);
                                            break;
                                        case "PROMOTION_ORDER_GIFT":
                                            giftPromotions.add(promotion);
                                            break;
                                    }
                                    break;
                                case "REWARD":
                                    rewards.add(promotion);
                                    break;
                            }
                        });
                    }

                    mView.hideProgress();
                    // Buckets that received nothing are passed as empty lists, and a missing
                    // first-order promotion is passed as null.
                    mView.startRepeatOrderFlow(orderDTO, orderConfig, discountPromotions, giftPromotions,
                            rewards, regularPromotions, firstOrderPromotion[0]);
                }, throwable -> {
                    mView.hideProgress();
                    mView.showErrorDialog("");
                });
    }

    /**
     * Pairs the merged promotions with the order configuration so the combineLatest combiner can
     * return a single value.
     */
    private class RepeatOrderFlowParams {
        private List<PromotionDTO> mPromotions;
        private OrderConfigDTO mOrderConfig;

        public RepeatOrderFlowParams(List<PromotionDTO> promotions, OrderConfigDTO orderConfig) {
            mPromotions = promotions;
            mOrderConfig = orderConfig;
        }

        public List<PromotionDTO> getPromotions() {
            return mPromotions;
        }

        public void setPromotions(List<PromotionDTO> promotions) {
            this.mPromotions = promotions;
        }

        public OrderConfigDTO getOrderConfig() {
            return mOrderConfig;
        }

        public void setOrderConfig(OrderConfigDTO orderConfig) {
            this.mOrderConfig = orderConfig;
        }
    }
}
