/*
 * Shows a commerce's services. setCommerce sets the toolbar and starts loading at once, so
 * attachView must come before it. setConfig only stores the booking config, which is passed on
 * unchanged with the commerce when a service is opened. If setConfig was not called,
 * viewServiceDetails passes a null config.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.bookings.GetServicesUsecase;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.ServiceDTO;
import com.ixberio.klikinapp.mvp.views.ServicesView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

/**
 * Loads the bookable services of a commerce once the commerce is set, and opens the details of
 * the one the user picks with the commerce and its booking config.
 */
public class ServicesPresenter extends BasePresenter {

    private ServicesView mView;
    private final GetServicesUsecase mGetServicesUsecase;
    private final Context mContext;

    private CommerceDTO mCommerce;
    private BookingConfigDTO mConfig;

    @Inject
    public ServicesPresenter(GetServicesUsecase getServicesUsecase, Context context) {
        this.mGetServicesUsecase = getServicesUsecase;
        this.mContext = context;
    }

    @Override
    public void attachView(View view) {
        this.mView = (ServicesView) view;
    }

    public void setCommerce(CommerceDTO commerce) {
        this.mCommerce = commerce;
        // The commerce name is the toolbar's first text and the fixed services title the second.
        mView.setToolbar(commerce.getName(), mContext.getString(R.string.services_title));
        loadServices();
    }

    public void setConfig(BookingConfigDTO config) {
        this.mConfig = config;
    }

    private void loadServices() {
        mView.showProgress();
        // The empty message is hidden before loading so that an earlier empty result does not stay
        // visible during a reload.
        mView.hideNoItemsMessage();
        mSubscription = mGetServicesUsecase.execute(mCommerce.getId()).subscribe(services -> {
            mView.hideProgress();
            // A null or empty result hides the list and shows the empty message instead of an
            // empty list.
            if (services == null || services.isEmpty()) {
                mView.hideList();
                mView.showNoItemsMessage();
            } else {
                mView.updateList(services);
            }
        }, throwable -> {
            // On failure the empty state and an error dialog both appear.
            mView.hideProgress();
            mView.hideList();
            mView.showNoItemsMessage();
            mView.showErrorDialog(R.string.error_services);
        });
    }

    public void viewServiceDetails(ServiceDTO service) {
        mView.viewServiceDetails(mCommerce, mConfig, service);
    }
}
