/*
 * Wires the three buttons of MyActivityFragment so that clicks open the bookings, orders and
 * payments screens through showBooksScreen, showOrdersScreen and showPaymentsScreen. No fields are
 * set on the fragment. The button views are kept here only so unbind can remove their click
 * listeners.
 */
package com.ixberio.klikinapp.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class MyActivityFragment_ViewBinding implements Unbinder {
  private MyActivityFragment target;

  /**
   * The fragment has no fields for these buttons, so these references are the only way unbind can
   * reach their listeners.
   */
  private View mBooksButtonView;

  private View mOrdersButtonView;

  private View mPaymentsButtonView;

  @UiThread
  public MyActivityFragment_ViewBinding(final MyActivityFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.books_button, "method 'showBooksScreen'");
    mBooksButtonView = view;
    // Debounced clicks ignore repeat taps until the listener re-enables, so a double tap starts
    // the bookings screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBooksScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.orders_button, "method 'showOrdersScreen'");
    mOrdersButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOrdersScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.payments_button, "method 'showPaymentsScreen'");
    mPaymentsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPaymentsScreen();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyActivityFragment target = this.target;
    // target is cleared on the first unbind, so a second call fails here instead of removing the
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    mBooksButtonView.setOnClickListener(null);
    mBooksButtonView = null;
    mOrdersButtonView.setOnClickListener(null);
    mOrdersButtonView = null;
    mPaymentsButtonView.setOnClickListener(null);
    mPaymentsButtonView = null;
  }
}
