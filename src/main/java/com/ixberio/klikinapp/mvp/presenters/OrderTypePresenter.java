/*
 * Presenter for the screen that picks how an order is served: delivery, take-away or on-site.
 * setCurrentCommerceAndConfig must run first, after attachView. It shows only the order-type
 * buttons the config enables, starts a fresh OrderDTO and loads promotions. Each start…Flow method
 * checks slot availability, records the type and asks the view for the next input. The view then
 * calls checkZip, checkDeliveryArea or continueFlow, and continueFlow either returns the choice to
 * a caller (change mode) or starts the order flow with the order, config and promotion groups
 * gathered here.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;
import android.text.Html;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.orders.GetOrderSlotsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.CustomerRequestDTO;
import com.ixberio.klikinapp.model.entities.DeliveryAreaDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.utils.PromotionUtils;
import com.ixberio.klikinapp.mvp.views.OrderTypeView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.SlotsUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class OrderTypePresenter extends BasePresenter{

    private OrderTypeView mView;

    /**
     * These start empty, so a continueFlow call made before promotions arrive passes empty lists.
     * initPromotions replaces them.
     */
    private List<PromotionDTO> mDiscountPromotions = new ArrayList<>();
    private List<PromotionDTO> mGiftPromotions = new ArrayList<>();
    private List<PromotionDTO> mRewardPromotions = new ArrayList<>();
    private List<PromotionDTO> mRegularPromotions = new ArrayList<>();
    /**
     * Stays null unless the promotion filter finds a first-order promotion.
     */
    private PromotionDTO mFirstOrderPromotion;

    private final GetOrderPromotionsUsecase mGetOrderPromotionsUsecase;
    private final GetOrderSlotsUsecase mGetOrderSlotsUsecase;
    private final GetPromotionsUsecase mGetPromotionsUsecase;

    private Subscription mGetPromotionsSubscription;
    private Subscription mGetSlotsSubscription;

    private OrderConfigDTO mOrderConfig;
    private CommerceRequestDTO mCommerce;
    private OrderDTO mOrder;
    /**
     * When true, continueFlow hands the choice back through returnResult instead of starting a new
     * order.
     */
    private boolean mChangeMode;

    @Inject
    public OrderTypePresenter(GetOrderPromotionsUsecase getOrderPromotionsUsecase,
                              GetOrderSlotsUsecase getOrderSlotsUsecase, GetPromotionsUsecase getPromotionsUseCase) {
        mGetOrderPromotionsUsecase = getOrderPromotionsUsecase;
        mGetOrderSlotsUsecase = getOrderSlotsUsecase;
        mGetPromotionsUsecase = getPromotionsUseCase;
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mGetPromotionsSubscription != null) {
            mGetPromotionsSubscription.unsubscribe();
        }

        if (mGetSlotsSubscription != null) {
            mGetSlotsSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        mView = (OrderTypeView) view;
    }

    public void setCurrentCommerceAndConfig(CommerceRequestDTO commerce, OrderConfigDTO config, boolean isChangeMode) {
        mCommerce = commerce;
        mOrderConfig = config;
        // Must run after mOrderConfig is assigned because it reads the config, and needs an
        // attached view.
        checkAvailableOptions();
        // Each call starts a new order, discarding the type, area and customer chosen before.
        mOrder = new OrderDTO();
        mOrder.setCommerce(mCommerce);
        mOrder.setCommerceId(mCommerce.getId());
        mChangeMode = isChangeMode;
        initPromotions();
    }

    private void initPromotions() {
        // The subscription is kept so onPause can cancel it. Both lists are merged on each
        // emission with order promotions first, and nulls are skipped. The session must hold a
        // logged-in customer, since its id is read at once. On error, null is passed to the list
        // handler in place of a list.
        mGetPromotionsSubscription = Observable.combineLatest(mGetOrderPromotionsUsecase
                        .executeByCommerceAndCustomer(mCommerce.getId(),
                        IxberioSession.getInstance().getCustomer().getId()),
                mGetPromotionsUsecase.executeByCommerce(mCommerce.getId()),
                (orderPromotions, commercePromotions) -> {
                    List<PromotionDTO> allPromotions = new ArrayList<>();

                    if (orderPromotions != null) {
                        allPromotions.addAll(orderPromotions);
                    }

                    if (commercePromotions != null) {
                        allPromotions.addAll(commercePromotions);
                    }

                    return allPromotions;
                })
                .subscribe(this::initPromotions,
                        t -> initPromotions(null));
    }

    private void initPromotions(List<PromotionDTO> promotions) {
        // Only one discount banner is offered: a first-order promotion wins, and the daily
        // discount is used only when none is found.
        mFirstOrderPromotion = PromotionUtils.filterFirstOrderPromotions(promotions);
        mDiscountPromotions = PromotionUtils.filterDiscountPromotions(promotions);
        mGiftPromotions = PromotionUtils.filterGiftPromotions(promotions);
        mRegularPromotions = PromotionUtils.filterRegularPromotions(promotions);
        mRewardPromotions = PromotionUtils.filterRewardPromotions(promotions);

        if (mFirstOrderPromotion != null) {
            setFirstOrderDiscount(mFirstOrderPromotion);
        } else {
            setDailyDiscount();
        }
    }

    private void setFirstOrderDiscount(PromotionDTO discount) {
        int firstOrderDiscount = discount.getOrderFirstDiscount();

        // Only percentages from 1 to 100 are shown; for example 0 or 150 shows nothing.
        if (firstOrderDiscount > 0 && firstOrderDiscount <= 100) {
            mView.showDiscount(firstOrderDiscount, R.string.new_order_first_order_discount);
        }
    }

    private void setDailyDiscount() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());

        // Calendar numbers days from Sunday = 1 to Saturday = 7, and that number is passed as is
        // to getDiscountByDay.
        int day = cal.get(Calendar.DAY_OF_WEEK);
        int discount = mOrderConfig.getDailyDiscounts().getDiscountByDay(day);

        if (discount > 0 && discount <= 100) {
            mView.showDiscount(discount, R.string.new_order_daily_discount);
        }
    }

    public void checkZip(Context context, String zip) {
        // A zip is accepted if it is listed exactly, if the list holds a bare "*", or if it
        // matches a prefix pattern. For example, the pattern "28*" accepts "28013".
        if (mOrderConfig.getDeliveryAreaZips().contains(zip)
                || mOrderConfig.getDeliveryAreaZips().contains("*")
                || isValidCode(mOrderConfig.getDeliveryAreaZips(), zip)) {
            mOrder.setDelivery("DELIVERY");
            mOrder.setDeliveryArea(mOrderConfig.getDeliveryArea(zip));
            mOrder.setSelectedZip(zip);
            // Delivery needs no name, phone or table at this point, so empty strings are passed.
            continueFlow("", "", "");
        } else {
            mView.showErrorDialog(context.getString(R.string.zip_unavailable));
        }
    }

    public void checkDeliveryArea(Context context, DeliveryAreaDTO deliveryArea) {
        mOrder.setDelivery("DELIVERY");
        // The chosen area's code is used to look up the area in the config, so the stored area
        // comes from the config.
        mOrder.setDeliveryArea(mOrderConfig.getDeliveryArea(deliveryArea.getCode()));
        continueFlow("", "", "");
    }

    // Matches zip codes against wildcard patterns, where the part before "*" is a required prefix
    private boolean isValidCode(List<String> zips, String zip) {
        for (String zipCode: zips) {
            // Only text before the first "*" counts, and anything after it is ignored. Entries
            // without "*" are skipped here because exact matches are handled by the caller. zip
            // must not be null.
            int position = zipCode.indexOf("*");
            if (position != -1
                    && zip.startsWith(zipCode.substring(0, position))) {
                return true;
            }
        }

        return false;
    }

    public void startDeliveryFlow() {
        // The slots subscription is shared by all three flows; starting another flow replaces it,
        // and onPause cancels only the latest one. A null slots result does nothing.
        mGetSlotsSubscription = mGetOrderSlotsUsecase.execute(mCommerce.getId(), "DELIVERY")
                .subscribe(orderSlotsDTO -> {
                    if (orderSlotsDTO != null) {
                        if (orderSlotsDTO.isAvailable()) {
                            mOrder.setDelivery("DELIVERY");

                            // A switch on a null string throws. Area types other than "ZIP" and
                            // "AREA" open no dialog, but delivery stays recorded on the order.
                            switch (mOrderConfig.getDeliveryAreaType()) {
                                case "ZIP":
                                    mView.showZipDialog();
                                    break;
                                case "AREA":
                                    mView.showDeliveryAreasDialog();
                                    break;
                            }
                        } else {
                            // When no slot is open, the order-type's available hours are put into
                            // the no_order_type text, parsed as HTML and flattened to plain text
                            // for the dialog.
                            mView.showErrorDialog(Html.fromHtml(String
                                    .format(IxberioApplication.getContext()
                                            .getString(R.string.no_order_type),
                                            SlotsUtils.getAvailabeHours(mOrderConfig.getSlots(),
                                                    "DELIVERY"))).toString());
                        }
                    }
                }, error -> mView.showErrorDialog(""));
    }

    public void startOnSiteFlow() {
        mGetSlotsSubscription = mGetOrderSlotsUsecase.execute(mCommerce.getId(), "ON_SITE")
                .subscribe(orderSlotsDTO -> {
                    if (orderSlotsDTO != null) {
                        if (orderSlotsDTO.isAvailable()) {
                            mOrder.setDelivery("ON_SITE");
                            // The dialog is told whether the store accepts table numbers.
                            mView.showTableDialog(mOrderConfig.isTableNumberAvailable());
                        } else {
                            mView.showErrorDialog(Html.fromHtml(String
                                    .format(IxberioApplication.getContext()
                                            .getString(R.string.no_order_type),
                                            SlotsUtils.getAvailabeHours(mOrderConfig.getSlots(),
                                                    "ON_SITE"))).toString());
                        }
                    }
                }, error -> mView.showErrorDialog(""));
    }

    public void startTakeAwayFlow() {
        mGetSlotsSubscription = mGetOrderSlotsUsecase.execute(mCommerce.getId(), "TAKE_AWAY")
                .subscribe(orderSlotsDTO -> {
                    if (orderSlotsDTO != null) {
                        if (orderSlotsDTO.isAvailable()) {
                            mOrder.setDelivery("TAKE_AWAY");
                            mView.showNameDialog();
                        } else {
                            mView.showErrorDialog(Html.fromHtml(String
                                    .format(IxberioApplication.getContext()
                                            .getString(R.string.no_order_type),
                                            SlotsUtils.getAvailabeHours(mOrderConfig.getSlots(),
                                                    "TAKE_AWAY"))).toString());
                        }
                    }
                }, error -> mView.showErrorDialog(""));
    }

    public void continueFlow(String name, String phone, String tableNumber) {
        // Each call replaces the table number and the customer, so the last call's values are the
        // ones used.
        mOrder.setTableNumber(tableNumber);

        setNameAndPhone(name, phone);

        // Change mode returns only the delivery type, name and table number; phone and promotions
        // are not passed back.
        if (mChangeMode) {
            mView.returnResult(mOrder.getDelivery(), name, tableNumber);
        } else {
            mView.startOrderFlow(mOrder, mOrderConfig, mDiscountPromotions, mGiftPromotions,
                    mRewardPromotions, mRegularPromotions, mFirstOrderPromotion);
        }
    }

    private void checkAvailableOptions() {
        if (mOrderConfig.isDeliveryEnabled()) {
            mView.showDeliveryButton();
        } else {
            mView.hideDeliveryButton();
        }

        if (mOrderConfig.isTakeAwayEnabled()) {
            mView.showTakeAwayButton();
        } else {
            mView.hideTakeAwayButton();
        }

        if (mOrderConfig.isOnSiteEnabled()) {
            mView.showOnSiteButton();
        } else {
            mView.hideOnSiteButton();
        }
    }

    private void setName(String name) {
        CustomerRequestDTO customer = new CustomerRequestDTO();
        customer.setFullName(name);
        mOrder.setCustomer(customer);
    }

    /**
     * A new customer object is built each time, replacing any customer already on the order.
     */
    private void setNameAndPhone(String name, String phone) {
        CustomerRequestDTO customer = new CustomerRequestDTO();
        customer.setFullName(name);
        customer.setPhone(phone);
        mOrder.setCustomer(customer);
    }
}
