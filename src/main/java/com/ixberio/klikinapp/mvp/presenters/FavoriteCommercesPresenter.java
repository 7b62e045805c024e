/*
 * Loads the franchise's commerces as soon as the presenter is created, behind a progress
 * indicator, and hands them to the view. Picking one moves to the account confirmation screen with
 * that commerce. attachView has to run before onCreate, since onCreate drives the view at once.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.mvp.views.FavoriteCommercesView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

/**
 * Lists the franchise's commerces so that a new customer picks the favourite one, which the
 * profile completion then records.
 */
public class FavoriteCommercesPresenter extends BasePresenter {

    private final GetCommercesByFranchiseUsecase mGetCommercesByFranchiseUsecase;

    private FavoriteCommercesView mView;

    @Inject
    public FavoriteCommercesPresenter(GetCommercesByFranchiseUsecase getCommercesByFranchiseUsecase) {
        mGetCommercesByFranchiseUsecase = getCommercesByFranchiseUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (FavoriteCommercesView) view;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mView.showProgress();
        // Same franchise id as the commerce list, with an empty query to get the whole list.
        mSubscription = mGetCommercesByFranchiseUsecase.execute("580415f27da21f0d7d09cb5c", "")
                .subscribe(commerceDTOs -> {
                    mView.hideProgress();
                    mView.setCommerces(commerceDTOs);
                }, e -> {
                    mView.hideProgress();
                    // On failure no list is set; only the error dialog shows.
                    mView.showErrorDialog("");
                });
    }

    public void selectCommerce(CommerceDTO commerce) {
        mView.showConfirmationAccountScreen(commerce);
    }
}
