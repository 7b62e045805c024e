/*
 * Feeds a RecyclerView with the products of one category. Each row shows the name, formatted price
 * and description, how many times the product is already chosen, a photo link and an add button.
 * The adapter keeps the product list, the list of chosen product ids, a currency string and a
 * callback, and rows read the ids and currency from the adapter when they are bound. Pressing add
 * passes the row's product to the callback. Tapping the photo text opens a dialog that loads the
 * large thumbnail.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductsByCategoryListAdapter extends RecyclerView.Adapter<ProductsByCategoryListAdapter.ProductHolder> {

    /**
     * Receives the product whose add button was pressed; the adapter itself does not record the
     * choice, so counting and storing it is up to the implementer.
     */
    public interface Callbacks {
        void onProductSelected(ProductDTO product);
    }

    private Context mContext;
    private List<ProductDTO> mProducts;
    /**
     * Product ids that may repeat: an id present three times makes that row show 3, so this acts
     * as a count of choices rather than a set.
     */
    private List<String> mAlreadyChoosenIds;
    private String mCurrency;

    private Callbacks mCallbacks;

    public ProductsByCategoryListAdapter(Context context, List<ProductDTO> products, List<String> alreadyChosen, String currency, Callbacks callbacks) {
        this.mContext = context;
        this.mProducts = products;
        this.mAlreadyChoosenIds = alreadyChosen;
        this.mCurrency = currency;
        this.mCallbacks = callbacks;
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(R.layout.adapter_product_order_item, parent, false);
        return new ProductHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductHolder productHolder, int position) {
        // position indexes mProducts directly, so the list must not change size unless the adapter
        // is notified.
        productHolder.bindProduct(mProducts.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the view can be shown before any products arrive.
        if (mProducts == null) return 0;
        return mProducts.size();
    }

    /**
     * Only swaps both references and notifies no observers, so the caller must call a notify
     * method afterwards or visible rows keep their old contents.
     */
    public void setProducts(List<ProductDTO> products, List<String> alreadyChosen) {
        this.mProducts = products;
        this.mAlreadyChoosenIds = alreadyChosen;
    }

    protected class ProductHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_item_number)
        TextView mNumberTextView;

        @BindView(R.id.product_item_name)
        TextView mNameTextView;

        @BindView(R.id.product_item_price)
        TextView mPriceTextView;

        @BindView(R.id.product_item_description)
        TextView mDescriptionTextView;

        @BindView(R.id.product_see_photo_text)
        TextView mProductSeePhotoTextView;

        @BindView(R.id.product_item_add_button)
        Button mProductItemAddButton;

        /**
         * The product currently shown by this recycled row. The click lambdas read it at tap time,
         * so they act on the latest bound product.
         */
        private ProductDTO mProduct;

        public ProductHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindProduct(ProductDTO product) {
            this.mProduct = product;
            // Example: with ids [a, b, a], product a gives 2 and the badge shows 2. Product c
            // gives 0, and the badge is set to GONE so it takes no space.
            int alreadyChoosenThis = getAlreadyChoosen(product.getId());
            if (alreadyChoosenThis > 0) {
                mNumberTextView.setVisibility(View.VISIBLE);
                mNumberTextView.setText(String.valueOf(alreadyChoosenThis));
            } else {
                mNumberTextView.setVisibility(View.GONE);
            }
            mNameTextView.setText(product.getName());
            mPriceTextView.setText(Currency.format(mCurrency, product.getPrice(), false));
            mDescriptionTextView.setText(product.getDescription());

            if (mProduct.getPhoto() != null) {
                mProductSeePhotoTextView.setVisibility(View.VISIBLE);
                mProductSeePhotoTextView.setClickable(true);
                mProductSeePhotoTextView.setOnClickListener(view -> openPhotoDialog());
            } else {
                // INVISIBLE keeps the text's space, so rows with and without a photo keep the same
                // layout.
                mProductSeePhotoTextView.setVisibility(View.INVISIBLE);
            }

            // Re-set on every bind; it reads mProduct at click time, so it always passes the
            // product this row now displays.
            mProductItemAddButton.setOnClickListener(view -> mCallbacks.onProductSelected(mProduct));
        }

        /**
         * Counts matches with a linear scan, and a null list gives 0. equals is called on each
         * stored id, so the list entries must be non-null.
         */
        private int getAlreadyChoosen(String productId) {
            int alreadyChoosen = 0;
            if (mAlreadyChoosenIds != null) {
                for (String id : mAlreadyChoosenIds) {
                    if (id.equals(productId)) {
                        alreadyChoosen++;
                    }
                }
            }
            return alreadyChoosen;
        }

        private void openPhotoDialog() {
            AlertDialog photoDialog = new AlertDialog.Builder(mContext)
                    .setView(R.layout.dialog_image)
                    .setPositiveButton(R.string.close, null)
                    .create();

            // The dialog is shown before the lookups below, because the custom view given by
            // layout id is only inflated when show creates the dialog content; an earlier
            // findViewById would return null.
            photoDialog.show();

            ImageView image = (ImageView) photoDialog.findViewById(R.id.imageView);
            // The progress view is hidden at once rather than when the image finishes loading.
            photoDialog.findViewById(R.id.progress).setVisibility(View.GONE);

            // Picasso fetches the large thumbnail in the background and sets it on the dialog's
            // image view when it arrives.
            Picasso.with(mContext)
                    .load(mProduct.getPhoto().getThumbnails().getLarge())
                    .into(image);
        }
    }
}
