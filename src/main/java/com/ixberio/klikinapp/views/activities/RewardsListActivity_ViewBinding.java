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
 * Binds RewardsListActivity's kliks label, list and empty label.
 */
public class RewardsListActivity_ViewBinding implements Unbinder {
  private RewardsListActivity target;

  @UiThread
  public RewardsListActivity_ViewBinding(RewardsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardsListActivity_ViewBinding(RewardsListActivity target, View source) {
    this.target = target;

    target.mKliksTextView = Utils.findRequiredViewAsType(source, R.id.rewards_kliks_text_view, "field 'mKliksTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rewards_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoItemsTextView = Utils.findRequiredViewAsType(source, R.id.rewards_no_item_text_view, "field 'mNoItemsTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKliksTextView = null;
    target.mRecyclerView = null;
    target.mNoItemsTextView = null;
  }
}
