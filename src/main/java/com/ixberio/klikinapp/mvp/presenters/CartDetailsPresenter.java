/*
 * Turns an order into editable cart lines and back again. setCart groups the order's per-unit
 * product entries into lines. onProductAmountChanged and endOrder expand the lines back into units
 * through getProductUnits, and getSubtotal prices them in cents. The order, the lines and the
 * inherited config and promotion lists are state shared by all these methods, so attachView must
 * come before any of them. showDeliveryInfo skips while the config is still null. recreateOrder
 * loads the config, the promotions and the whole catalogue in one zip, then feeds the rebuilt
 * order to setCart.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.domain.orders.GetProductCategoriesUsecase;
import com.ixberio.klikinapp.domain.orders.GetProductsByCategoryUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;
import com.ixberio.klikinapp.model.entities.CartProductDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.CustomerRequestDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderSummaryProductDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.model.entities.ProductItem;
import com.ixberio.klikinapp.model.entities.ProductItemGroup;
import com.ixberio.klikinapp.model.entities.ProductRequestDTO;
import com.ixberio.klikinapp.model.utils.PromotionUtils;
import com.ixberio.klikinapp.mvp.views.CartDetailsView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.views.adapters.ProductsCartAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Presenter of the cart: groups the order's product units into cart lines, keeps the subtotal in
 * step with the quantities, changes the order type and, on finishing, checks the delivery minimum
 * before handing the order and a payment of the subtotal to the checkout. In reorder mode it
 * rebuilds the cart of a past order from the commerce's current catalogue.
 */
public class CartDetailsPresenter extends OrderPromotionsPresenter implements ProductsCartAdapter.ProductAmountChangedListener {

    /**
     * Set by attachView. The other public methods use it without a null check, so they require a
     * view to be attached first.
     */
    private CartDetailsView mView;

    private final GetCommerceUsecase mGetCommerceUsecase;
    private final GetOrderConfigUsecase mGetOrderConfigUsecase;
    private final GetOrderPromotionsUsecase mGetOrderPromotionsUsecase;
    private final GetProductCategoriesUsecase mGetProductCategoriesUsecase;
    private final GetProductsByCategoryUsecase mGetProductsByCategoryUsecase;

    private OrderDTO mOrder;
    /**
     * One entry per distinct product, with its count. The same list object is handed to the view
     * by showChoosenProducts, and clear() keeps that reference stable across setCart calls.
     */
    private final List<CartProductDTO> mCartProducts = new ArrayList<>();

    @Inject
    public CartDetailsPresenter(GetCommerceUsecase getCommerceUsecase, GetOrderConfigUsecase getOrderConfigUsecase,
                                GetOrderPromotionsUsecase getOrderPromotionsUsecase,
                                GetProductCategoriesUsecase getProductCategoriesUsecase,
                                GetProductsByCategoryUsecase getProductsByCategoryUsecase) {
        mGetCommerceUsecase = getCommerceUsecase;
        mGetOrderConfigUsecase = getOrderConfigUsecase;
        mGetOrderPromotionsUsecase = getOrderPromotionsUsecase;
        mGetProductCategoriesUsecase = getProductCategoriesUsecase;
        mGetProductsByCategoryUsecase = getProductsByCategoryUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (CartDetailsView) view;
    }

    /**
     * The order's products hold one entry per unit; equal entries become one line with an amount.
     */
    public void setCart(OrderDTO order) {
        mOrder = order;
        mCartProducts.clear();
        // A null product list leaves the cart empty. Example: units A, A, B, where the A entries
        // match under isSameProduct, give lines A×2 and B×1 in first-seen order.
        if (order.getProducts() != null) {
            for (ProductRequestDTO product : order.getProducts()) {
                CartProductDTO line = findLine(product);
                if (line != null) {
                    line.setAmount(line.getAmount() + 1);
                } else {
                    line = new CartProductDTO();
                    line.setProduct(product);
                    line.setAmount(1);
                    mCartProducts.add(line);
                }
            }
        }
        mView.showChoosenProducts(mCartProducts);
        mView.showOrderType(order.getDelivery());
        showDeliveryInfo();
        mView.updateSubtotal(getSubtotal());
    }

