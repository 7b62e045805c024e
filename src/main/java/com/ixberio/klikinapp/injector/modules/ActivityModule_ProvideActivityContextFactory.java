/*
 * Wraps one ActivityModule instance and hands out its activity Context on each get() call.
 */
package com.ixberio.klikinapp.injector.modules;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * GENERATED in Dagger 2.11's form: the Context binding of ActivityModule.
 */
public final class ActivityModule_ProvideActivityContextFactory implements Factory<Context> {
  private final ActivityModule module;

  public ActivityModule_ProvideActivityContextFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // If the module returns null, for example because the ActivityModule was built with a null
    // activity, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideActivityContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that Dagger's component code calls instead of the constructor.
   */
  public static ActivityModule_ProvideActivityContextFactory create(ActivityModule module) {
    return new ActivityModule_ProvideActivityContextFactory(module);
  }
}
