/*
 * Supplies CommerceDetailsPresenter to Dagger. It keeps one provider per constructor argument. On
 * each get() it pulls a commerce use case and a check-in promotion use case from them and passes
 * both, in that order, to a new presenter. The static create method builds the factory from the
 * same two providers.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCheckinPromotionUsecase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new CommerceDetailsPresenter on every get().
 */
public final class CommerceDetailsPresenter_Factory implements Factory<CommerceDetailsPresenter> {
  private final Provider<GetCommerceUsecase> getCommerceUsecaseProvider;

  private final Provider<GetCheckinPromotionUsecase> getCheckinPromotionUsecaseProvider;

  public CommerceDetailsPresenter_Factory(
      Provider<GetCommerceUsecase> getCommerceUsecaseProvider,
      Provider<GetCheckinPromotionUsecase> getCheckinPromotionUsecaseProvider) {
    this.getCommerceUsecaseProvider = getCommerceUsecaseProvider;
    this.getCheckinPromotionUsecaseProvider = getCheckinPromotionUsecaseProvider;
  }

  @Override
  public CommerceDetailsPresenter get() {
    // Argument order must match the presenter's constructor: the commerce use case first, then the
    // check-in promotion one.
    return new CommerceDetailsPresenter(getCommerceUsecaseProvider.get(), getCheckinPromotionUsecaseProvider.get());
  }

  public static CommerceDetailsPresenter_Factory create(
      Provider<GetCommerceUsecase> getCommerceUsecaseProvider,
      Provider<GetCheckinPromotionUsecase> getCheckinPromotionUsecaseProvider) {
    return new CommerceDetailsPresenter_Factory(getCommerceUsecaseProvider, getCheckinPromotionUsecaseProvider);
  }
}
