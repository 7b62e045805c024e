package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.commerces.GetCatalogueUsecase;
import com.ixberio.klikinapp.model.entities.CatalogueCategoryDTO;
import com.ixberio.klikinapp.mvp.views.CommerceCatalogueView;
import com.ixberio.klikinapp.mvp.views.View;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Gives a commerce's catalogue (its sections, each with categories of products) for a delivery
 * mode; a failure is shown on the view and the catalogue then stays empty.
 */
public class CommerceCataloguePresenter extends BasePresenter {

    private CommerceCatalogueView mView;
    private final GetCatalogueUsecase mGetCatalogueUsecase;

    @Inject
    public CommerceCataloguePresenter(GetCatalogueUsecase getCatalogueUsecase) {
        mGetCatalogueUsecase = getCatalogueUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (CommerceCatalogueView) view;
    }

    public Observable<List<CatalogueCategoryDTO>> getCatalogue(String commerceId, String delivery) {
        return mGetCatalogueUsecase.execute(commerceId, delivery)
                .doOnError(throwable -> mView.showErrorDialog(""));
    }
}
