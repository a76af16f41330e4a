package com.bravavik.android.jc;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Element adapter of the array and collection adapters here. Gson keeps its own wrapper
 * package-private, so the adapters here use this one: reads go to the declared type's adapter, and a
 * value whose declared type says nothing (Object or a type variable) is written by its runtime
 * class's adapter.
 */
final class TypeAdapterRuntimeTypeWrapper<T> extends TypeAdapter<T> {
  private final Gson context;
  private final TypeAdapter<T> delegate;
  private final Type type;

  TypeAdapterRuntimeTypeWrapper(Gson context, TypeAdapter<T> delegate, Type type) {
    this.context = context;
    this.delegate = delegate;
    this.type = type;
  }

  @Override
  public T read(JsonReader in) throws IOException {
    return delegate.read(in);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void write(JsonWriter out, T value) throws IOException {
    TypeAdapter<T> adapter = delegate;
    if (value != null && (type == Object.class || type instanceof TypeVariable)) {
      adapter = (TypeAdapter<T>) context.getAdapter(value.getClass());
    }
    adapter.write(out, value);
  }
}
