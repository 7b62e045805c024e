/*
 * Holds the state of one product while it is configured for the cart: the reference product, the
 * chosen options and ingredients, the quantity and the comments. Every change to options,
 * ingredients or quantity recomputes the total and pushes it to the view. addProduct builds one
 * ProductRequestDTO and posts it on the default EventBus once for each unit of quantity. Call
 * order matters: attachView, then setReferenceProduct, must come before any call that changes the
 * price, because the total starts from the reference product's price.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;

import com.annimon.stream.Stream;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.ExtraDTO;
import com.ixberio.klikinapp.model.entities.IngredientDTO;
import com.ixberio.klikinapp.model.entities.OptionDTO;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.model.entities.ProductRequestDTO;
import com.ixberio.klikinapp.model.events.ProductAddedToCartEvent;
import com.ixberio.klikinapp.mvp.views.ProductDetailsView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.views.custom.NumberPicker;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProductDetailsPresenter extends BasePresenter {

    private ProductDetailsView mView;

    private ProductDTO mReferenceProduct;
    private ProductDTO mChoosenProduct;
    private List<ExtraDTO> mSelectedExtras;
    /**
     * Both lists may hold the same object more than once; each copy adds its price, and each
     * removal takes out one copy.
     */
    private List<OptionDTO> mSelectedOptions = new ArrayList<>();
    private List<IngredientDTO> mSelectedIngredients = new ArrayList<>();

    /**
     * Set to 1 in onCreate and changed only by the picker listener.
     */
    private int mQuantity;
    private float mTotal;
    /**
     * These are per-unit sums sent in the request DTO; unlike mTotal, they are never multiplied by
     * the quantity.
     */
    private float mExtrasTotal;
    private float mOptionsTotal;
    private String mComments;
    private String mDeliveryType;

    @Inject
    public ProductDetailsPresenter() {
    }

    @Override
    public void attachView(View view) {
        mView = (ProductDetailsView) view;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mQuantity = 1;
    }

    public void setPicker(NumberPicker picker) {
        // The picker's minimum is the quantity at the moment of this call, which is 1 when it runs
        // after onCreate.
        picker.setMinValue(mQuantity);
        picker.setOnValueChangedListener((newValue, oldValue) -> {
            // The listener's first argument becomes the new quantity.
            mQuantity = newValue;
            updateTotalPrice();
        });
    }

    public void setDeliveryType(String deliveryType){
        mDeliveryType = deliveryType;
    }

    public void setReferenceProduct(ProductDTO product) {
        mReferenceProduct = product;
        mView.setProductBasePrice(product.getPrice());
        // The total is recomputed first. mSelectedExtras is replaced by an empty list afterwards,
        // and the totals never read that list.
        updateTotalPrice();
        mSelectedExtras = new ArrayList<>();
    }

    public ProductDTO getReferenceProduct() {
        return mReferenceProduct;
    }

    public void setSelectedExtras(Context context, List<ExtraDTO> selectedExtras) {
        mSelectedExtras = selectedExtras;
        updateTotalPrice();
    }

    public void addExtra(IngredientDTO ingredient) {
        mSelectedIngredients.add(ingredient);
        updateTotalPrice();
    }

    public void removeExtra(IngredientDTO ingredient) {
        // List.remove drops only the first equal element, so one call undoes one addExtra of a
        // duplicated ingredient. Removing an ingredient that is absent changes nothing in the list
        // but still recomputes the total.
        mSelectedIngredients.remove(ingredient);
        updateTotalPrice();
    }

    public void removeAllExtras(List<IngredientDTO> ingredients) {
        for (IngredientDTO extra : ingredients) {
            // The total is recomputed and pushed to the view once for each ingredient in the list.
            removeExtra(extra);
        }
    }

    public void addOption(OptionDTO option) {
        mSelectedOptions.add(option);
        updateTotalPrice();
    }

    public void removeOption(OptionDTO option) {
        mSelectedOptions.remove(option);
        updateTotalPrice();
    }

    public void removeAllOptions(List<OptionDTO> options) {
        for (OptionDTO option : options) {
            removeOption(option);
        }
    }

    public void setComments(Context context, String comments){
        // addProduct overwrites this value with the view's own comment text.
        mComments = comments;
    }

    /**
     * Example: price 5.0, one option at 1.0, one ingredient at 0.5 and quantity 2 give mTotal (5.0
     * + 1.0 + 0.5) * 2 = 13.0, with mOptionsTotal 1.0 and mExtrasTotal 0.5.
     */
    private void updateTotalPrice() {
        mTotal = mReferenceProduct.getPrice();
        mOptionsTotal = 0f;
        mExtrasTotal = 0f;
        for (OptionDTO option : mSelectedOptions) {
            mTotal += option.getPrice();
            mOptionsTotal += option.getPrice();
        }
        for (IngredientDTO ingredient : mSelectedIngredients) {
            mTotal += ingredient.getPrice();
            mExtrasTotal += ingredient.getPrice();
        }
        mTotal = mTotal * mQuantity;
        mView.updateTotalPrice(mTotal);
    }

    public void addProduct() {
        // Nothing is built or posted unless the view reports the selection as valid.
        if(mView.validateProduct()) {
            mComments = mView.getComments();
            ProductRequestDTO dto = new ProductRequestDTO();
            dto.setCommerceId(mReferenceProduct.getCommerceId());
            dto.setId(mReferenceProduct.getId());
            dto.setCategoryId(mReferenceProduct.getCategoryId());
            dto.setName(mReferenceProduct.getName());
            // The base price and the option and extra sums are all per unit; the quantity is
            // carried by how many events are posted.
            dto.setPrice(mReferenceProduct.getPrice());
            dto.setDescription(mReferenceProduct.getDescription());
            dto.setExtras(getSelectedExtraIds());
            dto.setExtrasDetails(getSelectedExtras());
            dto.setOptions(getSelectedOptionIds());
            dto.setOptionsDetails(getSelectedOptions());
            dto.setExtrasPrices(mExtrasTotal);
            dto.setOptionsPrices(mOptionsTotal);
            dto.setComments(mComments);
            // A quantity of 3 posts three events that carry the same dto instance.
            for (int i = 0; i < mQuantity; i++) {
                EventBus.getDefault().post(new ProductAddedToCartEvent(dto));
            }
            mView.addProduct();
        } else {
            mView.showErrorDialog(R.string.error_order_add_product);
        }
    }

    private List<String> getSelectedOptionIds() {
        List<String> selectedOptions = new ArrayList<>();
        for(OptionDTO option : mSelectedOptions){
            selectedOptions.add(option.getId());
        }
        return selectedOptions;
    }

    private List<String> getSelectedOptions() {
        List<String> selectedOptions = new ArrayList<>();
        for(OptionDTO option : mSelectedOptions){
            selectedOptions.add(option.getName());
        }
        return selectedOptions;
    }

    private List<String> getSelectedExtraIds() {
        List<String> selectedExtras = new ArrayList<>();
        for(IngredientDTO extra : mSelectedIngredients) {
            selectedExtras.add(extra.getId());
        }
        return selectedExtras;
    }

    private List<String> getSelectedExtras() {
        List<String> selectedExtras = new ArrayList<>();
        for(IngredientDTO extra : mSelectedIngredients) {
            selectedExtras.add(extra.getName());
        }
        return selectedExtras;
    }

    public int optionCountSelected(int positionHash, String id){
        // Counts the selected entries whose hashCode equals positionHash and whose id equals id.
        // Duplicates are each counted, and the long count is cast to int.
        return (int) Stream.of(mSelectedOptions).filter(
                option -> option.hashCode() == positionHash && option.getId().equals(id)).count();
    }

    public int extrasCountSelected(int positionHash, String id){
        return (int) Stream.of(mSelectedIngredients).filter(
                extra -> extra.hashCode() == positionHash && extra.getId().equals(id)).count();
    }

}
