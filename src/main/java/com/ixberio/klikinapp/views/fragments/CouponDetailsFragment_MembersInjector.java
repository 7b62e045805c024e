/*
 * Sets the one injected field of CouponDetailsFragment, mPresenter. The Provider given at creation
 * supplies it in injectMembers, and injectMPresenter assigns one directly.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.CouponDetailsPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of CouponDetailsFragment.
 */
public final class CouponDetailsFragment_MembersInjector implements MembersInjector<CouponDetailsFragment> {
  private final Provider<CouponDetailsPresenter> presenterProvider;

  public CouponDetailsFragment_MembersInjector(Provider<CouponDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CouponDetailsFragment> create(Provider<CouponDetailsPresenter> presenterProvider) {
    return new CouponDetailsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CouponDetailsFragment instance) {
    // The field must be accessible from this package, which is why this class lives in the
    // fragment's own package.
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectMPresenter(CouponDetailsFragment instance, CouponDetailsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
