/*
 * Connects the view with id fab in source to MapFragment.onFabClick through a
 * DebouncingOnClickListener, and keeps that view so unbind can remove the listener. unbind clears
 * target first, so a second call throws IllegalStateException.
 */
package com.ixberio.klikinapp.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class MapFragment_ViewBinding implements Unbinder {
  private MapFragment target;

  private View view2131362120;

  @UiThread
  public MapFragment_ViewBinding(final MapFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the fab view is missing, naming the method in its message.
    view = Utils.findRequiredView(source, R.id.fab, "method 'onFabClick'");
    view2131362120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131362120.setOnClickListener(null);
    view2131362120 = null;
  }
}
