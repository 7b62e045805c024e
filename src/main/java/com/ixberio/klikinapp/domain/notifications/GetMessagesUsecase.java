package com.ixberio.klikinapp.domain.notifications;

import com.ixberio.klikinapp.model.entities.MessageDTO;
import com.ixberio.klikinapp.model.repository.NotificationsRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lists the messages of a customer. The Observable works on the io scheduler and delivers on the
 * main thread.
 */
public class GetMessagesUsecase {

    private final NotificationsRepository mRepository;

    @Inject
    public GetMessagesUsecase(NotificationsRepository repository) {
        mRepository = repository;
    }

    public Observable<List<MessageDTO>> execute(String customerId) {
        return mRepository.getMessages(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
