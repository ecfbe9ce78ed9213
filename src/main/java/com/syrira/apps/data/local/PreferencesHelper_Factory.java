/*
 * Provider of PreferencesHelper that asks contextProvider for a Context each time get is called.
 * create wraps a Context provider, and newInstance builds a helper straight from a Context.
 */
package com.syrira.apps.data.local;

import android.content.Context;

import javax.inject.Provider;

/**
 * Factory that creates a new {@link PreferencesHelper} on each call.
 */
public final class PreferencesHelper_Factory
    implements Provider {
  public final Provider<Context> contextProvider;

  public PreferencesHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PreferencesHelper_Factory create(Provider<Context> contextProvider) {
    return new PreferencesHelper_Factory(contextProvider);
  }

  public static PreferencesHelper newInstance(Context context) {
    return new PreferencesHelper(context);
  }

  @Override
  public PreferencesHelper get() {
    return newInstance(contextProvider.get());
  }
}
