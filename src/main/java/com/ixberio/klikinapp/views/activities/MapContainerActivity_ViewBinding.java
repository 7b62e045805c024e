/*
 * Connects MapContainerActivity's four annotated fields to views found under a root view, and
 * unbind clears them once. The activity's layout must be set before construction.
 */
package com.ixberio.klikinapp.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class MapContainerActivity_ViewBinding implements Unbinder {
  private MapContainerActivity target;

  @UiThread
  public MapContainerActivity_ViewBinding(MapContainerActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapContainerActivity_ViewBinding(MapContainerActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or wrong view type fails at bind time.
    target.mProgressView = Utils.findRequiredView(source, R.id.progress_bar, "field 'mProgressView'");
    target.mFilterButton = Utils.findRequiredViewAsType(source, R.id.filter_button, "field 'mFilterButton'", Button.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
    target.mSearchLayout = Utils.findRequiredView(source, R.id.search_layout, "field 'mSearchLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MapContainerActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressView = null;
    target.mFilterButton = null;
    target.mSearchView = null;
    target.mSearchLayout = null;
  }
}
