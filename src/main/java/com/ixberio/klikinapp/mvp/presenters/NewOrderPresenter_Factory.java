package com.ixberio.klikinapp.mvp.presenters;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new NewOrderPresenter on every get().
 */
public final class NewOrderPresenter_Factory implements Factory<NewOrderPresenter> {
  public NewOrderPresenter_Factory() {
  }

  @Override
  public NewOrderPresenter get() {
    return new NewOrderPresenter();
  }

  public static NewOrderPresenter_Factory create() {
    return new NewOrderPresenter_Factory();
  }
}
