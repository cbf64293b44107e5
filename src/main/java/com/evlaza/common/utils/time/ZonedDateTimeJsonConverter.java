/*
 * Gson adapter that turns a ZonedDateTime into a JSON string and back using one injected
 * DateTimeFormatter. Because both directions share the same pattern, a value written by serialize
 * reads back through deserialize.
 */
package com.evlaza.common.utils.time;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * Used by gson to serialize/deserialize {@link ZonedDateTime} by {@link DateTimeFormatter}.
 * An empty string is deserialized to null.
 */
public class ZonedDateTimeJsonConverter implements JsonSerializer<ZonedDateTime>, JsonDeserializer<ZonedDateTime> {
    private final DateTimeFormatter formatter;

    public ZonedDateTimeJsonConverter(DateTimeFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public ZonedDateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        String dateTimeString = json.getAsString();
        if(TextUtils.isEmpty(dateTimeString)){
            return null;
        }
        // ZonedDateTime.FROM needs a zone or offset in the parsed text, so the formatter's pattern
        // must include one; text that does not parse throws DateTimeParseException.
        return formatter.parse(dateTimeString, ZonedDateTime.FROM);
    }

    @Override
    public JsonElement serialize(ZonedDateTime src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(formatter.format(src));
    }
}
