/*
 * Gson factory for Collection types: create finds the element type, gets its adapter from Gson and
 * a constructor for the concrete collection, and returns an Adapter that reads a JSON array into a
 * new collection and writes a collection as a JSON array.
 */
package com.bravavik.android.jc;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;

/**
 * Adapt a homogeneous collection of objects.
 */
public final class CollectionTypeAdapterFactory implements TypeAdapterFactory {
  public final ConstructorConstructor constructorConstructor;

  public CollectionTypeAdapterFactory(ConstructorConstructor constructorConstructor) {
    this.constructorConstructor = constructorConstructor;
  }

  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
    Type type = typeToken.getType();

    Class<? super T> rawType = typeToken.getRawType();
    // Non-Collection types return null so Gson moves on to the next factory.
    if (!Collection.class.isAssignableFrom(rawType)) {
      return null;
    }

    Type elementType = $Gson$Types.getCollectionElementType(type, rawType);
    TypeAdapter<?> elementTypeAdapter = gson.getAdapter(TypeToken.get(elementType));
    // The ConstructorConstructor picks how to instantiate the declared collection type, so each
    // read fills a fresh collection.
    ObjectConstructor constructor = constructorConstructor.get(typeToken);

    return new Adapter(gson, elementType, elementTypeAdapter, constructor);
  }

  public static final class Adapter<E> extends TypeAdapter<Collection<E>> {
    public final TypeAdapter<E> elementAdapter;
    public final ObjectConstructor<? extends Collection<E>> constructor;

    public Adapter(Gson context, Type elementType,
        TypeAdapter<E> elementAdapter,
        ObjectConstructor<? extends Collection<E>> constructor) {
      // Wrapping with the runtime-type wrapper lets write use an adapter for each element's actual
      // class.
      this.elementAdapter =
          new TypeAdapterRuntimeTypeWrapper<E>(context, elementAdapter, elementType);
      this.constructor = constructor;
    }

    @Override
    public Collection<E> read(JsonReader in) throws IOException {
      // A JSON null is consumed and gives a null collection, not an empty one; an empty array []
      // gives an empty collection.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }

      Collection<E> collection = constructor.construct();
      in.beginArray();
      while (in.hasNext()) {
        E instance = elementAdapter.read(in);
        // Elements are added in JSON order, so for a List the array order is kept.
        collection.add(instance);
      }
      in.endArray();
      return collection;
    }

    @Override
    public void write(JsonWriter out, Collection<E> collection) throws IOException {
      if (collection == null) {
        out.nullValue();
        return;
      }

      out.beginArray();
      for (E element : collection) {
        elementAdapter.write(out, element);
      }
      out.endArray();
    }
  }
}
