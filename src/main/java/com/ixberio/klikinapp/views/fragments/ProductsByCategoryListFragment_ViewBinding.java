/*
 * Binds the recycler view and the progress bar of ProductsByCategoryListFragment by id once its
 * layout is ready, and nulls both fields on unbind. A second unbind throws because the target is
 * already cleared.
 */
package com.ixberio.klikinapp.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class ProductsByCategoryListFragment_ViewBinding implements Unbinder {
  private ProductsByCategoryListFragment target;

  @UiThread
  public ProductsByCategoryListFragment_ViewBinding(ProductsByCategoryListFragment target,
      View source) {
    this.target = target;

    // Both views are required, so a missing id or wrong type fails while binding.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.generic_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductsByCategoryListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressBar = null;
  }
}
