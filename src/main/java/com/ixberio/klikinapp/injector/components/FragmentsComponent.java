/*
 * Declares the Dagger component that fills the injectable members of the app's fragments. It
 * builds on AppComponent, so it can use only the bindings that AppComponent exposes, plus those of
 * its own three modules. It chains to them: PrefsModule needs a SharedPreferences, and
 * WhiteLabelModule needs a WhiteLabelRepositoryFactory. Each must come from AppComponent or from
 * constructor injection, or the graph fails to build. ActivityModule takes a constructor argument,
 * so its instance must be passed to the component's builder before building.
 */
package com.ixberio.klikinapp.injector.components;

import com.ixberio.klikinapp.views.fragments.CheckBookingFragment;
import com.ixberio.klikinapp.views.fragments.CommerceCatalogueFragment;
import com.ixberio.klikinapp.views.fragments.CommerceDetailsFragment;
import com.ixberio.klikinapp.views.fragments.CommerceMoreInfoFragment;
import com.ixberio.klikinapp.views.fragments.CommercesListFragment;
import com.ixberio.klikinapp.views.fragments.CouponDetailsFragment;
import com.ixberio.klikinapp.views.fragments.EditAccountFragment;
import com.ixberio.klikinapp.views.fragments.GenericScannerFragment;
import com.ixberio.klikinapp.views.fragments.MapFragment;
import com.ixberio.klikinapp.views.fragments.MessagesFragment;
import com.ixberio.klikinapp.views.fragments.MyAccountFragment;
import com.ixberio.klikinapp.views.fragments.MyOrdersListFragment;
import com.ixberio.klikinapp.views.fragments.OrderCategoriesFragment;
import com.ixberio.klikinapp.views.fragments.OrderCategoryDetailsFragment;
import com.ixberio.klikinapp.views.fragments.OrderDetailsFragment;
import com.ixberio.klikinapp.views.fragments.ProductsByCategoryListFragment;
import com.ixberio.klikinapp.views.fragments.SimpleCommerceDetailsFragment;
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

  // Dagger injects by the declared parameter type, so each fragment class needs its own exact
  // method here. A subclass passed to a supertype's method would leave its own injectable fields
  // unset.
  void inject(CheckBookingFragment fragment);

  void inject(CommerceCatalogueFragment fragment);

  void inject(CommerceDetailsFragment fragment);

  void inject(CommerceMoreInfoFragment fragment);

  void inject(CommercesListFragment fragment);

  void inject(CouponDetailsFragment fragment);

  void inject(EditAccountFragment fragment);

  void inject(GenericScannerFragment fragment);

  void inject(MapFragment fragment);

  void inject(MessagesFragment fragment);

  void inject(MyAccountFragment fragment);

  void inject(MyOrdersListFragment fragment);

  void inject(OrderCategoriesFragment fragment);

  void inject(OrderCategoryDetailsFragment fragment);

  void inject(OrderDetailsFragment fragment);

  void inject(ProductsByCategoryListFragment fragment);

  void inject(SimpleCommerceDetailsFragment fragment);

  void inject(TutorialFragment fragment);
}
