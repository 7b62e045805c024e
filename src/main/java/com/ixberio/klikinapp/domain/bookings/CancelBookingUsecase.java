package com.ixberio.klikinapp.domain.bookings;

import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.repository.BookingsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Cancels one of the customer's bookings. The Observable works on the io scheduler and delivers on
 * the main thread.
 */
public class CancelBookingUsecase {

    private final BookingsRepository mRepository;

    @Inject
    public CancelBookingUsecase(BookingsRepository repository) {
        mRepository = repository;
    }

    public Observable<BookingDTO> execute(String bookingId) {
        return mRepository.cancel(bookingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
