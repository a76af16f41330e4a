package com.bravavik.android.jc;

import com.bravavik.android.gc.o;
import com.bravavik.android.gc.p;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;

/**
 * Adapt a homogeneous collection of objects.
 */
public final class CollectionTypeAdapterFactory implements p {
  public final com.bravavik.android.ic.b constructorConstructor;

  public CollectionTypeAdapterFactory(com.bravavik.android.ic.b constructorConstructor) {
    this.constructorConstructor = constructorConstructor;
  }

  @Override
  public <T> o<T> a(com.bravavik.android.gc.d gson, com.bravavik.android.mc.a<T> typeToken) {
    Type type = typeToken.b();

    Class<? super T> rawType = typeToken.a();
    // Only Collection subtypes are handled; any other raw type, Map included, returns null.
    if (!Collection.class.isAssignableFrom(rawType)) {
      return null;
    }

    Type elementType = game.q.b.a(type, rawType);
    o<?> elementTypeAdapter = gson.a(com.bravavik.android.mc.a.a(elementType));
    com.bravavik.android.ic.f constructor = constructorConstructor.a(typeToken);

    return new Adapter(gson, elementType, elementTypeAdapter, constructor);
  }

  public static final class Adapter<E> extends o<Collection<E>> {
    public final o<E> elementAdapter;
    public final com.bravavik.android.ic.f<? extends Collection<E>> constructor;

    public Adapter(com.bravavik.android.gc.d context, Type elementType,
        o<E> elementAdapter,
        com.bravavik.android.ic.f<? extends Collection<E>> constructor) {
      this.elementAdapter =
          new m<E>(context, elementAdapter, elementType);
      this.constructor = constructor;
    }

    @Override
    public Collection<E> a(com.bravavik.android.nc.a in) throws IOException {
      // A JSON null reads as a null collection, while an empty JSON array gives an empty
      // collection from the constructor.
      if (in.t() == game.v.b.NULL) {
        in.q();
        return null;
      }

      // A new collection is requested from the constructor on every read.
      Collection<E> collection = constructor.a();
      in.a();
      while (in.i()) {
        E instance = elementAdapter.a(in);
        collection.add(instance);
      }
      in.f();
      return collection;
    }

    @Override
    public void a(com.bravavik.android.nc.b out, Collection<E> collection) throws IOException {
      if (collection == null) {
        out.k();
        return;
      }

      out.c();
      // Elements are written in the collection's own iteration order, so output order follows the
      // collection type.
      for (E element : collection) {
        elementAdapter.a(out, element);
      }
      out.e();
    }
  }
}
