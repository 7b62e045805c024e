/*
 * Connects an EditAccountFragment to its layout. The constructor fills the four text fields, the
 * birth date field and the gender spinner from the root view. It routes clicks on the birth date
 * field to showDatePickerDialog and clicks on the edit account button to onEditClick. unbind nulls
 * every field, detaches both listeners and may run only once.
 */
package com.ixberio.klikinapp.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class EditAccountFragment_ViewBinding implements Unbinder {
  private EditAccountFragment target;

  /**
   * The two views kept here are the clickable ones, saved so unbind can remove their listeners.
   */
  private View view2131362105;

  private View view2131361890;

  @UiThread
  public EditAccountFragment_ViewBinding(final EditAccountFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup throws if its id is absent from the layout or the view has the wrong type.
    target.mNameEditText = Utils.findRequiredViewAsType(source, R.id.name_edit_text, "field 'mNameEditText'", EditText.class);
    target.mLastNameEditText = Utils.findRequiredViewAsType(source, R.id.last_name_edit_text, "field 'mLastNameEditText'", EditText.class);
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.phone_edit_text, "field 'mPhoneEditText'", EditText.class);
    target.mEmailEditText = Utils.findRequiredViewAsType(source, R.id.email_edit_text, "field 'mEmailEditText'", EditText.class);
    // The birth date field is both a bound field and a click target, so one lookup feeds both;
    // castView checks that it is an EditText.
    view = Utils.findRequiredView(source, R.id.birth_date_edit_text, "field 'mBirthDateEditText' and method 'showDatePickerDialog'");
    target.mBirthDateEditText = Utils.castView(view, R.id.birth_date_edit_text, "field 'mBirthDateEditText'", EditText.class);
    view2131361890 = view;
    // Debouncing ignores a click that arrives right after one already handled, so a double tap
    // opens a single date dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDatePickerDialog();
      }
    });
    target.mGenderSpinner = Utils.findRequiredViewAsType(source, R.id.gender_spinner, "field 'mGenderSpinner'", Spinner.class);
    // The edit account button has no field in the fragment; only its click is bound.
    view = Utils.findRequiredView(source, R.id.edit_account_button, "method 'onEditClick'");
    view2131362105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAccountFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameEditText = null;
    target.mLastNameEditText = null;
    target.mPhoneEditText = null;
    target.mEmailEditText = null;
    target.mBirthDateEditText = null;
    target.mGenderSpinner = null;

    // Detaching the listeners drops the anonymous classes, which hold a reference to the fragment.
    view2131361890.setOnClickListener(null);
    view2131361890 = null;
    view2131362105.setOnClickListener(null);
    view2131362105 = null;
  }
}
