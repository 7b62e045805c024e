package com.ixberio.klikinapp.mvp.views;

import android.support.annotation.StringRes;

/**
 * Base of every screen contract: progress and error dialogs.
 */
public interface View {

    void showProgress();

    void hideProgress();

    void showErrorDialog(String message);

    void showErrorDialog(int errorStringId);

    void showErrorDialog(@StringRes int errorStringId, Object... formatArgs);
}
