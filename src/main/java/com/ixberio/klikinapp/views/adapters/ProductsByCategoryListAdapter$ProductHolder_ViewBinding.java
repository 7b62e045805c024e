/*
 * Wires a product row holder from the by-category list to the child views of its inflated row, and
 * later detaches them. The constructor looks up each required child of the given root by id, casts
 * it to the field's type and stores it on the holder. unbind returns the holder to a cleared
 * state. Each instance can be unbound only once, because the first call drops the holder reference
 * and a second call throws.
 */
package com.ixberio.klikinapp.views.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class ProductsByCategoryListAdapter$ProductHolder_ViewBinding implements Unbinder {
  private ProductsByCategoryListAdapter.ProductHolder target;

  @UiThread
  public ProductsByCategoryListAdapter$ProductHolder_ViewBinding(ProductsByCategoryListAdapter.ProductHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an error naming the quoted field if the id is missing from the row layout
    // or the view is not of the requested class, so layout ids and field types must stay in step.
    target.mNumberTextView = Utils.findRequiredViewAsType(source, R.id.product_item_number, "field 'mNumberTextView'", TextView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.product_item_name, "field 'mNameTextView'", TextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.product_item_price, "field 'mPriceTextView'", TextView.class);
    target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.product_item_description, "field 'mDescriptionTextView'", TextView.class);
    target.mProductSeePhotoTextView = Utils.findRequiredViewAsType(source, R.id.product_see_photo_text, "field 'mProductSeePhotoTextView'", TextView.class);
    target.mProductItemAddButton = Utils.findRequiredViewAsType(source, R.id.product_item_add_button, "field 'mProductItemAddButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductsByCategoryListAdapter.ProductHolder target = this.target;
    // A null target means unbind has already run, so a repeated call fails loudly instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are reset, so any later unbind on this instance
    // reaches the check above.
    this.target = null;

    // After these resets the holder keeps no row views, and its bindProduct must not run again.
    target.mNumberTextView = null;
    target.mNameTextView = null;
    target.mPriceTextView = null;
    target.mDescriptionTextView = null;
    target.mProductSeePhotoTextView = null;
    target.mProductItemAddButton = null;
  }
}
