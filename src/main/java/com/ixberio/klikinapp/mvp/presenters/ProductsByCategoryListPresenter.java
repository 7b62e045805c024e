/*
 * Fetches one category's products for an order type, then sends each tapped product either
 * straight to the cart or to its details screen. attachView must run before getProducts or
 * onProductSelected, because both use the view it stores. getProducts shows progress and the
 * title, then passes the use case's list or failure to the view. onProductSelected is called by
 * the list adapter. For simple products it posts a cart event on the default EventBus, so the
 * adding itself happens in whatever subscriber receives it.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.orders.GetProductsByCategoryUsecase;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.model.entities.ProductRequestDTO;
import com.ixberio.klikinapp.model.events.ProductAddedToCartEvent;
import com.ixberio.klikinapp.mvp.views.ProductsByCategoryListView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.views.adapters.ProductsByCategoryListAdapter;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

/**
 * Presenter for the plain product list of one category: loads the products for the order type;
 * a product without options or extras goes straight to the cart, any other opens its details.
 */
public class ProductsByCategoryListPresenter extends BasePresenter implements ProductsByCategoryListAdapter.Callbacks {

    /**
     * Set only by attachView and null until then.
     */
    private ProductsByCategoryListView mView;
    private final GetProductsByCategoryUsecase mGetProductsByCategoryUsecase;

    @Inject
    public ProductsByCategoryListPresenter(GetProductsByCategoryUsecase getProductsByCategoryUsecase) {
        mGetProductsByCategoryUsecase = getProductsByCategoryUsecase;
    }

    @Override
    public void attachView(View view) {
        // The cast throws ClassCastException if the view is not a ProductsByCategoryListView.
        mView = (ProductsByCategoryListView) view;
    }

    /**
     * The use case receives (category id, order type), as OrderCategoryDetailsPresenter passes
     * them.
     */
    public void getProducts(String categoryId, String categoryName, String deliveryType) {
        mView.setTitle(categoryName);
        mView.showProgress();
        // Each call stores its subscription in the inherited mSubscription field, replacing the
        // previous reference.
        mSubscription = mGetProductsByCategoryUsecase.execute(categoryId, deliveryType)
                .subscribe(products -> {
                    mView.hideProgress();
                    mView.updateList(products);
                }, error -> {
                    mView.hideProgress();
                    // Every failure gets the same generic message; the error itself is not
                    // inspected.
                    mView.showErrorDialog(R.string.error_default);
                });
    }

    @Override
    public void onProductSelected(ProductDTO product) {
        // Null and empty count alike. A product is simple only when it has neither extras nor
        // option groups, so a product with no extras but one option group goes to its details.
        boolean simple = (product.getExtras() == null || product.getExtras().isEmpty())
                && (product.getOptionGroups() == null || product.getOptionGroups().isEmpty());
        if (simple) {
            // The request copies six fields of the product and sets no options or extras, since a
            // simple product has none.
            ProductRequestDTO productRequest = new ProductRequestDTO();
            productRequest.setCommerceId(product.getCommerceId());
            productRequest.setId(product.getId());
            productRequest.setCategoryId(product.getCategoryId());
            productRequest.setName(product.getName());
            productRequest.setPrice(product.getPrice());
            productRequest.setDescription(product.getDescription());
            // The presenter keeps no cart itself; adding is left to the receivers of
            // ProductAddedToCartEvent.
            EventBus.getDefault().post(new ProductAddedToCartEvent(productRequest));
        } else {
            mView.viewProductDetails(product);
        }
    }
}
