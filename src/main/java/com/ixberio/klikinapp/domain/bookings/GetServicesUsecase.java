package com.ixberio.klikinapp.domain.bookings;

import com.ixberio.klikinapp.model.entities.ServiceDTO;
import com.ixberio.klikinapp.model.repository.BookingsRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lists the bookable services of a commerce, each with its duration and resources. The Observable
 * works on the io scheduler and delivers on the main thread.
 */
public class GetServicesUsecase {

    private final BookingsRepository mRepository;

    @Inject
    public GetServicesUsecase(BookingsRepository repository) {
        mRepository = repository;
    }

    public Observable<List<ServiceDTO>> execute(String commerceId) {
        return mRepository.getServices(commerceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
