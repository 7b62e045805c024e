/*
 * Wires a product category row's container, background image and button into a
 * ProductCategoriesListAdapter.ProductCategoryHolder by id, and unbind clears those three fields,
 * once per instance.
 */
package com.ixberio.klikinapp.views.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class ProductCategoriesListAdapter$ProductCategoryHolder_ViewBinding implements Unbinder {
  private ProductCategoriesListAdapter.ProductCategoryHolder target;

  @UiThread
  public ProductCategoriesListAdapter$ProductCategoryHolder_ViewBinding(
      ProductCategoriesListAdapter.ProductCategoryHolder target, View source) {
    this.target = target;

    // The container is looked up as a plain View, so any view class works for it; the other two
    // lookups throw unless the views are an ImageView and a Button.
    target.mLayout = Utils.findRequiredView(source, R.id.order_category_layout, "field 'mLayout'");
    target.mImage = Utils.findRequiredViewAsType(source, R.id.order_category_background, "field 'mImage'", ImageView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.order_category_button, "field 'mButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCategoriesListAdapter.ProductCategoryHolder target = this.target;
    // A repeated unbind throws here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mImage = null;
    target.mButton = null;
  }
}
