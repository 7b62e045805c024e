package com.ixberio.klikinapp.domain.bookings;

import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.repository.BookingsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the booking configuration of a commerce (timezone, kliks per booking). The Observable
 * works on the io scheduler and delivers on the main thread.
 */
public class GetBookingConfigUsecase {

    private final BookingsRepository mRepository;

    @Inject
    public GetBookingConfigUsecase(BookingsRepository repository) {
        mRepository = repository;
    }

    public Observable<BookingConfigDTO> execute(String commerceId) {
        return mRepository.getBookingConfig(commerceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
