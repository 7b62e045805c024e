/*
 * Connects a footer holder of ProductDetailsAdapter to the comments EditText, found by id in its
 * row view, and clears that reference again on unbind.
 */
package com.ixberio.klikinapp.views.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class ProductDetailsAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private ProductDetailsAdapter.FooterViewHolder target;

  @UiThread
  public ProductDetailsAdapter$FooterViewHolder_ViewBinding(ProductDetailsAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails if the row has no view with this id or that view is not an EditText.
    target.commentsText = Utils.findRequiredViewAsType(source, R.id.product_details_comments, "field 'commentsText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailsAdapter.FooterViewHolder target = this.target;
    // A second unbind throws, because the first one nulls target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentsText = null;
  }
}
