/*
 * Finds the RecyclerView with id recyclerView in the source view and stores it in the fragment's
 * mRecyclerView. unbind later nulls both that field and the stored target.
 */
package com.ixberio.klikinapp.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

/**
 * Binds the catalogue list of CommerceCatalogueFragment and clears it again in unbind().
 */
public class CommerceCatalogueFragment_ViewBinding implements Unbinder {
  private CommerceCatalogueFragment target;

  @UiThread
  public CommerceCatalogueFragment_ViewBinding(CommerceCatalogueFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws, naming the field in its message, when the view
    // is missing or has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommerceCatalogueFragment target = this.target;
    // The first unbind nulls target, so a second call ends here with an exception instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
