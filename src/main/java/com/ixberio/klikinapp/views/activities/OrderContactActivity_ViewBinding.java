/*
 * Connects OrderContactActivity's annotated fields and its continue-button click to the views of
 * its layout, and later releases them. The constructor looks up every view by id and fails if one
 * is missing or has the wrong type. unbind clears the same fields and the click listener, and
 * after that the instance cannot be used again.
 */
package com.ixberio.klikinapp.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class OrderContactActivity_ViewBinding implements Unbinder {
  private OrderContactActivity target;

  /**
   * Kept so that unbind can detach the click listener from the continue button.
   */
  private View view2131362034;

  @UiThread
  public OrderContactActivity_ViewBinding(OrderContactActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderContactActivity_ViewBinding(final OrderContactActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source has no view with that id or the view is not the expected class;
    // the string names the field in that error.
    target.mNameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'mNameLayout'", TextInputLayout.class);
    target.mEmailLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'mEmailLayout'", TextInputLayout.class);
    target.mPhoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'mPhoneLayout'", TextInputLayout.class);
    target.mAddressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'mAddressLayout'", TextInputLayout.class);
    target.mAddressExtraLayout = Utils.findRequiredViewAsType(source, R.id.address_extra_layout, "field 'mAddressExtraLayout'", TextInputLayout.class);
    target.mZipLayout = Utils.findRequiredViewAsType(source, R.id.zip_layout, "field 'mZipLayout'", TextInputLayout.class);
    target.mCityLayout = Utils.findRequiredViewAsType(source, R.id.city_layout, "field 'mCityLayout'", TextInputLayout.class);
    target.mNameEditText = Utils.findRequiredViewAsType(source, R.id.name_edit_text, "field 'mNameEditText'", EditText.class);
    target.mEmailEditText = Utils.findRequiredViewAsType(source, R.id.email_edit_text, "field 'mEmailEditText'", EditText.class);
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.phone_edit_text, "field 'mPhoneEditText'", EditText.class);
    target.mAddressEditText = Utils.findRequiredViewAsType(source, R.id.address_edit_text, "field 'mAddressEditText'", EditText.class);
    target.mAddressExtraEditText = Utils.findRequiredViewAsType(source, R.id.address_extra_edit_text, "field 'mAddressExtraEditText'", EditText.class);
    target.mZipEditText = Utils.findRequiredViewAsType(source, R.id.zip_edit_text, "field 'mZipEditText'", EditText.class);
    target.mCityEditText = Utils.findRequiredViewAsType(source, R.id.city_edit_text, "field 'mCityEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.continue_button, "method 'updateContactData'");
    view2131362034 = view;
    // The debouncing listener ignores repeated taps in quick succession, so a burst of taps calls
    // updateContactData once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateContactData();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderContactActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the views be freed while the activity object still exists.
    target.mNameLayout = null;
    target.mEmailLayout = null;
    target.mPhoneLayout = null;
    target.mAddressLayout = null;
    target.mAddressExtraLayout = null;
    target.mZipLayout = null;
    target.mCityLayout = null;
    target.mNameEditText = null;
    target.mEmailEditText = null;
    target.mPhoneEditText = null;
    target.mAddressEditText = null;
    target.mAddressExtraEditText = null;
    target.mZipEditText = null;
    target.mCityEditText = null;

    view2131362034.setOnClickListener(null);
    view2131362034 = null;
  }
}
