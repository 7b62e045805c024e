/*
 * Drives the first catalogue screen of an order. The code needs attachView first, then setOrder,
 * setConfig and setCommerceId in that order. setConfig stores the order type and shows the
 * delivery minimums. setCommerceId then uses that type to load the categories into the grid.
 * Picking a category opens its products with the same order type and its subcategories.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.orders.GetProductCategoriesUsecase;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.ixberio.klikinapp.mvp.views.OrderCategoriesView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.views.adapters.ProductCategoriesListAdapter;

import javax.inject.Inject;

/**
 * Presenter for the root catalogue of an order: loads the commerce's product categories for the
 * order type and, for delivery orders, shows the minimum amount and the free-delivery threshold.
 */
public class OrderCategoriesPresenter extends BasePresenter implements ProductCategoriesListAdapter.Callbacks {

    private OrderCategoriesView mView;
    private final GetProductCategoriesUsecase mGetProductCategoriesUsecase;

    private OrderDTO mOrder;
    private OrderConfigDTO mConfig;
    /**
     * Set by setConfig and read by setCommerceId and onCategorySelected. It stays null until
     * setConfig runs.
     */
    private String mOrderType;

    @Inject
    public OrderCategoriesPresenter(GetProductCategoriesUsecase getProductCategoriesUsecase) {
        mGetProductCategoriesUsecase = getProductCategoriesUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (OrderCategoriesView) view;
    }

    public void setOrder(OrderDTO order) {
        mOrder = order;
    }

    /**
     * Needs setOrder first: the delivery area of the order decides the minimums shown.
     */
    public void setConfig(OrderConfigDTO config, String orderType) {
        mConfig = config;
        mOrderType = orderType;

        // Minimums are shown only for a delivery order that has a config. For any other type the
        // values are still stored, but nothing is shown.
        if (config != null && "DELIVERY".equals(orderType)) {
            // Without an order, the config is asked with a null area. A minimum of 0 or less shows
            // nothing; for example, 1500 is shown with the config's currency.
            int minimum = config.getMinAmountDelivery(mOrder != null ? mOrder.getDeliveryArea() : null);
            if (minimum > 0) {
                mView.showMinimumPriceForDelivery(minimum, config.getCurrency());
            }
            Integer freeDelivery = config.getFreeDeliveryMinAmount(mOrder != null ? mOrder.getDeliveryArea() : null);
            // A null threshold leaves the free-delivery message hidden.
            if (freeDelivery != null) {
                mView.showMinimumAmountForFreeDelivery(freeDelivery, config.getCurrency());
            }
        }
    }

    /**
     * Starts loading the categories.
     */
    public void setCommerceId(String commerceId) {
        mView.showProgress();
        // Reads the order type stored by setConfig, so calling this before setConfig sends a null
        // type.
        mSubscription = mGetProductCategoriesUsecase.execute(commerceId, mOrderType)
                .subscribe(categories -> {
                    mView.hideProgress();
                    mView.updateGrid(categories);
                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog(R.string.error_default);
                });
    }

    @Override
    public void onCategorySelected(ProductCategoryDTO category) {
        mView.showCategoryProducts(category.getId(), category.getName(), mOrderType, category.getSubcategories());
    }
}
