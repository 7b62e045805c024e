package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.ProductRequestDTO;
import com.ixberio.klikinapp.model.events.ProductAddedToCartEvent;
import com.ixberio.klikinapp.model.events.ProductRemovedFromCartEvent;
import com.ixberio.klikinapp.mvp.views.NewOrderView;
import com.ixberio.klikinapp.mvp.views.View;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Holds the cart of an order being built. The cart has one entry per unit: products are added and
 * removed through ProductAddedToCartEvent / ProductRemovedFromCartEvent, posted by the catalogue,
 * the product details screen and the cart screen, and each change updates the counter, the price
 * and the cart button of the view.
 */
public class NewOrderPresenter extends OrderPromotionsPresenter {

    private NewOrderView mView;

    private OrderDTO mOrder;

    private final List<ProductRequestDTO> mCart = new ArrayList<>();

    @Inject
    public NewOrderPresenter() {
    }

    @Override
    public void attachView(View view) {
        mView = (NewOrderView) view;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * An order that already carries products (a repeated order) starts the cart with them.
     */
    public void setOrder(OrderDTO order) {
        mOrder = order;
        mCart.clear();
        if (order != null && order.getProducts() != null) {
            mCart.addAll(order.getProducts());
        }
        updateCart();
    }

    public OrderDTO getOrder() {
        return mOrder;
    }

    public List<ProductRequestDTO> getCart() {
        return mCart;
    }

    /**
     * The product ids of the cart, an id repeated once per unit.
     */
    public List<String> getAlreadyChoosenIds() {
        List<String> ids = new ArrayList<>();
        for (ProductRequestDTO product : mCart) {
            ids.add(product.getId());
        }
        return ids;
    }

    public String getCurrency() {
        return mConfig != null ? mConfig.getCurrency() : null;
    }

    public void showCart() {
        mOrder.setProducts(new ArrayList<>(mCart));
        mView.showOrderDetails(mConfig, mOrder, mDiscountPromotions, mGiftPromotions, mRewardPromotions,
                mRegularPromotions, mFirstOrderPromotion);
    }

    private void updateCart() {
        float total = 0f;
        for (ProductRequestDTO product : mCart) {
            total += product.getPrice() + product.getExtrasPrices() + product.getOptionsPrices();
        }
        mView.updateCounter(mCart.size());
        // The view formats minor units (cents); cart prices are in major units.
        mView.updatePrice(Math.round(total * 100), getCurrency());
        if (mCart.isEmpty()) {
            mView.hideDetailsButton();
        } else {
            mView.showDetailsButton();
        }
    }

    /*==============================
    =            Events            =
    ==============================*/

    @Subscribe
    public void onEvent(ProductAddedToCartEvent event) {
        mCart.add(event.getProduct());
        updateCart();
    }

    /**
     * Removes one unit of the same product with the same options, extras and comments; the cart
     * screen posts copies of the cart's products, so equal content is matched, not identity.
     */
    @Subscribe
    public void onEvent(ProductRemovedFromCartEvent event) {
        for (int i = 0; i < mCart.size(); i++) {
            if (isSameProduct(mCart.get(i), event.getProduct())) {
                mCart.remove(i);
                break;
            }
        }
        updateCart();
    }

    public static boolean isSameProduct(ProductRequestDTO a, ProductRequestDTO b) {
        return a == b || (a != null && b != null
                && equal(a.getId(), b.getId())
                && equal(a.getOptionsString(), b.getOptionsString())
                && equal(a.getExtrasString(), b.getExtrasString())
                && equal(a.getComments(), b.getComments()));
    }

    private static boolean equal(String a, String b) {
        return a == null ? (b == null || b.isEmpty()) : a.equals(b) || (a.isEmpty() && b == null);
    }
}
