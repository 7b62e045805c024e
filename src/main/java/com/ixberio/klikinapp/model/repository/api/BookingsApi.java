/*
 * Declares the booking HTTP endpoints for Retrofit. Ids fill the {id} path segments, request
 * bodies are serialized from DTOs, and each call emits its response through an Observable.
 */
package com.ixberio.klikinapp.model.repository.api;

import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.ServiceDTO;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

/**
 * Booking endpoints.
 */
public interface BookingsApi {

    @POST("bookings")
    Observable<BookingDTO> create(@Body BookingDTO booking);

    @GET("customers/{id}/bookings")
    Observable<List<BookingDTO>> getByCustomer(@Path("id") String customerId);

    @GET("commerces/{id}/booking-config")
    Observable<BookingConfigDTO> getBookingConfig(@Path("id") String commerceId);

    @GET("commerces/{id}/services")
    Observable<List<ServiceDTO>> getServices(@Path("id") String commerceId);

    /**
     * Cancelling is a POST with only the booking id in the path and no body, and it emits a
     * BookingDTO.
     */
    @POST("bookings/{id}/cancel")
    Observable<BookingDTO> cancel(@Path("id") String bookingId);
}
