/*
 * Fetches the messages of the session's customer once the screen is created and switches the view
 * between three states: progress, a filled list, or the no-messages text, with an error dialog on
 * failure. attachView must come before onCreate, because getMessages calls the view at once.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.notifications.GetMessagesUsecase;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.views.MessagesView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

/**
 * Loads the signed-in customer's messages; an empty inbox shows the "no messages" text.
 */
public class MessagesPresenter extends BasePresenter {

    private final GetMessagesUsecase mGetMessagesUsecase;

    private MessagesView mView;

    @Inject
    public MessagesPresenter(GetMessagesUsecase getMessagesUsecase) {
        mGetMessagesUsecase = getMessagesUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (MessagesView) view;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getMessages();
    }

    private void getMessages() {
        mView.showProgress();
        // Needs a customer in the session, since its id picks whose messages are read. The request
        // is kept in the inherited subscription field.
        mSubscription = mGetMessagesUsecase.execute(IxberioSession.getInstance().getCustomer().getId())
                .subscribe(messages -> {
                    mView.hideProgress();
                    // A null result is handled the same way as an empty list.
                    if (messages != null && !messages.isEmpty()) {
                        mView.updateList(messages);
                        mView.showList();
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
