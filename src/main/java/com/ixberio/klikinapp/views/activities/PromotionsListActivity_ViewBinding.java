/*
 * Looks up the promotions list and the no-items label under a root view and stores them in the
 * activity's fields. unbind later clears both fields and refuses to run a second time.
 */
package com.ixberio.klikinapp.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

/**
 * Binds PromotionsListActivity's list and empty label.
 */
public class PromotionsListActivity_ViewBinding implements Unbinder {
  private PromotionsListActivity target;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  @UiThread
  public PromotionsListActivity_ViewBinding(PromotionsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionsListActivity_ViewBinding(PromotionsListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.promotions_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoItemsTextView = Utils.findRequiredViewAsType(source, R.id.promotions_no_item_text_view, "field 'mNoItemsTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target and then nulling it first makes a second unbind throw IllegalStateException
    // instead of clearing the fields again.
    PromotionsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNoItemsTextView = null;
  }
}
