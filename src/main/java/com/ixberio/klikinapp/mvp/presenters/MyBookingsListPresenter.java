/*
 * Presents a customer's bookings in two tabs, active and history, and cancels bookings.
 * searchBookings records which tab is shown and sets a cutoff thirty minutes before now. It then
 * loads the customer's bookings through the get usecase, filters them into the chosen tab and
 * hands the result to the attached view. cancelBooking calls the cancel usecase and, on success,
 * posts a BookingCancelledEvent. Because the presenter registers itself on the default EventBus in
 * onCreate, onEvent receives that event and reruns the search for the same tab. attachView must
 * run before any search or cancel, since every step calls the view.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.bookings.CancelBookingUsecase;
import com.ixberio.klikinapp.domain.bookings.GetBookingsUsecase;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.events.BookingCancelledEvent;
import com.ixberio.klikinapp.mvp.views.MyBookingsListView;
import com.ixberio.klikinapp.mvp.views.View;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class MyBookingsListPresenter extends BasePresenter {

    @Inject
    public MyBookingsListPresenter(final GetBookingsUsecase getBookingsUsecase, final CancelBookingUsecase cancelBookingUsecase) {
        this.mGetBookingsUsecase = getBookingsUsecase;
        this.mCancelBookingUsecase = cancelBookingUsecase;
    }

    /**
     * Grace period: a confirmed or pending booking stays in the active tab until thirty minutes
     * after its booked time.
     */
    private static final int LIMIT_TIME_IN_MIN = 30;
    private final GetBookingsUsecase mGetBookingsUsecase;
    private CancelBookingUsecase mCancelBookingUsecase;
    /**
     * Set only through attachView; package-private.
     */
    MyBookingsListView mView;
    /**
     * Tab last requested; onEvent reuses it so a refresh after a cancellation reloads the tab the
     * user is on.
     */
    private boolean mPending;
    /**
     * Cutoff in epoch milliseconds, recomputed on every search so every booking in one load is
     * compared against the same instant.
     */
    private long mLimitTime;
    /**
     * Kept apart from the load subscription so onPause can drop only the cancel request.
     */
    private Subscription mCancelSubscription;

    @Override
    public void onPause() {
        super.onPause();

        // Unsubscribing stops the cancel success or error callback from reaching the view once
        // paused.
        if (mCancelSubscription != null) mCancelSubscription.unsubscribe();
    }

    @Override
    public void attachView(View v) {
        // The cast throws ClassCastException for any view that is not a MyBookingsListView.
        mView = (MyBookingsListView) v;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Registration is needed for onEvent to receive BookingCancelledEvent; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void searchBookings(boolean pending) {
        mPending = pending;
        mView.showProgress();
        // The cutoff must be set before either query starts so the filters read the current value.
        calculateLimitTime();

        if (mPending) {
            getActiveBookings();
        } else {
            getOldBookings();
        }
    }

    private void calculateLimitTime() {
        Calendar cal = Calendar.getInstance();
        // Example: at 12:00 the cutoff becomes 11:30, so a confirmed booking for 11:45 counts as
        // active and one for 11:15 moves to history.
        cal.add(Calendar.MINUTE, -LIMIT_TIME_IN_MIN);
        mLimitTime = cal.getTimeInMillis();
    }

    private void getActiveBookings() {
        mSubscription = mGetBookingsUsecase.executeByCustomer(IxberioSession.getInstance().getCustomer().getId())
                .flatMap(list -> {
                    // A null list becomes an empty stream, so toList still emits an empty list and
                    // the no-items branch runs.
                    if (list != null)
                        return Observable.from(list);
                    else
                        return Observable.from(new ArrayList<>());
                })
                .filter(bookingDTO -> {
                    // Only confirmed or pending bookings whose time is at or after the cutoff are
                    // active; any other status never appears in this tab.
                    if (bookingDTO.getStatus().equals("AUTO_CONFIRMED") || bookingDTO.getStatus().equals("MANUAL_CONFIRMED") ||
                            bookingDTO.getStatus().equals("PENDING")) {
                        return bookingDTO.getDate().getTime() >= mLimitTime;
                    } else return false;
                })
                .toList()
                .subscribe(
                        list -> {
                            mView.hideProgress();

                            // Active results are shown with the cancel button; an empty result
                            // shows the no-items message and hides the list.
                            if (list != null && list.size() > 0) {
                                updateBookings(list, true);
                            } else {
                                mView.showNoItemsMessage(true);
                                mView.hideList();
                            }
                        },
                        throwable -> showError());
    }

    private void getOldBookings() {
        mSubscription = mGetBookingsUsecase.executeByCustomer(IxberioSession.getInstance().getCustomer().getId())
                .flatMap(list -> {
                    if (list != null)
                        return Observable.from(list);
                    else
                        return Observable.from(new ArrayList<>());
                })
                .filter(bookingDTO -> {
                    // This filter is the exact complement of the active one: a booking lands here
                    // when its status is not confirmed or pending, or when its time is before the
                    // cutoff. Each booking therefore appears in exactly one tab.
                    if (bookingDTO.getStatus().equals("AUTO_CONFIRMED") || bookingDTO.getStatus().equals("MANUAL_CONFIRMED") ||
                            bookingDTO.getStatus().equals("PENDING")) {
                        return bookingDTO.getDate().getTime() < mLimitTime;
                    } else return true;
                })
                .toList()
                .subscribe(
                        list -> {
                            mView.hideProgress();

                            if (list != null && list.size() > 0) {
                                // History rows are shown without the cancel button.
                                updateBookings(list, false);
                            } else {
                                mView.showNoItemsMessage(true);
                                mView.hideList();
                            }
                        },
                        throwable -> showError());
    }

    private void updateBookings(List<BookingDTO> list, boolean showCancelButton) {
        mView.showList(showCancelButton);
        mView.updateList(list);
        mView.hideNoItemsMessage();
    }

    private void showError() {
        mView.hideProgress();
        mView.showErrorDialog("");
    }

    /**
     * The success path does not hide the progress itself; the reload started through the posted
     * event calls hideProgress when it finishes.
     */
    public void cancelBooking(BookingDTO booking) {
        mView.showProgress();
        mCancelSubscription = mCancelBookingUsecase.execute(booking.getId())
                .subscribe(resp -> {
                    mView.showCancelInfoDialog();
                    // Posting the event instead of calling searchBookings directly also reaches
                    // any other registered subscriber of BookingCancelledEvent.
                    EventBus.getDefault().post(new BookingCancelledEvent());
                }, throwable -> showError());
    }

    @Subscribe
    public void onEvent(BookingCancelledEvent event) {
        // Reloads the stored tab, which also recomputes the cutoff.
        searchBookings(mPending);
    }
}
