package com.ixberio.klikinapp.injector.components;

import com.ixberio.klikinapp.views.fragments.CheckBookingFragment;
import com.ixberio.klikinapp.views.fragments.CommerceCatalogueFragment;
import com.ixberio.klikinapp.views.fragments.CommerceMoreInfoFragment;
import com.ixberio.klikinapp.views.fragments.CouponDetailsFragment;
import com.ixberio.klikinapp.views.fragments.EditAccountFragment;
import com.ixberio.klikinapp.views.fragments.MessagesFragment;
import com.ixberio.klikinapp.views.fragments.TutorialFragment;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.injector.modules.PrefsModule;
import com.ixberio.klikinapp.injector.modules.WhiteLabelModule;

import dagger.Component;

/**
 * Injects the presenters of each fragment built on the application graph.
 */
@Component(dependencies = AppComponent.class,
    modules = {ActivityModule.class, PrefsModule.class, WhiteLabelModule.class})
public interface FragmentsComponent {

  void inject(CheckBookingFragment fragment);

  void inject(CommerceCatalogueFragment fragment);

  void inject(CommerceMoreInfoFragment fragment);

  void inject(CouponDetailsFragment fragment);

  void inject(EditAccountFragment fragment);

  void inject(MessagesFragment fragment);

  void inject(TutorialFragment fragment);
}
