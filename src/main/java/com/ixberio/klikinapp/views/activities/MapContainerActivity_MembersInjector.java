package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.MapContainerPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of MapContainerActivity.
 */
public final class MapContainerActivity_MembersInjector implements MembersInjector<MapContainerActivity> {
  private final Provider<MapContainerPresenter> presenterProvider;

  public MapContainerActivity_MembersInjector(Provider<MapContainerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MapContainerActivity> create(Provider<MapContainerPresenter> presenterProvider) {
    return new MapContainerActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MapContainerActivity instance) {
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectMPresenter(MapContainerActivity instance, MapContainerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
