/*
 * Connects LoginActivity's annotated fields to views found under a root view, routes four buttons'
 * clicks to their handler methods, and loads two error strings. The activity's layout must be set
 * before construction, because every lookup is required. unbind clears the view fields and all
 * four listeners, and may run only once; the two strings stay set.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.ixberio.klikinapp.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These four fields keep the clicked views so unbind can remove each listener.
   */
  private View view2131362206;

  private View view2131362202;

  private View view2131362430;

  private View view2131362429;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id or a view of the wrong type fails here instead of
    // leaving the field null.
    target.mEmailEditText = Utils.findRequiredViewAsType(source, R.id.email_edit_text, "field 'mEmailEditText'", EditText.class);
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.password_edit_text, "field 'mPasswordEditText'", EditText.class);
    target.mEmailLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'mEmailLayout'", TextInputLayout.class);
    target.mPasswordLayout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'mPasswordLayout'", TextInputLayout.class);
    target.mLoginButton = Utils.findRequiredViewAsType(source, R.id.facebook_button, "field 'mLoginButton'", LoginButton.class);
    // The conditions button is both a field and a click target, so it is looked up once and the
    // same view is cast to Button.
    view = Utils.findRequiredView(source, R.id.lopd_button, "field 'mLopdButton' and method 'showLopd'");
    target.mLopdButton = Utils.castView(view, R.id.lopd_button, "field 'mLopdButton'", Button.class);
    view2131362206 = view;
    // Debouncing drops a click that follows right after another, so a double tap opens the dialog
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLopd();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_button, "method 'onLoginButtonClicked'");
    view2131362202 = view;
    // Login clicks are debounced too, so a double tap submits the credentials once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.reminder_button, "method 'showReminderScreen'");
    view2131362430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showReminderScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_button, "method 'showRegistrationScreen'");
    view2131362429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRegistrationScreen();
      }
    });

    // The strings are read once at bind time from the root view's context; a later locale change
    // does not update them.
    Resources res = source.getContext().getResources();
    target.mWrongEmailFormat = res.getString(R.string.error_email_format);
    target.mEmptyField = res.getString(R.string.error_empty_field);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a second unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmailEditText = null;
    target.mPasswordEditText = null;
    target.mEmailLayout = null;
    target.mPasswordLayout = null;
    target.mLoginButton = null;
    target.mLopdButton = null;

    // Each listener is removed so the buttons no longer call into the cleared activity.
    view2131362206.setOnClickListener(null);
    view2131362206 = null;
    view2131362202.setOnClickListener(null);
    view2131362202 = null;
    view2131362430.setOnClickListener(null);
    view2131362430 = null;
    view2131362429.setOnClickListener(null);
    view2131362429 = null;
  }
}
