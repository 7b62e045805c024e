/*
 * Loads the payments of the session's customer once the screen is created. It puts the view into
 * one of three states: progress while waiting, the filled list, or the no-payments text. A failure
 * hides the progress and opens an error dialog. attachView must run before onCreate.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.payments.GetPaymentsUsecase;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.views.MyPaymentsView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

/**
 * Presenter for the list of the signed-in customer's payments.
 */
public class MyPaymentsPresenter extends BasePresenter {

    private final GetPaymentsUsecase mGetPaymentsUsecase;
    private MyPaymentsView mView;

    @Inject
    public MyPaymentsPresenter(final GetPaymentsUsecase getPaymentsUsecase) {
        mGetPaymentsUsecase = getPaymentsUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (MyPaymentsView) view;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getPayments();
    }

    private void getPayments() {
        mView.showProgress();
        // The session must hold a customer, since its id picks whose payments are read.
        mSubscription = mGetPaymentsUsecase.execute(IxberioSession.getInstance().getCustomer().getId())
                .subscribe(payments -> {
                    mView.hideProgress();
                    // A null result is handled like an empty one.
                    if (payments != null && !payments.isEmpty()) {
                        mView.showList();
                        mView.updateList(payments);
                        mView.hideNoItemsMessage();
                    } else {
                        mView.hideList();
                        mView.showNoItemsMessage();
                    }
                }, throwable -> {
                    mView.hideProgress();
                    mView.showErrorDialog("");
                });
    }
}
