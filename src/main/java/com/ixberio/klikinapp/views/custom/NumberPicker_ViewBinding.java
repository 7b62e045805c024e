/*
 * Connects a NumberPicker to its child views: finds the minus button, plus button and value label
 * in the source view, stores them in the picker's fields, and routes button clicks to remove and
 * add through debounced click listeners. unbind undoes this by clearing the fields and listeners,
 * and it may run only once.
 */
package com.ixberio.klikinapp.views.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class NumberPicker_ViewBinding implements Unbinder {
  private NumberPicker target;

  /**
   * The two button views are kept here so unbind can remove their click listeners after the
   * picker's fields are cleared.
   */
  private View view2131362246;

  private View view2131362361;

  @UiThread
  public NumberPicker_ViewBinding(NumberPicker target) {
    // The picker is its own source because it inflates its children into itself.
    this(target, target);
  }

  @UiThread
  public NumberPicker_ViewBinding(final NumberPicker target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception if the id is absent; the description string names
    // the field and method for that message.
    view = Utils.findRequiredView(source, R.id.minus_button, "field 'mMinusButton' and method 'remove'");
    target.mMinusButton = Utils.castView(view, R.id.minus_button, "field 'mMinusButton'", Button.class);
    view2131362246 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a double tap does not move
    // the value twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remove();
      }
    });
    view = Utils.findRequiredView(source, R.id.plus_button, "field 'mPlusButton' and method 'add'");
    target.mPlusButton = Utils.castView(view, R.id.plus_button, "field 'mPlusButton'", Button.class);
    view2131362361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.value_text_view, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NumberPicker target = this.target;
    // The target is nulled first so a second unbind call is detected and rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMinusButton = null;
    target.mPlusButton = null;
    target.mTextView = null;

    view2131362246.setOnClickListener(null);
    view2131362246 = null;
    view2131362361.setOnClickListener(null);
    view2131362361 = null;
  }
}
