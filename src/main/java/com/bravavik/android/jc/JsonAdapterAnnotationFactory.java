/*
 * Gson factory that honours a @JsonAdapter on a type's class: create reads the annotation and
 * createAdapter instantiates its value class, turning it into a TypeAdapter by its kind and
 * optionally making it null-safe.
 */
package com.bravavik.android.jc;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.reflect.TypeToken;

/**
 * Creates adapters for types annotated with {@link JsonAdapter}.
 */
public final class JsonAdapterAnnotationFactory implements TypeAdapterFactory {
  public final ConstructorConstructor constructorConstructor;

  public JsonAdapterAnnotationFactory(ConstructorConstructor constructorConstructor) {
    this.constructorConstructor = constructorConstructor;
  }

  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> targetType) {
    // Only the raw class's own annotation is read; unannotated types return null so Gson tries
    // other factories.
    JsonAdapter annotation = targetType.getRawType().getAnnotation(JsonAdapter.class);
    if (annotation == null) {
      return null;
    }

    return (TypeAdapter<T>) createAdapter(constructorConstructor, gson, targetType, annotation);
  }

  public TypeAdapter<?> createAdapter(ConstructorConstructor constructorConstructor,
      Gson gson, TypeToken<?> type,
      JsonAdapter annotation) {
    Class<?> value = annotation.value();
    TypeAdapter<?> typeAdapter;
    // The value class is instantiated through the ConstructorConstructor, giving a new instance on
    // each call.
    Object instance = constructorConstructor.get(TypeToken.get(value)).construct();
    if (instance instanceof TypeAdapter) {
      typeAdapter = (TypeAdapter<?>) instance;
    } else if (instance instanceof TypeAdapterFactory) {
      TypeAdapterFactory factory = (TypeAdapterFactory) instance;
      // A factory may return null for this type, which then passes through unwrapped.
      typeAdapter = factory.create(gson, type);
    } else if (instance instanceof JsonSerializer
        || instance instanceof JsonDeserializer) {
      // A class implementing only one of the two interfaces leaves the other side null for
      // TreeTypeAdapter.
      JsonSerializer serializer =
          instance instanceof JsonSerializer ? (JsonSerializer) instance : null;
      JsonDeserializer deserializer =
          instance instanceof JsonDeserializer ? (JsonDeserializer) instance : null;
      typeAdapter = new TreeTypeAdapter(serializer, deserializer, gson, type, null);
    } else {
      throw new IllegalArgumentException("Invalid attempt to bind an instance of "
          + instance.getClass().getName() + " as a @JsonAdapter for " + type.toString()
          + ". @JsonAdapter value must be a TypeAdapter, TypeAdapterFactory,"
          + " JsonSerializer or JsonDeserializer.");
    }

    // nullSafe makes the adapter handle JSON null itself before delegating; a null adapter skips
    // this and is returned as null.
    if (typeAdapter != null && annotation.nullSafe()) {
      typeAdapter = typeAdapter.nullSafe();
    }

    return typeAdapter;
  }
}
