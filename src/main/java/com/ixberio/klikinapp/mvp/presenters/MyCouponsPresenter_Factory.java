/*
 * Supplies MyCouponsPresenter objects. On each get() call it asks its single provider for a
 * GetCouponsUsecase and passes it to the presenter's constructor; create is a static alias for the
 * constructor.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.promotions.GetCouponsUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCouponsPresenter_Factory implements Factory<MyCouponsPresenter> {
  private final Provider<GetCouponsUsecase> getCouponsUsecaseProvider;

  public MyCouponsPresenter_Factory(Provider<GetCouponsUsecase> getCouponsUsecaseProvider) {
    this.getCouponsUsecaseProvider = getCouponsUsecaseProvider;
  }

  @Override
  public MyCouponsPresenter get() {
    return new MyCouponsPresenter(getCouponsUsecaseProvider.get());
  }

  public static MyCouponsPresenter_Factory create(
      Provider<GetCouponsUsecase> getCouponsUsecaseProvider) {
    return new MyCouponsPresenter_Factory(getCouponsUsecaseProvider);
  }
}
