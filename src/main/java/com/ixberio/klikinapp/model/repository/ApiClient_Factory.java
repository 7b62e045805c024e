/*
 * Dagger provider of ApiClient: each get() takes a Context from contextProvider and constructs a
 * new ApiClient, which builds its own OkHttp and Retrofit clients.
 */
package com.ixberio.klikinapp.model.repository;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new ApiClient on every get().
 */
public final class ApiClient_Factory implements Factory<ApiClient> {
  private final Provider<Context> contextProvider;

  public ApiClient_Factory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ApiClient get() {
    // The Context is used to read api_base_url when the system property is not set.
    return new ApiClient(contextProvider.get());
  }

  public static ApiClient_Factory create(
      Provider<Context> contextProvider) {
    return new ApiClient_Factory(contextProvider);
  }
}
