/*
 * Connects OrderCategoriesFragment's annotated view fields to the views of an inflated layout and
 * clears them again. The constructor looks up each id in source and assigns the result straight to
 * the fragment field. unbind drops those references and the target, so the fragment no longer
 * holds the views.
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

public class OrderCategoriesFragment_ViewBinding implements Unbinder {
  private OrderCategoriesFragment target;

  @UiThread
  public OrderCategoriesFragment_ViewBinding(OrderCategoriesFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the quoted field name appears in the error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.generic_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.mMinimumPriceForDeliveryTextView = Utils.findRequiredViewAsType(source, R.id.minimum_price_delivery_text_view, "field 'mMinimumPriceForDeliveryTextView'", TextView.class);
    target.mMinimumAmountForFreeDeliveryTextView = Utils.findRequiredViewAsType(source, R.id.minimum_amount_free_delivery_text_view, "field 'mMinimumAmountForFreeDeliveryTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCategoriesFragment target = this.target;
    // A second unbind fails at once, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressBar = null;
    target.mMinimumPriceForDeliveryTextView = null;
    target.mMinimumAmountForFreeDeliveryTextView = null;
  }
}
