/*
 * Dagger Factory that supplies the DateTimeFormatter by calling
 * ModelConfigModule.provideDateTimeFormatter and refusing a null result. It needs no providers
 * because that module method takes no arguments. The factory itself caches nothing, so each get()
 * builds a new formatter.
 */
package com.evlaza.model.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.threeten.bp.format.DateTimeFormatter;

public final class ModelConfigModule_ProvideDateTimeFormatterFactory implements Factory<DateTimeFormatter> {
  private final ModelConfigModule module;

  public ModelConfigModule_ProvideDateTimeFormatterFactory(ModelConfigModule module) {
    this.module = module;
  }

  @Override
  public DateTimeFormatter get() {
    return provideInstance(module);
  }

  public static ModelConfigModule_ProvideDateTimeFormatterFactory create(
      ModelConfigModule module) {
    return new ModelConfigModule_ProvideDateTimeFormatterFactory(module);
  }

  public static DateTimeFormatter provideInstance(ModelConfigModule module) {
    return proxyProvideDateTimeFormatter(module);
  }

  public static DateTimeFormatter proxyProvideDateTimeFormatter(ModelConfigModule instance) {
    // checkNotNull throws with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.provideDateTimeFormatter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
