/*
 * Connects MyAccountFragment to its inflated layout. It assigns fourteen TextView fields and three
 * RadioButton fields by id. It forwards checked changes from the three radios to onCheckedChanged,
 * and clicks on the edit and remove buttons to onCompleteClicked and onRemoveClicked. The five
 * views that carry listeners are also kept in this object's own fields, so unbind can still detach
 * those listeners after the fragment's fields are nulled. Every lookup is required, so a missing
 * or wrongly typed view fails at bind time. unbind may run only once; a second call throws.
 */
package com.ixberio.klikinapp.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class MyAccountFragment_ViewBinding implements Unbinder {
  private MyAccountFragment target;

  /**
   * These references are separate from the fragment's fields. The two buttons have no fragment
   * field at all, so without these unbind could not reach their listeners.
   */
  private View mAllRadioView;

  private View mTransactionsRadioView;

  private View mNoneRadioView;

  private View mCompleteButtonView;

  private View mRemoveButtonView;

  @UiThread
  public MyAccountFragment_ViewBinding(final MyAccountFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not a TextView, and the quoted field
    // name identifies the failing binding in the message.
    target.mNameLabelTextView = Utils.findRequiredViewAsType(source, R.id.account_name_label_text_view, "field 'mNameLabelTextView'", TextView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.account_name_text_view, "field 'mNameTextView'", TextView.class);
    target.mEmailLabelTextView = Utils.findRequiredViewAsType(source, R.id.account_email_label_text_view, "field 'mEmailLabelTextView'", TextView.class);
    target.mEmailTextView = Utils.findRequiredViewAsType(source, R.id.account_email_text_view, "field 'mEmailTextView'", TextView.class);
    target.mPhoneLabelTextView = Utils.findRequiredViewAsType(source, R.id.account_phone_label_text_view, "field 'mPhoneLabelTextView'", TextView.class);
    target.mPhoneTextView = Utils.findRequiredViewAsType(source, R.id.account_phone_text_view, "field 'mPhoneTextView'", TextView.class);
    target.mBirthDateLabelTextView = Utils.findRequiredViewAsType(source, R.id.account_birthdate_label_text_view, "field 'mBirthDateLabelTextView'", TextView.class);
    target.mBirthDateTextView = Utils.findRequiredViewAsType(source, R.id.account_birthdate_text_view, "field 'mBirthDateTextView'", TextView.class);
    target.mGenderLabelTextView = Utils.findRequiredViewAsType(source, R.id.account_gender_label_text_view, "field 'mGenderLabelTextView'", TextView.class);
    target.mGenderTextView = Utils.findRequiredViewAsType(source, R.id.account_gender_text_view, "field 'mGenderTextView'", TextView.class);
    target.mNoDataTextView = Utils.findRequiredViewAsType(source, R.id.account_no_data_header, "field 'mNoDataTextView'", TextView.class);
    target.mNoDataMessageTextView = Utils.findRequiredViewAsType(source, R.id.account_no_data_message, "field 'mNoDataMessageTextView'", TextView.class);
    target.mCompleteProfileTextView = Utils.findRequiredViewAsType(source, R.id.account_complete_profile, "field 'mCompleteProfileTextView'", TextView.class);
    target.mHelpUsTextView = Utils.findRequiredViewAsType(source, R.id.account_help_us, "field 'mHelpUsTextView'", TextView.class);
    // The radio is first found as a plain View so that it can be stored and given a listener.
    // castView then checks that it is a RadioButton before it is assigned to the fragment field.
    view = Utils.findRequiredView(source, R.id.radio_all, "field 'mAllRadio' and method 'onCheckedChanged'");
    target.mAllRadio = Utils.castView(view, R.id.radio_all, "field 'mAllRadio'", RadioButton.class);
    mAllRadioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // Same pattern as radio_all: find, cast into mTransactionsRadio, keep the view, forward
    // checked changes.
    view = Utils.findRequiredView(source, R.id.radio_transactions, "field 'mTransactionsRadio' and method 'onCheckedChanged'");
    target.mTransactionsRadio = Utils.castView(view, R.id.radio_transactions, "field 'mTransactionsRadio'", RadioButton.class);
    mTransactionsRadioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // Same pattern for radio_none, whose events reach the default branch of the fragment's switch.
    view = Utils.findRequiredView(source, R.id.radio_none, "field 'mNoneRadio' and method 'onCheckedChanged'");
    target.mNoneRadio = Utils.castView(view, R.id.radio_none, "field 'mNoneRadio'", RadioButton.class);
    mNoneRadioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // The edit button is bound only for its click and gets no fragment field, so
    // mCompleteButtonView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.edit_account_button, "method 'onCompleteClicked'");
    mCompleteButtonView = view;
    // ButterKnife's debouncing listener ignores further clicks until its posted re-enable runs, so
    // a quick double tap calls onCompleteClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompleteClicked();
      }
    });
    // The remove button is likewise click-only; a debounced tap opens a single confirmation
    // dialog.
    view = Utils.findRequiredView(source, R.id.remove_account_button, "method 'onRemoveClicked'");
    mRemoveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied and then set to null before any clearing, so a second unbind hits the
    // exception instead of clearing twice.
    MyAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are nulled first. The listeners are then removed through this object's
    // own view references, which still point at the views.
    target.mNameLabelTextView = null;
    target.mNameTextView = null;
    target.mEmailLabelTextView = null;
    target.mEmailTextView = null;
    target.mPhoneLabelTextView = null;
    target.mPhoneTextView = null;
    target.mBirthDateLabelTextView = null;
    target.mBirthDateTextView = null;
    target.mGenderLabelTextView = null;
    target.mGenderTextView = null;
    target.mNoDataTextView = null;
    target.mNoDataMessageTextView = null;
    target.mCompleteProfileTextView = null;
    target.mHelpUsTextView = null;
    target.mAllRadio = null;
    target.mTransactionsRadio = null;
    target.mNoneRadio = null;

    ((CompoundButton) mAllRadioView).setOnCheckedChangeListener(null);
    mAllRadioView = null;
    ((CompoundButton) mTransactionsRadioView).setOnCheckedChangeListener(null);
    mTransactionsRadioView = null;
    ((CompoundButton) mNoneRadioView).setOnCheckedChangeListener(null);
    mNoneRadioView = null;
    mCompleteButtonView.setOnClickListener(null);
    mCompleteButtonView = null;
    mRemoveButtonView.setOnClickListener(null);
    mRemoveButtonView = null;
  }
}