    /**
     * Returns the first existing line whose product matches under NewOrderPresenter.isSameProduct,
     * or null when none does; a unit with no match starts a new line.
     */
    private CartProductDTO findLine(ProductRequestDTO product) {
        for (CartProductDTO line : mCartProducts) {
            if (NewOrderPresenter.isSameProduct(line.getProduct(), product)) {
                return line;
            }
        }
        return null;
    }

    private void showDeliveryInfo() {
        // Only delivery orders show a price and duration, and nothing is shown while the inherited
        // config is null. The price is looked up by the order's delivery area and cast to int,
        // which drops any fraction.
        if ("DELIVERY".equals(mOrder.getDelivery()) && mConfig != null) {
            mView.showDeliveryPrice((int) mConfig.getDeliveryPrice(mOrder.getDeliveryArea()), mConfig.getCurrency());
            if (mConfig.getDeliveryDuration() != null) {
                mView.showDeliveryDuration(mConfig.getDeliveryDuration().getQty(), mConfig.getDeliveryDuration().getLocaleUnit());
            }
        }
    }

    /**
     * The subtotal of the cart lines in minor currency units (cents).
     */
    private long getSubtotal() {
        // Each line counts its unit price plus extras and options prices, times its amount. The
        // float total is scaled to cents and rounded, so float error such as 9.999999 still gives
        // 1000. Example: 4.50 plus 0.50 of extras at amount 2 gives 10.00, which becomes 1000.
        float total = 0f;
        for (CartProductDTO line : mCartProducts) {
            ProductRequestDTO product = line.getProduct();
            total += (product.getPrice() + product.getExtrasPrices() + product.getOptionsPrices()) * line.getAmount();
        }
        return Math.round(total * 100);
    }

    /**
     * The inverse of setCart's grouping: each line adds its product amount times, as the same
     * object repeated, so a line with amount 0 adds nothing.
     */
    private List<ProductRequestDTO> getProductUnits() {
        List<ProductRequestDTO> units = new ArrayList<>();
        for (CartProductDTO line : mCartProducts) {
            for (int i = 0; i < line.getAmount(); i++) {
                units.add(line.getProduct());
            }
        }
        return units;
    }

    /**
     * A line brought to zero leaves the cart; an empty cart goes back to the products.
     */
    @Override
    public void onProductAmountChanged() {
        boolean removed = false;
        // Walks backwards so that removing index i doesn't shift the entries still to be checked.
        // Amounts are read from the line objects, so whatever changed a count must have changed
        // these same objects.
        for (int i = mCartProducts.size() - 1; i >= 0; i--) {
            if (mCartProducts.get(i).getAmount() <= 0) {
                mCartProducts.remove(i);
                removed = true;
            }
        }
        // The order's products are rebuilt from the lines after each change, so the view receives
        // an order that mirrors the cart.
        mOrder.setProducts(getProductUnits());
        mView.setOrder(mOrder);
        mView.updateSubtotal(getSubtotal());
        // The list is shown again only when a line left it; plain count changes need just the new
        // subtotal.
        if (removed) {
            mView.showChoosenProducts(mCartProducts);
        }
        if (mCartProducts.isEmpty()) {
            mView.showProductsScreen();
        }
    }

    public void showTypeSelectionScreen() {
        mView.showTypeSelectionScreen(mOrder.getCommerce(), mConfig);
    }

    /**
     * The choice made on the order type screen: type, the customer's name and the table.
     */
    public void updateOrderData(String type, String name, String table) {
        mOrder.setDelivery(type);
        // An existing customer is reused so its other fields survive; only the full name is
        // overwritten.
        CustomerRequestDTO customer = mOrder.getCustomer() != null ? mOrder.getCustomer() : new CustomerRequestDTO();
        customer.setFullName(name);
        mOrder.setCustomer(customer);
        mOrder.setTableNumber(table);
        mView.setOrder(mOrder);
        mView.showOrderType(type);
        showDeliveryInfo();
    }

