/*
 * Renders a catalogue tree as one RecyclerView row per top-level category. The category name goes
 * in a header view, and every product and nested subcategory is flattened into that row's
 * LinearLayout by the recursive addProducts. Prices are formatted with Currency.format in the
 * currency passed at construction.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.CatalogueCategoryDTO;
import com.ixberio.klikinapp.model.entities.ProductDTO;

import java.util.List;

/**
 * Catalogue rows: one per category, its name and its products with their prices, then its
 * subcategories with theirs.
 */
public class CommerceCatalogueAdapter extends RecyclerView.Adapter<CommerceCatalogueAdapter.CategoryHolder> {

    private final Context mContext;
    private final List<CatalogueCategoryDTO> mCategories;
    private final String mCurrency;

    public CommerceCatalogueAdapter(Context context, List<CatalogueCategoryDTO> categories, String currency) {
        mContext = context;
        mCategories = categories;
        mCurrency = currency;
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryHolder(LayoutInflater.from(mContext).inflate(R.layout.item_catalogue_category, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        CatalogueCategoryDTO category = mCategories.get(position);
        holder.mName.setText(category.getName());
        // Holders are recycled, so the previous category's rows must be dropped before adding this
        // one's, or they would pile up.
        holder.mProducts.removeAllViews();
        addProducts(holder.mProducts, category);
    }

    /** The category's products, then each subcategory's name and its products. */
    private void addProducts(LinearLayout products, CatalogueCategoryDTO category) {
        // Null product or subcategory lists are skipped, so a category with neither just leaves
        // the list empty.
        if (category.getProducts() != null) {
            for (ProductDTO product : category.getProducts()) {
                TextView row = new TextView(mContext);
                // Each product line is the catalogue_product string filled with the product's name
                // and formatted price.
                row.setText(mContext.getString(R.string.catalogue_product,
                        product.getName(), Currency.format(mCurrency, product.getPrice(), false)));
                products.addView(row);
            }
        }
        if (category.getSubcategories() != null) {
            // The tree is walked depth-first: for category A with products p1 and p2 and
            // subcategory B holding p3, the rows read p1, p2, bold B, p3, and B's own
            // subcategories follow p3.
            for (CatalogueCategoryDTO subcategory : category.getSubcategories()) {
                TextView name = new TextView(mContext);
                name.setText(subcategory.getName());
                // Bold sets the subcategory headings apart from product lines.
                name.setTypeface(null, Typeface.BOLD);
                products.addView(name);
                addProducts(products, subcategory);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mCategories.size();
    }

    static class CategoryHolder extends RecyclerView.ViewHolder {
        final TextView mName;
        final LinearLayout mProducts;

        CategoryHolder(View itemView) {
            super(itemView);
            mName = (TextView) itemView.findViewById(R.id.catalogue_category_name);
            mProducts = (LinearLayout) itemView.findViewById(R.id.catalogue_category_products);
        }
    }
}
