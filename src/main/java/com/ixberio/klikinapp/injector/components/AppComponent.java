package com.ixberio.klikinapp.injector.components;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixberio.klikinapp.injector.modules.AppModule;

import dagger.Component;

/**
 * Application-wide graph that the screen components depend on.
 */
@Component(modules = AppModule.class)
public interface AppComponent {

    Context context();

    SharedPreferences sharedPreferences();
}