    /**
     * Below the delivery minimum a dialog tells it; otherwise the order, with its products and
     * subtotal, and a payment of the subtotal go on to the checkout.
     */
    public void endOrder() {
        long subtotal = getSubtotal();
        if ("DELIVERY".equals(mOrder.getDelivery())) {
            // The minimum is compared with the subtotal in cents as it is, so the config must
            // express it in the same unit. Example: a subtotal of 1450 against a minimum of 1500
            // shows the dialog and leaves the order untouched.
            int minimum = mConfig.getMinAmountDelivery(mOrder.getDeliveryArea());
            if (subtotal < minimum) {
                mView.showMinimumPriceDialog(minimum, mConfig.getCurrency());
                return;
            }
        }
        // Subtotal and amount both take the cart total here, with no promotion applied; the
        // promotion lists are passed on to the view instead.
        mOrder.setProducts(getProductUnits());
        mOrder.setSubtotal(subtotal);
        mOrder.setAmount(subtotal);

        PaymentDTO payment = new PaymentDTO();
        payment.setAmount(subtotal);
        payment.setCommerceId(mOrder.getCommerceId());
        payment.setDate(new Date());
        // Without a session customer, the payment and the order carry no customer id and the
        // checkout still opens.
        CustomerDTO customer = IxberioSession.getInstance().getCustomer();
        if (customer != null) {
            payment.setCustomerId(customer.getId());
            mOrder.setCustomerId(customer.getId());
        }
        mView.showPaymentOptions(mOrder, payment, mConfig, mDiscountPromotions, mGiftPromotions,
                mRewardPromotions, mRegularPromotions, mFirstOrderPromotion);
    }

    /*=============================================
    =            Reorder mode                     =
    =============================================*/

    /**
     * Rebuilds the cart of a past order: the current order config and order promotions, then the
     * products of the commerce's catalogue whose names match the order's summary (as many units as
     * each summary line's amount, with the options and extras found by name).
     */
    public void recreateOrder(OrderDTO order) {
        mOrder = order;
        mOrder.setId(null);
        mView.showProgress();
        String commerceId = order.getCommerceId();
        String customerId = IxberioSession.getInstance().getCustomer() != null
                ? IxberioSession.getInstance().getCustomer().getId() : null;
        // zip emits once, when all three sources have emitted, so the view gets a single result.
        // An error in the config or catalogue load ends in the error branch. A failed promotions
        // load becomes an empty list, and the rebuild goes on.
        mSubscription = Observable.zip(
                mGetOrderConfigUsecase.execute(commerceId),
                mGetOrderPromotionsUsecase.executeByCommerceAndCustomer(commerceId, customerId)
                        .onErrorReturn(t -> new ArrayList<>()),
                mGetProductCategoriesUsecase.execute(commerceId, order.getDelivery())
                        .flatMap(categories -> Observable.from(flatten(categories)))
                        .concatMap(category -> mGetProductsByCategoryUsecase.execute(category.getId(), order.getDelivery()))
                        .reduce(new ArrayList<ProductDTO>(), (all, products) -> {
                            // concatMap fetches the categories one at a time in flattened order,
                            // and reduce folds every product page into one list; a category
                            // returning null adds nothing.
                            if (products != null) {
                                all.addAll(products);
                            }
                            return all;
                        }),
                (config, promotions, products) -> {
                    // The combiner stores the config and refreshes only the gift and first-order
                    // promotion lists; the other promotion lists keep whatever they held.
                    mConfig = config;
                    mGiftPromotions = PromotionUtils.filterGiftPromotions(promotions);
                    mFirstOrderPromotion = PromotionUtils.filterFirstOrderPromotions(promotions);
                    mOrder.setProducts(matchProducts(products));
                    return mOrder;
                })
                .subscribe(rebuilt -> {
                    // Runs after the combiner, so mConfig is already set when setCart redraws the
                    // cart and its delivery info.
                    mView.hideProgress();
                    mView.setOrderConfig(mConfig);
                    mView.setGiftPromotions(mGiftPromotions);
                    mView.setFirstOrderPromotion(mFirstOrderPromotion);
                    mView.setOrder(rebuilt);
                    setCart(rebuilt);
                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog(R.string.error_default);
                });
    }

