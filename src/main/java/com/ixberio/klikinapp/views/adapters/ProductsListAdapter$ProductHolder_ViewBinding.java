/*
 * Binds an order-summary row holder to its number, name, price and extras views by id, and unbinds
 * it by clearing them. The constructor stores the holder and fills each field with the required
 * child of the given row. unbind works once, and a second call throws.
 */
package com.ixberio.klikinapp.views.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class ProductsListAdapter$ProductHolder_ViewBinding implements Unbinder {
  private ProductsListAdapter.ProductHolder target;

  @UiThread
  public ProductsListAdapter$ProductHolder_ViewBinding(ProductsListAdapter.ProductHolder target,
      View source) {
    this.target = target;

    target.mNumberTextView = Utils.findRequiredViewAsType(source, R.id.product_item_number, "field 'mNumberTextView'", TextView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.product_item_name, "field 'mNameTextView'", TextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.product_item_price, "field 'mPriceTextView'", TextView.class);
    // The extras field needs a TextView at this id in the row layout; otherwise binding fails with
    // an error naming mExtrasTextView.
    target.mExtrasTextView = Utils.findRequiredViewAsType(source, R.id.product_item_extras, "field 'mExtrasTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductsListAdapter.ProductHolder target = this.target;
    // A null target means unbind already ran, so the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the view fields so the holder keeps no row views once it is unbound.
    target.mNumberTextView = null;
    target.mNameTextView = null;
    target.mPriceTextView = null;
    target.mExtrasTextView = null;
  }
}
