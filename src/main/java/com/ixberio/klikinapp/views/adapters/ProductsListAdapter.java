/*
 * Lists the products of an order summary in a RecyclerView, one row per product. Each row shows a
 * number, the name, a line counting extras and options, and a formatted total price. The adapter
 * keeps the product list and a currency string that every row's price uses. setProducts swaps the
 * list without notifying observers. Rows only display data and register no listeners.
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
import com.ixberio.klikinapp.model.entities.OrderSummaryProductDTO;

import java.util.List;

public class ProductsListAdapter extends RecyclerView.Adapter<ProductsListAdapter.ProductHolder> {

    private Context mContext;
    private List<OrderSummaryProductDTO> mProducts;
    private String mCurrency;

    /**
     * Constructor.
     *
     * @param context  context
     * @param products products
     * @param currency currency
     */
    public ProductsListAdapter(Context context, List<OrderSummaryProductDTO> products, String currency) {
        this.mContext = context;
        this.mProducts = products;
        this.mCurrency = currency;
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(R.layout.adapter_product_list_item, parent, false);
        return new ProductHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductHolder productHolder, int position) {
        productHolder.bindProduct(mProducts.get(position));
    }

    @Override
    public int getItemCount() {
        // size is read without a null check, so the list passed in must not be null.
        return mProducts.size();
    }

    public void setProducts(List<OrderSummaryProductDTO> products) {
        this.mProducts = products;
    }

    protected class ProductHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_item_number)
        TextView mNumberTextView;

        @BindView(R.id.product_item_name)
        TextView mNameTextView;

        @BindView(R.id.product_item_price)
        TextView mPriceTextView;

        @BindView(R.id.product_item_extras)
        TextView mExtrasTextView;

        private OrderSummaryProductDTO mProduct;

        public ProductHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindProduct(OrderSummaryProductDTO product) {
            mProduct = product;

            // TODO quantity
            mNumberTextView.setText("1");

            mNameTextView.setText(product.getName());
            // The line is hidden when either list is null, or when both lists are empty. For
            // example, 2 extras and 0 options shows the line with 2 and 0, while null options with
            // 3 extras hides it.
            if (product.getExtras() == null || product.getOptions() == null || (product.getExtras().size() <= 0 && product.getOptions().size() <= 0)) {
                mExtrasTextView.setVisibility(View.GONE);
            } else {
                mExtrasTextView.setVisibility(View.VISIBLE);
                // The resource string receives the extras count first and the options count
                // second, so its placeholders must take two integers in that order.
                mExtrasTextView.setText(String.format(mContext.getString(R.string.my_orders_adapter_extras), product.getExtras().size(), product.getOptions().size()));
            }
            // This is done in two steps: Currency.format turns the summary total into text, and
            // set_price then wraps that text, so the resource needs one string placeholder.
            mPriceTextView.setText(String.format(mContext.getString(R.string.set_price), Currency.format(mCurrency, product.getSummaryTotalAmount())));
        }
    }
}
