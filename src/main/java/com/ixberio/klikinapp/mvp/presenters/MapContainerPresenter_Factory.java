package com.ixberio.klikinapp.mvp.presenters;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new MapContainerPresenter on every get().
 */
public final class MapContainerPresenter_Factory implements Factory<MapContainerPresenter> {
  public MapContainerPresenter_Factory() {
  }

  @Override
  public MapContainerPresenter get() {
    return new MapContainerPresenter();
  }

  public static MapContainerPresenter_Factory create() {
    return new MapContainerPresenter_Factory();
  }
}
