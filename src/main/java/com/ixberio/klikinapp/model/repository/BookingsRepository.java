/*
 * Forwards booking calls to the BookingsApi proxy that ApiClient's Retrofit builds and returns its
 * RxJava 1 Observables unchanged. Requests carry the session's bearer token and are sent only when
 * subscribed.
 */
package com.ixberio.klikinapp.model.repository;

import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.ServiceDTO;
import com.ixberio.klikinapp.model.repository.api.BookingsApi;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Backend access for bookings.
 */
public class BookingsRepository {

    private final BookingsApi mApi;

    @Inject
    public BookingsRepository(ApiClient apiClient) {
        // Retrofit creates the proxy once, and every method here reuses it.
        mApi = apiClient.create(BookingsApi.class);
    }

    public Observable<BookingDTO> create(BookingDTO booking) {
        return mApi.create(booking);
    }

    /**
     * HTTP failures reach the caller through onError of the Observable, not as thrown exceptions.
     */
    public Observable<List<BookingDTO>> getByCustomer(String customerId) {
        return mApi.getByCustomer(customerId);
    }

    public Observable<BookingDTO> cancel(String bookingId) {
        return mApi.cancel(bookingId);
    }

    public Observable<BookingConfigDTO> getBookingConfig(String commerceId) {
        return mApi.getBookingConfig(commerceId);
    }

    public Observable<List<ServiceDTO>> getServices(String commerceId) {
        return mApi.getServices(commerceId);
    }
}
