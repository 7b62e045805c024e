package com.ixberio.klikinapp.domain.bookings;

import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.repository.BookingsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Creates a booking (service or table). The Observable works on the io scheduler and delivers on
 * the main thread.
 */
public class CreateBookingUsecase {

    private final BookingsRepository mRepository;

    @Inject
    public CreateBookingUsecase(BookingsRepository repository) {
        mRepository = repository;
    }

    public Observable<BookingDTO> execute(BookingDTO booking) {
        return mRepository.create(booking)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
