/*
 * Shows product categories in a RecyclerView as rows with a name button over a background image
 * loaded with Picasso. Tapping either the row or its button reports the bound category through
 * Callbacks. Unlike the other list adapters here, getItemCount treats a null list as empty. That
 * lets the adapter be created before categories arrive and be filled later with
 * setProductCategories plus a notify call.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * adapter used to show list of product categories
 */
public class ProductCategoriesListAdapter extends RecyclerView.Adapter<ProductCategoriesListAdapter.ProductCategoryHolder> {

    private Context mContext;
    private List<ProductCategoryDTO> mCategories;

    /**
     * Called on every tap without a null check, so it must be set before rows can be clicked.
     */
    private Callbacks mCallbacks;

    public interface Callbacks {
        void onCategorySelected(ProductCategoryDTO productCategory);
    }

    public ProductCategoriesListAdapter(Context context, List<ProductCategoryDTO> categories, Callbacks callbacks) {
        mContext = context;
        mCategories = categories;
        mCallbacks = callbacks;
    }

    @Override
    public ProductCategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_category_item, parent, false);
        return new ProductCategoryHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductCategoryHolder holder, int position) {
        holder.bindCategory(mCategories.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked for a position in
        // that state.
        return mCategories == null ? 0 : mCategories.size();
    }

    public void setProductCategories(List<ProductCategoryDTO> categories) {
        mCategories = categories;
    }

    protected class ProductCategoryHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.order_category_layout)
        View mLayout;
        @BindView(R.id.order_category_background)
        ImageView mImage;
        @BindView(R.id.order_category_button)
        Button mButton;

        private ProductCategoryDTO mCategory;

        public ProductCategoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Listeners are replaced on each bind and capture the category argument, so a reused
         * holder reports the category it now shows.
         */
        public void bindCategory(final ProductCategoryDTO category) {
            mCategory = category;

            mButton.setText(mCategory.getName());

            mLayout.setClickable(true);
            mLayout.setOnClickListener(view -> mCallbacks.onCategorySelected(category));
            mButton.setOnClickListener(view -> mCallbacks.onCategorySelected(category));

            // With no photo or thumbnails the image is cleared and any load still pending for the
            // previous category is cancelled.
            if (mCategory.getPhoto() != null && mCategory.getPhoto().getThumbnails() != null) {
                // Loading into mImage replaces any earlier request for that view, so a late result
                // for a previous category is not shown in this row.
                Picasso
                        .with(mContext)
                        .load(mCategory.getPhoto().getThumbnails().getLarge())
                        .into(mImage);
            } else {
                Picasso.with(mContext).cancelRequest(mImage);
                mImage.setImageDrawable(null);
            }
        }
    }

}
