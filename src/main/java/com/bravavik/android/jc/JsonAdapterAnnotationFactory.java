package com.bravavik.android.jc;

import com.bravavik.android.gc.o;
import com.bravavik.android.gc.p;

/**
 * Creates adapters for types annotated with {@link com.bravavik.android.hc.b}.
 */
public final class JsonAdapterAnnotationFactory implements p {
  public final com.bravavik.android.ic.b constructorConstructor;

  public JsonAdapterAnnotationFactory(com.bravavik.android.ic.b constructorConstructor) {
    this.constructorConstructor = constructorConstructor;
  }

  @Override
  public <T> o<T> a(com.bravavik.android.gc.d gson, com.bravavik.android.mc.a<T> targetType) {
    // Only the annotation on the raw target class is checked. A class without it returns null.
    com.bravavik.android.hc.b annotation = targetType.a().getAnnotation(com.bravavik.android.hc.b.class);
    if (annotation == null) {
      return null;
    }

    return (o<T>) createAdapter(constructorConstructor, gson, targetType, annotation);
  }

  public o<?> createAdapter(com.bravavik.android.ic.b constructorConstructor,
      com.bravavik.android.gc.d gson, com.bravavik.android.mc.a<?> type,
      com.bravavik.android.hc.b annotation) {
    Class<?> value = annotation.value();
    o<?> typeAdapter;
    Object instance = constructorConstructor.a(com.bravavik.android.mc.a.a(value)).a();
    // Checks run in this order, so an instance implementing several of these interfaces is bound
    // by the first one that matches.
    if (instance instanceof o) {
      typeAdapter = (o<?>) instance;
    } else if (instance instanceof p) {
      p factory = (p) instance;
      typeAdapter = factory.a(gson, type);
    } else if (instance instanceof com.bravavik.android.gc.n
        || instance instanceof com.bravavik.android.gc.h) {
      // One of the two may be null when the class implements only one interface.
      com.bravavik.android.gc.n serializer =
          instance instanceof com.bravavik.android.gc.n ? (com.bravavik.android.gc.n) instance : null;
      com.bravavik.android.gc.h deserializer =
          instance instanceof com.bravavik.android.gc.h ? (com.bravavik.android.gc.h) instance : null;
      typeAdapter = new l(serializer, deserializer, gson, type, null);
    } else {
      throw new IllegalArgumentException("Invalid attempt to bind an instance of "
          + instance.getClass().getName() + " as a @JsonAdapter for " + type.toString()
          + ". @JsonAdapter value must be a TypeAdapter, TypeAdapterFactory,"
          + " JsonSerializer or JsonDeserializer.");
    }

    // A factory may return null, so wrapping for nullSafe applies only to a non-null adapter.
    if (typeAdapter != null && annotation.nullSafe()) {
      typeAdapter = typeAdapter.a();
    }

    return typeAdapter;
  }
}
