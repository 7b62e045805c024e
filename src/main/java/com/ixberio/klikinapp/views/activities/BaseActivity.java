/*
 * Base for presenter-driven screens: onCreate first builds a progress dialog, then runs the
 * subclass's setup hooks. Each later lifecycle callback is passed on to the presenter whenever
 * getPresenter returns one. The public progress and error methods have the same signatures as the
 * View contract's, so a subclass that implements a View contract gets them from here.
 */
package com.ixberio.klikinapp.views.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.mvp.presenters.Presenter;

/**
 * Screen base: onCreate injects, builds the UI and starts the presenter, in that order, and the
 * lifecycle is forwarded to the presenter.
 */
public abstract class BaseActivity extends AppCompatActivity {

    abstract void initInjector();

    abstract void initUi();

    abstract void initPresenter();

    abstract Presenter getPresenter();

    private AlertDialog mProgressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // As in BaseFragment: the progress dialog cannot be cancelled; hideProgress closes it.
        mProgressDialog = new AlertDialog.Builder(this)
                .setView(R.layout.dialog_progress)
                .setCancelable(false)
                .create();
        // The dialog already exists before these hooks run, so showProgress works even if
        // initPresenter starts loading right away.
        initInjector();
        initUi();
        initPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A subclass whose getPresenter returns null simply gets no forwarding.
        if (getPresenter() != null) {
            getPresenter().onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getPresenter() != null) {
            getPresenter().onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getPresenter() != null) {
            getPresenter().onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (getPresenter() != null) {
            getPresenter().onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getPresenter() != null) {
            getPresenter().onDestroy();
        }
    }

    public void showProgress() {
        mProgressDialog.show();
    }

    public void hideProgress() {
        mProgressDialog.dismiss();
    }

    public void showErrorDialog(String message) {
        // Null or empty text falls back to R.string.error_default, so the dialog never shows an
        // empty message.
        if (message == null || message.isEmpty()) {
            message = getString(R.string.error_default);
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.error_title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Both resource overloads resolve the string (the varargs one formats it with formatArgs) and
     * reuse the String version, including its default text.
     */
    public void showErrorDialog(int errorStringId) {
        showErrorDialog(getString(errorStringId));
    }

    public void showErrorDialog(@StringRes int errorStringId, Object... formatArgs) {
        showErrorDialog(getString(errorStringId, formatArgs));
    }
}
