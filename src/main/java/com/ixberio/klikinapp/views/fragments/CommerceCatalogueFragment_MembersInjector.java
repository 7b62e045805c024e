/*
 * Sets CommerceCatalogueFragment.mPresenter from the Provider held since construction. The static
 * injectMPresenter assigns an already built presenter instead, with no provider involved.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.CommerceCataloguePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of CommerceCatalogueFragment.
 */
public final class CommerceCatalogueFragment_MembersInjector implements MembersInjector<CommerceCatalogueFragment> {
  private final Provider<CommerceCataloguePresenter> presenterProvider;

  public CommerceCatalogueFragment_MembersInjector(Provider<CommerceCataloguePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommerceCatalogueFragment> create(Provider<CommerceCataloguePresenter> presenterProvider) {
    return new CommerceCatalogueFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommerceCatalogueFragment instance) {
    // Overwrites any presenter already in the field. Calling this twice on one fragment fetches
    // from the provider twice.
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectMPresenter(CommerceCatalogueFragment instance, CommerceCataloguePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
