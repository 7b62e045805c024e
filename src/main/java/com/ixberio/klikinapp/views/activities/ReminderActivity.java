/*
 * Takes the login e-mail as an intent extra, lets the user change it, and sends the trimmed value
 * to the presenter on tap. The presenter replies with an e-mail format error, progress changes or
 * showReminderSent. The non-cancellable dialog in showReminderSent is the only path in this class
 * that sets RESULT_OK.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.mvp.presenters.ReminderPresenter;
import com.ixberio.klikinapp.mvp.views.ReminderView;

import javax.inject.Inject;

/**
 * Sends a password reminder to the e-mail typed at login (editable here). RESULT_OK once sent.
 */
public class ReminderActivity extends BaseActivity implements ReminderView {

    private static final String EXTRA_EMAIL = "reminder.email";

    @Inject ReminderPresenter mPresenter;

    TextInputLayout mEmailLayout;
    EditText mEmailEditText;
    View mProgressView;

    public static Intent createIntent(Context context, String email) {
        Intent intent = new Intent(context, ReminderActivity.class);
        intent.putExtra(EXTRA_EMAIL, email);
        return intent;
    }

    @Override
    void initInjector() {
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(((IxberioApplication) getApplication()).getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_reminder);
        mEmailLayout = (TextInputLayout) findViewById(R.id.email_layout);
        mEmailEditText = (EditText) findViewById(R.id.email_edit_text);
        mProgressView = findViewById(R.id.progress_view);
        // A null extra leaves the field empty, because TextView treats null text as empty.
        mEmailEditText.setText(getIntent().getStringExtra(EXTRA_EMAIL));
        findViewById(R.id.send_button).setOnClickListener(v -> {
            // Trimmed and written back so the field shows exactly what was sent; leading and
            // trailing spaces disappear from both.
            String email = mEmailEditText.getText().toString().trim();
            mEmailEditText.setText(email);
            mPresenter.remindPassword(email);
        });
    }

    @Override
    void initPresenter() {
        // attachView comes before onCreate so the presenter can reach the view from its start.
        mPresenter.attachView(this);
        mPresenter.onCreate();
    }

    @Override
    ReminderPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showEmailError() {
        // The same format message appears for any e-mail the presenter rejects; hideEmailError
        // turns errors off, which removes the message.
        mEmailLayout.setErrorEnabled(true);
        mEmailLayout.setError(getString(R.string.error_email_format));
    }

    @Override
    public void hideEmailError() {
        mEmailLayout.setErrorEnabled(false);
    }

    @Override
    public void showReminderSent() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.reminder_sent)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    setResult(RESULT_OK);
                    finish();
                })
                .show();
    }

    @Override
    public void showProgress() {
        mProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgressView.setVisibility(View.GONE);
    }
}
