/*
 * Dagger module that provides one singleton-scoped DateTimeFormatter for local date-times made of
 * an ISO date, a space, two-digit hour and minute, and optional seconds. The formatter is strict,
 * uses the ISO calendar, and carries the application zone from Constants.
 */
package com.evlaza.model.provider;

import com.evlaza.common.core.Constants;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import org.threeten.bp.chrono.IsoChronology;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeFormatterBuilder;
import org.threeten.bp.format.ResolverStyle;
import org.threeten.bp.temporal.ChronoField;

@Module
public class ModelConfigModule {

  // Parses "yyyy-MM-dd HH:mm[:ss]"
  @Provides @Singleton DateTimeFormatter provideDateTimeFormatter() {
    DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
    builder.parseCaseInsensitive();
    builder.append(DateTimeFormatter.ISO_LOCAL_DATE);
    builder.appendLiteral(' ');
    builder.appendValue(ChronoField.HOUR_OF_DAY, 2);
    builder.appendLiteral(':');
    builder.appendValue(ChronoField.MINUTE_OF_HOUR, 2);
    // optionalStart has no matching optionalEnd, so the optional section runs to the end of the
    // pattern; input that stops after the minutes still parses, and seconds are read only when a
    // colon follows.
    builder.optionalStart();
    builder.appendLiteral(':');
    builder.appendValue(ChronoField.SECOND_OF_MINUTE, 2);

    // STRICT resolving rejects impossible values instead of adjusting them, for example day 31 of
    // a 30-day month. The Constants zone is set as an override zone so parsed results can be tied
    // to that zone.
    return builder.toFormatter()
        .withResolverStyle(ResolverStyle.STRICT)
        .withChronology(IsoChronology.INSTANCE)
        .withZone(Constants.ZONE_ID);
  }
}