    /**
     * Depth-first, with each category before its subcategories. Example: A with subcategories A1
     * and A2, then B, gives A, A1, A2, B.
     */
    private static List<ProductCategoryDTO> flatten(List<ProductCategoryDTO> categories) {
        List<ProductCategoryDTO> all = new ArrayList<>();
        if (categories != null) {
            for (ProductCategoryDTO category : categories) {
                all.add(category);
                all.addAll(flatten(category.getSubcategories()));
            }
        }
        return all;
    }

    private List<ProductRequestDTO> matchProducts(List<ProductDTO> products) {
        List<ProductRequestDTO> units = new ArrayList<>();
        // Without a summary there is nothing to match, so the rebuilt order gets an empty product
        // list.
        if (mOrder.getSummary() == null || mOrder.getSummary().getProducts() == null) {
            return units;
        }
        // For each summary line, the first catalogue product with exactly the same name wins, and
        // lines with no match are dropped. Math.max makes an amount of 0 or below still add one
        // unit, while an amount of 3 adds the same request three times.
        for (OrderSummaryProductDTO ordered : mOrder.getSummary().getProducts()) {
            for (ProductDTO product : products) {
                if (product.getName() != null && product.getName().equals(ordered.getName())) {
                    ProductRequestDTO unit = toRequest(product, ordered);
                    for (int i = 0; i < Math.max(1, ordered.getAmount()); i++) {
                        units.add(unit);
                    }
                    break;
                }
            }
        }
        return units;
    }

    /**
     * Name, price and description come from the current catalogue product, not from the past
     * order.
     */
    private static ProductRequestDTO toRequest(ProductDTO product, OrderSummaryProductDTO ordered) {
        ProductRequestDTO request = new ProductRequestDTO();
        request.setCommerceId(product.getCommerceId());
        request.setId(product.getId());
        request.setCategoryId(product.getCategoryId());
        request.setName(product.getName());
        request.setPrice(product.getPrice());
        request.setDescription(product.getDescription());
        List<String> optionIds = new ArrayList<>();
        List<String> optionNames = new ArrayList<>();
        // Options are sought in the option groups and extras in the extras; each pick fills its
        // own id and name lists.
        float optionsPrice = pick(product.getOptionGroups(), ordered.getOptions(), optionIds, optionNames);
        List<String> extraIds = new ArrayList<>();
        List<String> extraNames = new ArrayList<>();
        float extrasPrice = pick(product.getExtras(), ordered.getExtras(), extraIds, extraNames);
        request.setOptions(optionIds);
        request.setOptionsDetails(optionNames);
        request.setOptionsPrices(optionsPrice);
        request.setExtras(extraIds);
        request.setExtrasDetails(extraNames);
        request.setExtrasPrices(extrasPrice);
        return request;
    }

    /**
     * Adds the ids and names of the groups' items named in wanted; returns the sum of their prices.
     */
    private static float pick(List<? extends ProductItemGroup> groups, List<String> wanted, List<String> ids, List<String> names) {
        // Each wanted name takes the first item with that name across all groups, and the labelled
        // break ends the whole group search. Names not found are skipped, and a name listed twice
        // is added twice. Example: wanted Large (1.0) and Cheese (0.5) give 1.5 and two ids.
        float price = 0f;
        if (groups == null || wanted == null) {
            return price;
        }
        for (String name : wanted) {
            found:
            for (ProductItemGroup group : groups) {
                for (ProductItem item : group.getItems()) {
                    if (item.getName() != null && item.getName().equals(name)) {
                        ids.add(item.getId());
                        names.add(item.getName());
                        price += item.getPrice();
                        break found;
                    }
                }
            }
        }
        return price;
    }
}
