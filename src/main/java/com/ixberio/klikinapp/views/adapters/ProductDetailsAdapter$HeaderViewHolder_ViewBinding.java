/*
 * Connects a header holder of ProductDetailsAdapter to the price, name and description TextViews
 * of its row view, found by id. On unbind it nulls those fields again so the holder no longer
 * references the views.
 */
package com.ixberio.klikinapp.views.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class ProductDetailsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ProductDetailsAdapter.HeaderViewHolder target;

  @UiThread
  public ProductDetailsAdapter$HeaderViewHolder_ViewBinding(ProductDetailsAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails when the id is missing from the row or the view found is not a TextView.
    target.priceText = Utils.findRequiredViewAsType(source, R.id.product_details_price, "field 'priceText'", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.product_details_name, "field 'nameText'", TextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.product_details_description, "field 'descriptionText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailsAdapter.HeaderViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceText = null;
    target.nameText = null;
    target.descriptionText = null;
  }
}
