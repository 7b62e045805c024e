package com.ixberio.klikinapp.mvp.presenters;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new CommerceMoreInfoPresenter on every get().
 */
public final class CommerceMoreInfoPresenter_Factory implements Factory<CommerceMoreInfoPresenter> {
  public CommerceMoreInfoPresenter_Factory() {
  }

  @Override
  public CommerceMoreInfoPresenter get() {
    return new CommerceMoreInfoPresenter();
  }

  public static CommerceMoreInfoPresenter_Factory create() {
    return new CommerceMoreInfoPresenter_Factory();
  }
}
