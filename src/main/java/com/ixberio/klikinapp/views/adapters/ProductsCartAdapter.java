/*
 * Shows cart entries in a RecyclerView, each row with a name, a line total, option, extra and
 * comment texts, and a counter for the amount. Changing a counter writes the new amount into the
 * entry, calls the registered amount listener, recomputes the row total, and posts an added or
 * removed event on the default EventBus. The adapter holds the entry list and the currency string
 * shared by all rows. setProducts only swaps the list, so the caller must notify the adapter. The
 * amount listener must be set before a user can change a counter, because the change handler calls
 * it directly.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.CartProductDTO;
import com.ixberio.klikinapp.model.events.ProductAddedToCartEvent;
import com.ixberio.klikinapp.model.events.ProductRemovedFromCartEvent;
import com.ixberio.klikinapp.utils.ValidationUtils;
import com.ixberio.klikinapp.views.custom.NumberPicker;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ProductsCartAdapter extends RecyclerView.Adapter<ProductsCartAdapter.CartProductHolder> {

    /**
     * Called after the new amount is already stored in the entry, so implementations can recompute
     * cart totals straight from the entries.
     */
    public interface ProductAmountChangedListener {
        void onProductAmountChanged();
    }

    private Context mContext;
    private List<CartProductDTO> mProducts;
    private String mCurrency;

    /**
     * The constructor does not set this field; it stays null until
     * setOnProductAmountChangedListener is called.
     */
    private ProductAmountChangedListener mOnProductAmountChangedListener;

    public ProductsCartAdapter(Context context, List<CartProductDTO> products, String currency) {
        this.mContext = context;
        this.mProducts = products;
        this.mCurrency = currency;
    }

    @Override
    public CartProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(R.layout.adapter_cart_list_item, parent, false);
        return new CartProductHolder(view);
    }

    @Override
    public void onBindViewHolder(CartProductHolder cartProductHolder, int position) {
        cartProductHolder.bindProduct(mProducts.get(position));
    }

    @Override
    public int getItemCount() {
        // size is called directly, so the list passed in must not be null.
        return mProducts.size();
    }

    public void setOnProductAmountChangedListener(ProductAmountChangedListener listener) {
        this.mOnProductAmountChangedListener = listener;
    }

    public void setProducts(List<CartProductDTO> products) {
        this.mProducts = products;
    }

    protected class CartProductHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cart_item_name)
        TextView mNameTextView;

        @BindView(R.id.cart_item_price)
        TextView mPriceTextView;

        @BindView(R.id.cart_item_comments)
        TextView mCommentsTextView;

        @BindView(R.id.cart_item_options)
        TextView mOptionsTextView;

        @BindView(R.id.cart_item_extras)
        TextView mExtrasTextView;

        @BindView(R.id.cart_item_counter)
        NumberPicker mPicker;

        private CartProductDTO mProduct;

        public CartProductHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindProduct(CartProductDTO cartProduct) {
            // Stored so that the counter listener and updateTotalPrice work on the entry most
            // recently bound to this recycled row.
            this.mProduct = cartProduct;

            mNameTextView.setText(cartProduct.getProduct().getName());
            updateTotalPrice();
            setOptions(cartProduct.getProduct().getOptionsString());
            setExtras(cartProduct.getProduct().getExtrasString());
            setComments(cartProduct.getProduct().getComments());

            mPicker.setCurrentValue(cartProduct.getAmount());
            // Replacing the listener on each bind keeps one listener per row, and it reads
            // mProduct, so it acts on the entry the row currently shows.
            mPicker.setOnValueChangedListener((newValue, oldValue) -> {
                mProduct.setAmount(newValue);
                mOnProductAmountChangedListener.onProductAmountChanged();
                updateTotalPrice();

                // The sign of the change picks the event: going from 2 to 3 posts added, and going
                // from 3 to 2 posts removed. A difference of 0 would take the removed branch.
                if (newValue - oldValue > 0) {
                    EventBus.getDefault().post(new ProductAddedToCartEvent(mProduct.getProduct()));
                } else {
                    EventBus.getDefault().post(new ProductRemovedFromCartEvent(mProduct.getProduct()));
                }
            });
        }

        private void updateTotalPrice() {
            // The line total is the unit price plus the extras and options prices, times the
            // amount. For example, 4.50 + 1.00 + 0.50 at amount 2 gives 12.00 before formatting.
            float totalPrice = (mProduct.getProduct().getPrice() + mProduct.getProduct().getExtrasPrices() + mProduct.getProduct().getOptionsPrices()) * mProduct.getAmount();
            String formattedPrice = Currency.format(mCurrency, totalPrice, false);
            mPriceTextView.setText(formattedPrice);
        }

        /**
         * Options text is shown as given, while extras and comments below are lower-cased.
         */
        private void setOptions(String optionsString) {
            if (ValidationUtils.isEmpty(optionsString)) {
                mOptionsTextView.setVisibility(View.GONE);
            } else {
                mOptionsTextView.setVisibility(View.VISIBLE);
                mOptionsTextView.setText(optionsString);
            }
        }

        private void setExtras(String extrasString) {
            // Empty extras are hidden with GONE, so the row closes up with no blank line.
            if (ValidationUtils.isEmpty(extrasString)) {
                mExtrasTextView.setVisibility(View.GONE);
            } else {
                mExtrasTextView.setVisibility(View.VISIBLE);
                mExtrasTextView.setText(extrasString.toLowerCase());
            }
        }

        private void setComments(String commentsString) {
            // Comments follow the same rule: empty hides the view, and anything else is shown
            // lower-cased.
            if (ValidationUtils.isEmpty(commentsString)) {
                mCommentsTextView.setVisibility(View.GONE);
            } else {
                mCommentsTextView.setVisibility(View.VISIBLE);
                mCommentsTextView.setText(commentsString.toLowerCase());
            }
        }
    }
}
