/*
 * Loads a commerce's points rules and booking reward and tells the view which sections to show.
 * getPointsConfig zips the points config with the commerce, so the kliks line and the check-in
 * section are filled in one pass once both arrive. getBookingConfig runs on its own and only
 * toggles the booking section. attachView must come first, since both loads call the view, and
 * both subscriptions go into one composite that onDestroy clears.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.util.Pair;

import com.ixberio.klikinapp.domain.bookings.GetBookingConfigUsecase;
import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;
import com.ixberio.klikinapp.domain.points.GetPointsConfigUsecase;
import com.ixberio.klikinapp.model.constants.CheckinType;
import com.ixberio.klikinapp.model.entities.PointsConfigDTO;
import com.ixberio.klikinapp.mvp.views.HowToGetKliksView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * How a customer earns kliks at a commerce: kliks per currency unit spent, the check-in rule
 * (one per day / per check-in / per time range with its slots) and the kliks per booking.
 */
public class HowToGetKliksPresenter extends BasePresenter {

    private HowToGetKliksView mView;
    private final GetPointsConfigUsecase mGetPointsConfigUsecase;
    private final GetBookingConfigUsecase mGetBookingConfigUsecase;
    private final GetCommerceUsecase mGetCommerceUsecase;
    /**
     * Holds both loads; clear() unsubscribes them without ending the composite, unlike
     * unsubscribe().
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Inject
    public HowToGetKliksPresenter(GetPointsConfigUsecase getPointsConfigUsecase,
                                  GetBookingConfigUsecase getBookingConfigUsecase,
                                  GetCommerceUsecase getCommerceUsecase) {
        mGetPointsConfigUsecase = getPointsConfigUsecase;
        mGetBookingConfigUsecase = getBookingConfigUsecase;
        mGetCommerceUsecase = getCommerceUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (HowToGetKliksView) view;
    }

    @Override
    public void onDestroy() {
        mSubscriptions.clear();
    }

    public void getPointsConfig(String commerceId) {
        mView.showProgress();
        // The points config holds no currency: the commerce's is shown.
        mSubscriptions.add(Observable.zip(mGetPointsConfigUsecase.execute(commerceId),
                mGetCommerceUsecase.execute(commerceId), Pair::new).subscribe(pair -> {
            mView.hideProgress();
            showPointsConfig(pair.first, pair.second.getCurrency());
        }, throwable -> {
            mView.hideProgress();
            mView.hideCheckinLayout();
            mView.showErrorDialog("");
        }));
    }

    private void showPointsConfig(PointsConfigDTO config, String currency) {
        mView.setKliks(config.getKliksPerCurrencyUnit(), currency);
        String type = config.getCheckinType();
        boolean hasSlots = config.getCheckinSlots() != null && !config.getCheckinSlots().isEmpty();
        // The check-in section is hidden with no type, or with no points and no slots. For
        // example, points 0 with null slots hides it, but points 0 with two slots still shows it.
        if (type == null || (config.getCheckinPoints() <= 0 && !hasSlots)) {
            mView.hideCheckinLayout();
            return;
        }
        mView.setCheckinType(type);
        // Slots are listed only for the per-range type. A per-range config without slots, say with
        // 5 points, falls back to the simple text showing 5.
        if (CheckinType.ONE_PER_RANGE.equals(type) && hasSlots) {
            mView.setSlotContent(config.getCheckinPoints(), config.getCheckinSlots());
        } else {
            mView.setSimpleCheckinContent(config.getCheckinPoints());
        }
    }

    public void getBookingConfig(String commerceId) {
        mSubscriptions.add(mGetBookingConfigUsecase.execute(commerceId).subscribe(config -> {
            // Zero or negative points hide the booking section, and so does a failed load, with no
            // error shown.
            if (config.getPoints() > 0) {
                mView.showBookingLayout(config.getPoints());
            } else {
                mView.hideBookingLayout();
            }
        }, throwable -> mView.hideBookingLayout()));
    }
}
