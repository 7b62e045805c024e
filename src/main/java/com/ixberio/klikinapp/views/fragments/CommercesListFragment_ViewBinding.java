/*
 * Connects a CommercesListFragment to its layout. The constructor looks up the recycler view,
 * progress view, filter button and search view from the root view, stores them in the fragment's
 * fields and routes fab clicks to showMap. unbind reverses this and may be called only once.
 */
package com.ixberio.klikinapp.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class CommercesListFragment_ViewBinding implements Unbinder {
  private CommercesListFragment target;

  /**
   * Kept so unbind can remove the click listener from the fab.
   */
  private View view2131362120;

  @UiThread
  public CommercesListFragment_ViewBinding(final CommercesListFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when its id is missing or the view has the wrong type, so the
    // layout must contain all five views.
    target.mCommercesRecyclerView = Utils.findRequiredViewAsType(source, R.id.commerces_recycler_view, "field 'mCommercesRecyclerView'", RecyclerView.class);
    target.mProgressView = Utils.findRequiredView(source, R.id.progress_view, "field 'mProgressView'");
    target.mFilterButton = Utils.findRequiredViewAsType(source, R.id.filter_button, "field 'mFilterButton'", Button.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.fab, "method 'showMap'");
    view2131362120 = view;
    // The debouncing listener ignores a click that comes right after one already handled, so a
    // double tap calls showMap once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMap();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommercesListFragment target = this.target;
    // A second unbind fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommercesRecyclerView = null;
    target.mProgressView = null;
    target.mFilterButton = null;
    target.mSearchView = null;

    view2131362120.setOnClickListener(null);
    view2131362120 = null;
  }
}
