/*
 * Links MessagesFragment's RecyclerView and empty-state TextView to views found by id in the
 * inflated layout, and clears both fields again on unbind.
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

public class MessagesFragment_ViewBinding implements Unbinder {
  private MessagesFragment target;

  @UiThread
  public MessagesFragment_ViewBinding(MessagesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted field name appears in that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.generic_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoItemsView = Utils.findRequiredViewAsType(source, R.id.generic_no_item_text_view, "field 'mNoItemsView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagesFragment target = this.target;
    // target is set to null on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNoItemsView = null;
  }
}
