/*
 * Supplies MyAccountPresenter instances from four providers, one for each use case the account
 * screen needs: reading the customer, editing it, logging out and unregistering the device. The
 * constructor only stores the providers. Each get() pulls one value from every provider and builds
 * a fresh presenter, so nothing is cached here.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase;
import com.ixberio.klikinapp.domain.customers.GetCustomerUsecase;
import com.ixberio.klikinapp.domain.notifications.UnregisterDeviceUsecase;
import com.ixberio.klikinapp.domain.security.LogoutUsecase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new MyAccountPresenter on every get().
 */
public final class MyAccountPresenter_Factory implements Factory<MyAccountPresenter> {
  private final Provider<GetCustomerUsecase> getCustomerUsecaseProvider;

  private final Provider<EditCustomerUsecase> editCustomerUsecaseProvider;

  private final Provider<LogoutUsecase> logoutUsecaseProvider;

  private final Provider<UnregisterDeviceUsecase> unregisterDeviceUsecaseProvider;

  public MyAccountPresenter_Factory(
      Provider<GetCustomerUsecase> getCustomerUsecaseProvider,
      Provider<EditCustomerUsecase> editCustomerUsecaseProvider,
      Provider<LogoutUsecase> logoutUsecaseProvider,
      Provider<UnregisterDeviceUsecase> unregisterDeviceUsecaseProvider) {
    this.getCustomerUsecaseProvider = getCustomerUsecaseProvider;
    this.editCustomerUsecaseProvider = editCustomerUsecaseProvider;
    this.logoutUsecaseProvider = logoutUsecaseProvider;
    this.unregisterDeviceUsecaseProvider = unregisterDeviceUsecaseProvider;
  }

  @Override
  public MyAccountPresenter get() {
    // The arguments follow the order of the presenter constructor: get, edit, logout, unregister.
    // Because the four types differ, swapping two of them would fail to compile.
    return new MyAccountPresenter(getCustomerUsecaseProvider.get(), editCustomerUsecaseProvider.get(), logoutUsecaseProvider.get(), unregisterDeviceUsecaseProvider.get());
  }

  /**
   * Static shortcut for the constructor, taking the same four providers in the same order.
   */
  public static MyAccountPresenter_Factory create(
      Provider<GetCustomerUsecase> getCustomerUsecaseProvider,
      Provider<EditCustomerUsecase> editCustomerUsecaseProvider,
      Provider<LogoutUsecase> logoutUsecaseProvider,
      Provider<UnregisterDeviceUsecase> unregisterDeviceUsecaseProvider) {
    return new MyAccountPresenter_Factory(getCustomerUsecaseProvider, editCustomerUsecaseProvider, logoutUsecaseProvider, unregisterDeviceUsecaseProvider);
  }
}
