/*
 * Checks the e-mail format locally, then calls the reminder use case and reports the outcome.
 * Completion shows the reminder-sent screen, and failure shows an error dialog with the server's
 * message when one can be read. attachView must be called first, since remindPassword uses the
 * view at once.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.google.gson.Gson;
import com.ixberio.klikinapp.domain.security.RememberPasswordUsecase;
import com.ixberio.klikinapp.model.error.ErrorDTO;
import com.ixberio.klikinapp.mvp.views.ReminderView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.ValidationUtils;

import javax.inject.Inject;

import retrofit2.HttpException;

/**
 * Asks the server to send a password reminder to a well-formed e-mail address.
 */
public class ReminderPresenter extends BasePresenter {

    private final RememberPasswordUsecase mRememberPasswordUsecase;

    private ReminderView mView;

    @Inject
    public ReminderPresenter(RememberPasswordUsecase rememberPasswordUsecase) {
        mRememberPasswordUsecase = rememberPasswordUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (ReminderView) view;
    }

    public void remindPassword(String email) {
        // Clears any earlier error first, so a corrected address does not keep showing it.
        mView.hideEmailError();
        if (!ValidationUtils.isValidEmail(email)) {
            mView.showEmailError();
            return;
        }
        mView.showProgress();
        // Success is signalled by completion, not by an emitted value, so the onNext handler does
        // nothing.
        mSubscription = mRememberPasswordUsecase.execute(email).subscribe(v -> {
        }, e -> {
            mView.hideProgress();
            String message = "";
            if (e instanceof HttpException) {
                try {
                    // Reads the HTTP error body as JSON into ErrorDTO. A missing body, unreadable
                    // JSON or a null message all leave the message empty.
                    ErrorDTO error = new Gson().fromJson(((HttpException) e).response().errorBody().string(), ErrorDTO.class);
                    if (error != null && error.getMessage() != null) {
                        message = error.getMessage();
                    }
                } catch (Exception ex) {
                    message = "";
                }
            }
            mView.showErrorDialog(message);
        }, () -> {
            mView.hideProgress();
            mView.showReminderSent();
        });
    }
}
