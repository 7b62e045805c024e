package com.ixberio.klikinapp.injector;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifies the Context of the current activity, as opposed to the application's.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface Activity {
}
