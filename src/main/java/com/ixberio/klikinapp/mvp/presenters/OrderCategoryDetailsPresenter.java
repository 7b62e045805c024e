/*
 * Drives the screen for one product category. It loads that category's products, shows or hides
 * its subcategories, and handles taps from both list adapters. A product with no extras and no
 * option groups goes straight to the cart as a ProductAddedToCartEvent on the default EventBus,
 * and any other product opens a details view. attachView must run before the other calls, and
 * onCreate and onDestroy bracket the bus registration.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.orders.GetProductsByCategoryUsecase;
import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.model.entities.ProductRequestDTO;
import com.ixberio.klikinapp.model.events.ProductAddedToCartEvent;
import com.ixberio.klikinapp.model.events.ProductRemovedFromCartEvent;
import com.ixberio.klikinapp.mvp.views.OrderCategoryDetailsView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.views.adapters.ProductCategoriesListAdapter;
import com.ixberio.klikinapp.views.adapters.ProductsByCategoryListAdapter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;

import javax.inject.Inject;

public class OrderCategoryDetailsPresenter extends BasePresenter implements ProductCategoriesListAdapter.Callbacks, ProductsByCategoryListAdapter.Callbacks {

    /**
     * Set only by attachView; it stays null until then.
     */
    private OrderCategoryDetailsView mView;
    private final GetProductsByCategoryUsecase mGetProductsByCategoryUsecase;
    private List<ProductCategoryDTO> mSubcategories;
    /**
     * Holds the last list loaded by getProducts, so cart events can redraw it; it stays null until
     * a load succeeds.
     */
    private List<ProductDTO> mProducts;
    /**
     * Read only when a subcategory is opened, not by getProducts, which takes its own order type.
     */
    private String mOrderType;

    @Inject
    public OrderCategoryDetailsPresenter(GetProductsByCategoryUsecase getProductsByCategoryUsecase) {
        mGetProductsByCategoryUsecase = getProductsByCategoryUsecase;
    }

    @Override
    public void onCreate() {
        // Registering lets both onEvent methods receive cart events; onDestroy unregisters so the
        // bus drops its reference to this presenter.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void attachView(View view) {
        mView = (OrderCategoryDetailsView) view;
    }

    public void setSubcategories(List<ProductCategoryDTO> subcategories) {
        mSubcategories = subcategories;

        // A null list and an empty list both hide the subcategory section.
        if (mSubcategories != null && !mSubcategories.isEmpty()) {
            mView.showSubcategories(mSubcategories);
        } else {
            mView.hideSubcategories();
        }
    }

    public void setOrderType(String orderType) {
        mOrderType = orderType;
    }

    public void getProducts(String categoryId, String categoryName, String orderType) {
        mView.setTitle(categoryName);

        mView.showProgress();
        // On error the product list is hidden, and mProducts keeps whatever value it held before.
        mSubscription = mGetProductsByCategoryUsecase.execute(categoryId, orderType)
                .subscribe(products -> {
                    mProducts = products;
                    mView.showProducts(products);
                    mView.hideProgress();
                }, error -> {
                    mView.hideProgress();
                    mView.hideProducts();
                });
    }

    /*=============================================
    =            ProductCategoriesListAdapter            =
    =============================================*/

    @Override
    public void onCategorySelected(ProductCategoryDTO category) {
        mView.showCategoryProducts(category.getId(), category.getName(), mOrderType, category.getSubcategories());
    }

    /*=============================================
    =            ProductsByCategoryListAdapter            =
    =============================================*/

    @Override
    public void onProductSelected(ProductDTO product) {
        // Example: empty extras and null option groups add the product directly, while a single
        // extra or a single option group opens the details screen instead.
        boolean addDirectlyToCart = (product.getExtras() == null || product.getExtras().isEmpty()) &&
                (product.getOptionGroups() == null || product.getOptionGroups().isEmpty());

        if (addDirectlyToCart) {
            addToCart(product);
        } else {
            mView.viewProductDetails(product);
        }
    }

    private void addToCart(ProductDTO product) {
        ProductRequestDTO productRequest = new ProductRequestDTO();
        productRequest.setCommerceId(product.getCommerceId());
        productRequest.setId(product.getId());
        productRequest.setCategoryId(product.getCategoryId());
        productRequest.setName(product.getName());
        productRequest.setPrice(product.getPrice());
        productRequest.setDescription(product.getDescription());

        // While this presenter is registered, this post also reaches its own onEvent below, which
        // redraws the list.
        EventBus.getDefault().post(new ProductAddedToCartEvent(productRequest));
    }


    /*==============================
    =            Events            =
    ==============================*/

    @Subscribe
    public void onEvent(ProductAddedToCartEvent event) {
        // Redraws with the stored list; the event's contents are not read.
        mView.showProducts(mProducts);
    }

    @Subscribe
    public void onEvent(ProductRemovedFromCartEvent event) {
        mView.showProducts(mProducts);
    }
}
