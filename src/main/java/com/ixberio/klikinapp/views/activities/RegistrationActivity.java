/*
 * Collects e-mail, password, repeated password and two consent boxes, and hands them to the
 * presenter. The presenter answers through the view methods below: field errors, a terms dialog,
 * progress, the consent text, and one of two follow-up screens. Both follow-up screens start under
 * the same request code, and whatever result they return becomes this activity's own result before
 * it finishes. initUi binds the fields that every view callback writes to, so it must have run
 * before the presenter calls back.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.presenters.LoginPresenter;
import com.ixberio.klikinapp.mvp.presenters.RegistrationPresenter;
import com.ixberio.klikinapp.mvp.views.RegistrationView;
import com.ixberio.klikinapp.utils.IxberioBackground;

import javax.inject.Inject;

/**
 * Sign-up by e-mail. The consent text is single or double as the franchise asks; after sign-up the
 * customer completes the profile, choosing a favourite commerce first when the franchise has
 * several. The result of those screens is passed up to login.
 */
public class RegistrationActivity extends BaseActivity implements RegistrationView {

    /**
     * Shared by the favourite-commerce screen and the profile screen, so onActivityResult treats
     * an answer from either one the same way.
     */
    private static final int REQUEST_CODE_NEXT = 4;

    @Inject RegistrationPresenter mPresenter;

    TextInputLayout mEmailLayout, mPasswordLayout, mRepeatPasswordLayout;
    EditText mEmailEditText, mPasswordEditText, mRepeatPasswordEditText;
    CheckBox mTermsCheckBox, mEmailsCheckBox;
    TextView mTermsTextView;
    View mProgressView;

    public static Intent createIntent(Context context) {
        return new Intent(context, RegistrationActivity.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the window background from the background helper, apart from the content layout
        // that initUi sets.
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBlurBackground(this));
    }

    @Override
    void initInjector() {
        // Builds an activity component on top of the application's component and fills the @Inject
        // field mPresenter; this must happen before initPresenter uses mPresenter.
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(((IxberioApplication) getApplication()).getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_registration);
        mEmailLayout = (TextInputLayout) findViewById(R.id.email_layout);
        mPasswordLayout = (TextInputLayout) findViewById(R.id.password_layout);
        mRepeatPasswordLayout = (TextInputLayout) findViewById(R.id.repeat_password_layout);
        mEmailEditText = (EditText) findViewById(R.id.email_edit_text);
        mPasswordEditText = (EditText) findViewById(R.id.password_edit_text);
        mRepeatPasswordEditText = (EditText) findViewById(R.id.repeat_password_edit_text);
        mTermsCheckBox = (CheckBox) findViewById(R.id.terms_check_box);
        mEmailsCheckBox = (CheckBox) findViewById(R.id.emails_check_box);
        mTermsTextView = (TextView) findViewById(R.id.terms_text);
        mProgressView = findViewById(R.id.progress_view);
        // The click reads the field values at tap time through createAccount.
        findViewById(R.id.create_account_button).setOnClickListener(v -> createAccount());
    }

    @Override
    void initPresenter() {
        // attachView comes before onCreate so the presenter already has a view to call back into
        // when it starts.
        mPresenter.attachView(this);
        mPresenter.onCreate();
    }

    @Override
    RegistrationPresenter getPresenter() {
        return mPresenter;
    }

    void createAccount() {
        // Only the e-mail is trimmed and written back, so the field shows exactly what is sent.
        // Passwords go untrimmed, so a leading or trailing space counts as part of the password.
        String email = mEmailEditText.getText().toString().trim();
        mEmailEditText.setText(email);
        // The presenter gets both passwords and both box states and runs the checks itself; it
        // reports failures through the show…Error methods and showTermsErrorMessage.
        mPresenter.createAccount(email, mPasswordEditText.getText().toString(),
                mRepeatPasswordEditText.getText().toString(), mTermsCheckBox.isChecked(),
                mEmailsCheckBox.isChecked());
    }

    @Override
    public void setDoubleLopd(String lopdId, String franchiseName) {
        // Fills the consent string with two links built from lopdId, one for Spanish and one for
        // English, plus the franchise name. A null name becomes an empty string so the formatted
        // text never reads "null".
        mTermsTextView.setText(Html.fromHtml(getString(R.string.registration_accept_double_terms,
                LoginPresenter.getLopdLink(lopdId, "es"), LoginPresenter.getLopdLink(lopdId, "en"),
                franchiseName == null ? "" : franchiseName)));
        // LinkMovementMethod makes the HTML links inside the text tappable; without it they render
        // but do not open.
        mTermsTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void setSingleLopd() {
        // Uses the fixed LoginPresenter.LOPD_ID and only the Spanish link.
        mTermsTextView.setText(Html.fromHtml(getString(R.string.registration_accept_terms,
                LoginPresenter.getLopdLink(LoginPresenter.LOPD_ID, "es"))));
        mTermsTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void showTermsErrorMessage() {
        showErrorDialog(R.string.error_accept_terms);
    }

    @Override
    public void showEmailError() {
        // setErrorEnabled(true) comes before setError; the matching hide method turns errors off
        // again, which removes the message.
        mEmailLayout.setErrorEnabled(true);
        mEmailLayout.setError(getString(R.string.error_email_format));
    }

    @Override
    public void showPasswordError() {
        mPasswordLayout.setErrorEnabled(true);
        // Shows the generic empty-field message, whichever password check the presenter failed.
        mPasswordLayout.setError(getString(R.string.error_empty_field));
    }

    @Override
    public void showMatchPasswordsError() {
        mRepeatPasswordLayout.setErrorEnabled(true);
        mRepeatPasswordLayout.setError(getString(R.string.error_passwords_match));
    }

    @Override
    public void hideEmailError() {
        mEmailLayout.setErrorEnabled(false);
    }

    @Override
    public void hidePasswordError() {
        mPasswordLayout.setErrorEnabled(false);
    }

    @Override
    public void hideRepeatPasswordError() {
        mRepeatPasswordLayout.setErrorEnabled(false);
    }

    @Override
    public void showProgress() {
        mProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgressView.setVisibility(View.GONE);
    }

    @Override
    public void showFavouriteCommerceScreen() {
        // Reads the e-mail from the session rather than from the field, so the session must
        // already hold the new account's e-mail when the presenter calls this.
        startActivityForResult(FavoriteCommercesActivity.createIntent(this,
                IxberioSession.getInstance().getEmail(), true), REQUEST_CODE_NEXT);
    }

    @Override
    public void showConfirmationAccountScreen(CommerceDTO commerce) {
        // true marks an e-mail sign-up, which makes the profile screen lock its e-mail field.
        // commerce may be null; the extra is then left out.
        startActivityForResult(RegistrationConfirmationActivity.createIntent(this,
                IxberioSession.getInstance().getEmail(), true, commerce), REQUEST_CODE_NEXT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_NEXT) {
            // The account exists now: whatever the next screen answers goes up to login.
            setResult(resultCode);
            // Finishing here means backing out of the next screen never returns to the sign-up
            // form. For example, RESULT_CANCELED from the profile screen ends this activity with
            // RESULT_CANCELED too.
            finish();
        }
    }
}
