/*
 * Dagger factory for LoginPresenter: every get() takes one value from each of its five providers
 * and hands them, by position, to a new presenter. Presenters built by one factory therefore share
 * nothing beyond what those providers return. create only wraps the constructor.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.commerces.GetFranchisePublicInfoUsecase;
import com.ixberio.klikinapp.domain.customers.GetCustomerUsecase;
import com.ixberio.klikinapp.domain.security.LoginUsecase;
import com.ixberio.klikinapp.utils.CredentialsPreference;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new LoginPresenter on every get().
 */
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  /**
   * All five providers stay uncalled until get(); they are final and fixed at construction.
   */
  private final Provider<LoginUsecase> loginUsecaseProvider;

  private final Provider<GetFranchisePublicInfoUsecase> getFranchisePublicInfoUsecaseProvider;

  private final Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider;

  private final Provider<GetCustomerUsecase> getCustomerUsecaseProvider;

  private final Provider<CredentialsPreference> credentialsPreferenceProvider;

  public LoginPresenter_Factory(
      Provider<LoginUsecase> loginUsecaseProvider,
      Provider<GetFranchisePublicInfoUsecase> getFranchisePublicInfoUsecaseProvider,
      Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider,
      Provider<GetCustomerUsecase> getCustomerUsecaseProvider,
      Provider<CredentialsPreference> credentialsPreferenceProvider) {
    this.loginUsecaseProvider = loginUsecaseProvider;
    this.getFranchisePublicInfoUsecaseProvider = getFranchisePublicInfoUsecaseProvider;
    this.getCommercesByFranchiseUsecaseProvider = getCommercesByFranchiseUsecaseProvider;
    this.getCustomerUsecaseProvider = getCustomerUsecaseProvider;
    this.credentialsPreferenceProvider = credentialsPreferenceProvider;
  }

  @Override
  public LoginPresenter get() {
    // Only the constructor runs here, so the new presenter's onCreate must still be called before
    // loginByEmail, which subscribes to the franchise info that onCreate sets up. Argument order
    // matches the constructor: login, franchise info, commerces, customer, credentials.
    return new LoginPresenter(loginUsecaseProvider.get(), getFranchisePublicInfoUsecaseProvider.get(), getCommercesByFranchiseUsecaseProvider.get(), getCustomerUsecaseProvider.get(), credentialsPreferenceProvider.get());
  }

  /**
   * Same as the constructor, kept as the static entry point.
   */
  public static LoginPresenter_Factory create(
      Provider<LoginUsecase> loginUsecaseProvider,
      Provider<GetFranchisePublicInfoUsecase> getFranchisePublicInfoUsecaseProvider,
      Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider,
      Provider<GetCustomerUsecase> getCustomerUsecaseProvider,
      Provider<CredentialsPreference> credentialsPreferenceProvider) {
    return new LoginPresenter_Factory(loginUsecaseProvider, getFranchisePublicInfoUsecaseProvider, getCommercesByFranchiseUsecaseProvider, getCustomerUsecaseProvider, credentialsPreferenceProvider);
  }
}
