package com.bravavik.android.jc;

import com.bravavik.android.gc.o;
import com.bravavik.android.gc.p;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapt an array of objects or primitives.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ArrayTypeAdapter<E> extends o<Object> {
  @SuppressWarnings("unchecked")
  public static final p FACTORY = new p() {
    @Override
    public <T> o<T> a(com.bravavik.android.gc.d gson, com.bravavik.android.mc.a<T> typeToken) {
      Type type = typeToken.b();
      // Handles generic array types such as List<String>[] as well as array classes such as int[].
      // Any other type returns null, which declines it.
      if (!(type instanceof GenericArrayType || type instanceof Class && ((Class<?>) type).isArray())) {
        return null;
      }

      Type componentType = game.q.b.d(type);
      o<?> componentTypeAdapter = gson.a(com.bravavik.android.mc.a.a(componentType));
      return new ArrayTypeAdapter(gson, componentTypeAdapter, game.q.b.e(componentType));
    }
  };

  public final Class<E> componentType;
  public final o<E> elementAdapter;

  public ArrayTypeAdapter(com.bravavik.android.gc.d context, o<E> componentTypeAdapter, Class<E> componentType) {
    this.elementAdapter =
        new m<E>(context, componentTypeAdapter, componentType);
    this.componentType = componentType;
  }

  @Override
  public Object a(com.bravavik.android.nc.a in) throws IOException {
    // A JSON null gives a null array, while an empty JSON array gives a zero-length array.
    if (in.t() == game.v.b.NULL) {
      in.q();
      return null;
    }

    // Elements are buffered first because the array length is only known once the JSON array ends.
    List<E> list = new ArrayList<E>();
    in.a();
    while (in.i()) {
      E instance = elementAdapter.a(in);
      list.add(instance);
    }
    in.f();
    int size = list.size();
    // Creating the array from the component class keeps it typed. For primitive arrays such as
    // int[], Array.set unwraps each boxed element.
    Object array = Array.newInstance(componentType, size);
    for (int i = 0; i < size; i++) {
      Array.set(array, i, list.get(i));
    }
    return array;
  }

  @Override
  public void a(com.bravavik.android.nc.b out, Object array) throws IOException {
    if (array == null) {
      out.k();
      return;
    }

    out.c();
    int length = Array.getLength(array);
    for (int i = 0; i < length; i++) {
      E value = (E) Array.get(array, i);
      elementAdapter.a(out, value);
    }
    out.e();
  }
}
