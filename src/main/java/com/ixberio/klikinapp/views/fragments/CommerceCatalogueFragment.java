/*
 * Shows a commerce's catalogue as a scrolling list. Once the view exists, it reads the currency,
 * commerce id and delivery value from the arguments, sets up the RecyclerView with an adapter over
 * a list field, and subscribes to the catalogue request from the presenter. The received
 * categories are flattened into their subcategories, filtered to those with products or
 * subcategories, sorted by name, appended to that list, and the adapter is told to redraw.
 */
package com.ixberio.klikinapp.views.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CatalogueCategoryDTO;
import com.ixberio.klikinapp.mvp.presenters.CommerceCataloguePresenter;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.mvp.views.CommerceCatalogueView;
import com.ixberio.klikinapp.views.adapters.CommerceCatalogueAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * This fragment shows the menu of the current commerce selected.
 *
 */
public class CommerceCatalogueFragment extends BaseFragment implements CommerceCatalogueView {

    @Inject
    CommerceCataloguePresenter mPresenter;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private CommerceCatalogueAdapter mCommerceCatalogueAdapter;
    /**
     * The list given to the adapter; results are appended to it and then the adapter is told to
     * refresh.
     */
    private List<CatalogueCategoryDTO> mCatalogueCategoryList = new ArrayList<>();

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_commerce_catalogue;
    }

    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(app.getAppComponent())
                .build().inject(this);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
    }

    @Override
    Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must be present and hold the "currency", "commerceId" and "delivery"
        // strings used below.
        initUI(getArguments());
    }

    private void initUI(Bundle params) {
        mCommerceCatalogueAdapter = new CommerceCatalogueAdapter(getActivity(), mCatalogueCategoryList, params.getString("currency"));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mCommerceCatalogueAdapter);

        mPresenter.getCatalogue(params.getString("commerceId"), params.getString("delivery"))
                .subscribe(catalogueCategories -> {

                    // Extract and collect the subcategories with products and store them in a sorted order
                    List<CatalogueCategoryDTO> extractedCatalogueCategoryList = new ArrayList<>();
                    // Each top-level category is replaced by the categories its
                    // extractSubcategories returns, all collected into one list.
                    Stream.of(catalogueCategories)
                            .forEach(catalogueCategoryDTO ->
                                    extractedCatalogueCategoryList.addAll(catalogueCategoryDTO.extractSubcategories()));
                    // Filter the categories with empty products and subcategories
                    List<CatalogueCategoryDTO> filteredCatalogueCategoryList = Stream.of(extractedCatalogueCategoryList)
                            .filter(catalogueCategoryDTO -> (catalogueCategoryDTO.getProducts() != null && !catalogueCategoryDTO.getProducts().isEmpty()) ||
                                    (catalogueCategoryDTO.getSubcategories() != null && !catalogueCategoryDTO.getSubcategories().isEmpty()))
                            .collect(Collectors.toList());
                    // Reorder categories
                    Collections.sort(filteredCatalogueCategoryList, (catalogueCategoryDTO, t1) -> catalogueCategoryDTO.getName().compareTo(t1.getName()));

                    // Results are added to the existing list rather than replacing it.
                    mCatalogueCategoryList.addAll(filteredCatalogueCategoryList);
                    mRecyclerView.getAdapter().notifyDataSetChanged();

                }, throwable -> {

                });
    }
}
