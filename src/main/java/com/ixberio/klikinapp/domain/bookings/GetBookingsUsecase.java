package com.ixberio.klikinapp.domain.bookings;

import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.repository.BookingsRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lists the bookings of a customer. The Observable works on the io scheduler and delivers on the
 * main thread.
 */
public class GetBookingsUsecase {

    private final BookingsRepository mRepository;

    @Inject
    public GetBookingsUsecase(BookingsRepository repository) {
        mRepository = repository;
    }

    public Observable<List<BookingDTO>> executeByCustomer(String customerId) {
        return mRepository.getByCustomer(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
