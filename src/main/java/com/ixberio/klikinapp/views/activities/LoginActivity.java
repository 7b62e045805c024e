/*
 * Sign-in screen for email and password login and for Facebook login. The presenter validates
 * input and calls back the field-error, dialog and navigation methods here. Facebook results reach
 * the button callback only because onActivityResult first feeds every result to mCallbackManager,
 * which initUi also uses to register that callback. The registration, confirmation and
 * favourite-commerce screens all start with REQUEST_CODE_CREATE_ACCOUNT, and their result code
 * decides whether this activity finishes with RESULT_OK, finishes passing the code on, or stays
 * open. The conditions dialog's continue button clicks the Facebook button in code to start that
 * login.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.mvp.presenters.LoginPresenter;
import com.ixberio.klikinapp.mvp.views.LoginView;
import com.ixberio.klikinapp.utils.IxberioBackground;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity implements LoginView {

    private static final String EXTRA_EMAIL = "reminder.email";

    /**
     * Request codes tell the child screens apart in onActivityResult; only
     * REQUEST_CODE_CREATE_ACCOUNT has a branch, so a reminder result changes nothing here.
     */
    private static final int REQUEST_CODE_CREATE_ACCOUNT = 4;
    private static final int REQUEST_CODE_REMINDER = 41;
    // Result returned by the registration flow when the user continues to pick a favourite commerce
    private static final int RESULT_FAVOURITE_COMMERCE = 2;

    @Inject LoginPresenter mPresenter;

    @BindView(R.id.lopd_button) Button mLopdButton;
    @BindView(R.id.email_layout) TextInputLayout mEmailLayout;
    @BindView(R.id.password_layout) TextInputLayout mPasswordLayout;
    @BindView(R.id.email_edit_text) EditText mEmailEditText;
    @BindView(R.id.password_edit_text) EditText mPasswordEditText;
    @BindView(R.id.facebook_button) LoginButton mLoginButton;

    @BindString(R.string.error_email_format) String mWrongEmailFormat;
    @BindString(R.string.error_empty_field) String mEmptyField;

    /**
     * The same instance must serve both registerCallback and onActivityResult, or Facebook results
     * never reach the callback.
     */
    private CallbackManager mCallbackManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Created before super.onCreate so it already exists if initUi, which registers the
        // Facebook callback with it, runs during that call.
        mCallbackManager = CallbackManager.Factory.create();
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBlurBackground(this));
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // The email permission is requested because the graph request below reads the user's
        // email.
        mLoginButton.setReadPermissions("email");
        initFacebookButton();
    }

    private void initFacebookButton() {
        mLoginButton.registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // The token is captured as final so the request callback can read both its
                        // user id and its token string.
                        final AccessToken accessToken = loginResult.getAccessToken();
                        GraphRequest request = GraphRequest.newMeRequest(accessToken,
                                (object, response) -> {
                                    try {
                                        // getString throws when the response has no email field,
                                        // and a null response object throws too; the catch turns
                                        // either case into an error dialog.
                                        String email = object.getString("email");
                                        String userId = accessToken.getUserId();
                                        mPresenter.loginByFacebook(email, userId, accessToken.getToken());
                                    } catch (Exception e) {
                                        showErrorDialog("");
                                    }
                                });

                        // The fields parameter limits the me request to the email field.
                        Bundle parameters = new Bundle();
                        parameters.putString("fields", "email");
                        request.setParameters(parameters);
                        // Runs in the background and returns at once; the lambda above handles the
                        // response.
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException exception) {
                    }
                }
        );
    }

    @Override
    public LoginPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        mPresenter.onCreate();
        mPresenter.attachView(this);
    }

    @Override
    public void showEmailError() {
        // The error is enabled before its text is set so the layout shows the message.
        mEmailLayout.setErrorEnabled(true);
        mEmailLayout.setError(mWrongEmailFormat);
    }

    @Override
    public void showPasswordError() {
        mPasswordLayout.setErrorEnabled(true);
        mPasswordLayout.setError(mEmptyField);
    }

    @Override
    public void hideEmailError() {
        mEmailLayout.setErrorEnabled(false);
    }

    @Override
    public void hidePasswordError() {
        mPasswordLayout.setErrorEnabled(false);
    }

    @OnClick(R.id.login_button)
    void onLoginButtonClicked() {
        // The email is trimmed and written back so the field shows exactly what is submitted; the
        // password is sent untrimmed.
        String email = mEmailEditText.getText().toString().trim();
        mEmailEditText.setText(email);
        mPresenter.loginByEmail(email, mPasswordEditText.getText().toString());
    }

    @Override
    public void showHomeScreen() {
        // RESULT_OK tells the caller that login succeeded before this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    @OnClick(R.id.reminder_button)
    public void showReminderScreen() {
        // The reminder screen is prefilled with the email text as typed, untrimmed.
        startActivityForResult(ReminderActivity.createIntent(this, mEmailEditText.getText().toString()),
                REQUEST_CODE_REMINDER);
    }

    @OnClick(R.id.register_button)
    @Override
    public void showRegistrationScreen() {
        startActivityForResult(RegistrationActivity.createIntent(this), REQUEST_CODE_CREATE_ACCOUNT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the Facebook callback manager first, whatever its request code, so
        // the login button's result is processed.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CREATE_ACCOUNT:
                // For example, RESULT_OK from registration finishes with RESULT_OK,
                // RESULT_FAVOURITE_COMMERCE keeps this screen open, and RESULT_CANCELED is passed
                // on through setResult before finishing.
                if (RESULT_OK == resultCode) {
                    showHomeScreen();
                } else if (RESULT_FAVOURITE_COMMERCE != resultCode) {
                    setResult(resultCode);
                    finish();
                }
                break;
        }
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @OnClick(R.id.lopd_button)
    void showLopd() {
        // Passes this activity as the context the presenter uses to build the dialog.
        mPresenter.showFbConditionsDialog(LoginActivity.this);
    }

    @Override
    public void showConditionsDialog(Spanned disclaimer) {
        // Continue clicks the Facebook login button in code, so login only starts after the user
        // accepts the conditions.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(R.layout.dialog_lopd)
                .setNegativeButton(R.string.delivery_cancel, null)
                .setPositiveButton(R.string.delivery_continue, (dialog1, which) -> mLoginButton.performClick())
                .create();

        // The text is filled in the show listener because the dialog's layout is inflated only
        // when it is shown, so dialog_text cannot be found earlier.
        dialog.setOnShowListener(dialog1 -> {
            TextView tv = ((TextView) dialog.findViewById(R.id.dialog_text));
            tv.setText(disclaimer);
            // LinkMovementMethod makes the links inside the disclaimer clickable.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        });
        dialog.show();
    }

    @Override
    public void showLopdDialog(String dataProtectionLinkEN, String dataProtectionLinkES) {
        // Continue hands control back to the presenter through doLogin.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(R.layout.dialog_lopd)
                .setNegativeButton(R.string.delivery_cancel, null)
                .setPositiveButton(R.string.delivery_continue, (dialogInterface, i) -> mPresenter.doLogin())
                .create();

        dialog.setOnShowListener(dialogInterface -> {
            TextView tv = ((TextView) dialog.findViewById(R.id.dialog_text));
            tv.setText(Html.fromHtml(
                    String.format(getString(R.string.registration_accept_double_terms_label), dataProtectionLinkES, dataProtectionLinkEN)));
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        });
        dialog.show();
    }

    @Override
    public void showConfirmationAccountScreen(String email, CommerceDTO commerce) {
        // The confirmation and favourite screens reuse the create-account request code, so their
        // results take the same branch in onActivityResult.
        startActivityForResult(RegistrationConfirmationActivity.createIntent(LoginActivity.this, email, false, commerce),
                REQUEST_CODE_CREATE_ACCOUNT);
    }

    @Override
    public void showFavouriteCommerceScreen(String email) {
        startActivityForResult(FavoriteCommercesActivity.createIntent(LoginActivity.this, email, false),
                REQUEST_CODE_CREATE_ACCOUNT);
    }
}
