/*
 * Wires OrderCategoryDetailsFragment's annotated fields to the views in its inflated layout and
 * releases them later. The constructor resolves each id against source and writes the view
 * straight into the fragment, so those fields must not be private. unbind clears the fragment
 * reference and every bound field.
 */
package com.ixberio.klikinapp.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.views.custom.ProgressView;

public class OrderCategoryDetailsFragment_ViewBinding implements Unbinder {
  private OrderCategoryDetailsFragment target;

  @UiThread
  public OrderCategoryDetailsFragment_ViewBinding(OrderCategoryDetailsFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view cannot be cast to the given class, for
    // example if progress_bar were not a ProgressView; the quoted field name appears in that
    // error.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressView.class);
    target.mSubcategoriesLabelTextView = Utils.findRequiredViewAsType(source, R.id.category_subcategories_label_text_view, "field 'mSubcategoriesLabelTextView'", TextView.class);
    target.mSubcategoriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.category_subcategories_recycler_view, "field 'mSubcategoriesRecyclerView'", RecyclerView.class);
    target.mProductsLabelTextView = Utils.findRequiredViewAsType(source, R.id.category_products_label_text_view, "field 'mProductsLabelTextView'", TextView.class);
    target.mProductsRecyclerView = Utils.findRequiredViewAsType(source, R.id.category_products_recycler_view, "field 'mProductsRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCategoryDetailsFragment target = this.target;
    // Guards against a double unbind: the first call nulls target, and the second finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment instance may outlive its views, and any use of these fields throws
    // NullPointerException until views are bound again.
    target.mProgressBar = null;
    target.mSubcategoriesLabelTextView = null;
    target.mSubcategoriesRecyclerView = null;
    target.mProductsLabelTextView = null;
    target.mProductsRecyclerView = null;
  }
}
