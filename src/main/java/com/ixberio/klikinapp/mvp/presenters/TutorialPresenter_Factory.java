package com.ixberio.klikinapp.mvp.presenters;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new TutorialPresenter on every get().
 */
public final class TutorialPresenter_Factory implements Factory<TutorialPresenter> {
  public TutorialPresenter_Factory() {
  }

  @Override
  public TutorialPresenter get() {
    return new TutorialPresenter();
  }

  public static TutorialPresenter_Factory create() {
    return new TutorialPresenter_Factory();
  }
}
