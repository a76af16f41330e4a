/*
 * Converts between Date and JSON strings: FACTORY creates a fresh adapter for exactly Date, write
 * formats with the first format, and reading tries each format in turn before falling back to ISO
 * 8601.
 */
package com.bravavik.android.jc;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.JavaVersion;
import com.google.gson.internal.PreJava9DateFormatProvider;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Adapter for Date. Although this class appears stateless, it is not.
 * DateFormat captures its time zone and locale when it is created, which gives
 * this class state. DateFormat isn't thread safe either, so this class has
 * to synchronize its parsing and write methods.
 */
public final class DateTypeAdapter extends TypeAdapter<Date> {
  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
      // Only the exact Date class matches; subclasses get null from this factory.
      return typeToken.getRawType() == Date.class ? (TypeAdapter<T>) new DateTypeAdapter() : null;
    }
  };

  /**
   * Order matters: parsing returns the first format that succeeds, and write always uses index 0.
   */
  public final List<DateFormat> dateFormats = new ArrayList<DateFormat>();

  public DateTypeAdapter() {
    dateFormats.add(DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.US));
    // The default-locale format is added only when the default locale differs from US, avoiding a
    // duplicate entry.
    if (!Locale.getDefault().equals(Locale.US)) {
      dateFormats.add(DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT));
    }
    // On Java 9 or later a pre-Java 9 style US format is appended so strings in the older US
    // layout still parse.
    if (JavaVersion.isJava9OrLater()) {
      dateFormats.add(PreJava9DateFormatProvider.getUSDateTimeFormat(DateFormat.DEFAULT, DateFormat.DEFAULT));
    }
  }

  @Override public Date read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    // read itself is unsynchronized, but parseDate holds the adapter's lock while using the shared
    // formats.
    return parseDate(in.nextString());
  }

  @Override public synchronized void write(JsonWriter out, Date value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    }
    DateFormat dateFormat = dateFormats.get(0);
    out.value(dateFormat.format(value));
  }

  public final synchronized Date parseDate(String value) {
    for (DateFormat dateFormat : dateFormats) {
      try {
        return dateFormat.parse(value);
      } catch (ParseException ignored) {
      }
    }
    // If every DateFormat throws, ISO8601Utils is tried from position 0; its failure becomes a
    // JsonSyntaxException carrying the input text.
    try {
      return ISO8601Utils.parse(value, new ParsePosition(0));
    } catch (ParseException e) {
      throw new JsonSyntaxException(value, e);
    }
  }

}
