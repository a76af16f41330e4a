package com.bravavik.android.jc;

import com.bravavik.android.gc.o;
import com.bravavik.android.gc.p;

import game.o.r;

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
public final class DateTypeAdapter extends o<Date> {
  public static final p FACTORY = new p() {
    @Override
    public <T> o<T> a(com.bravavik.android.gc.d gson, com.bravavik.android.mc.a<T> typeToken) {
      return typeToken.a() == Date.class ? (o<T>) new DateTypeAdapter() : null;
    }
  };

  public final List<DateFormat> dateFormats = new ArrayList<DateFormat>();

  public DateTypeAdapter() {
    // The US-locale format comes first and is the only one used for writing, so output does not
    // depend on the device locale.
    dateFormats.add(DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.US));
    // The device-locale format is added only when it differs, so the same format is never tried
    // twice.
    if (!Locale.getDefault().equals(Locale.US)) {
      dateFormats.add(DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT));
    }
    if (com.bravavik.android.ic.d.c()) {
      dateFormats.add(com.bravavik.android.ic.g.a(DateFormat.DEFAULT, DateFormat.DEFAULT));
    }
  }

  @Override public Date a(com.bravavik.android.nc.a in) throws IOException {
    if (in.t() == game.v.b.NULL) {
      in.q();
      return null;
    }
    return parseDate(in.r());
  }

  @Override public synchronized void a(com.bravavik.android.nc.b out, Date value) throws IOException {
    if (value == null) {
      out.k();
      return;
    }
    DateFormat dateFormat = dateFormats.get(0);
    out.d(dateFormat.format(value));
  }

  /**
   * Formats are tried in list order and the first successful parse wins. A format may stop early
   * and ignore trailing text.
   */
  public final synchronized Date parseDate(String value) {
    for (DateFormat dateFormat : dateFormats) {
      try {
        return dateFormat.parse(value);
      } catch (ParseException ignored) {
      }
    }
    try {
      // Last resort, parsing from position 0; if it also fails, the input value is wrapped into
      // the thrown exception.
      return com.bravavik.android.kc.a.a(value, new ParsePosition(0));
    } catch (ParseException e) {
      throw new r(value, e);
    }
  }

}
