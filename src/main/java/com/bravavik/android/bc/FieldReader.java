package com.bravavik.android.bc;

import java.lang.reflect.Field;

/**
 * Reads a field that a class keeps to itself.
 */
public class FieldReader {

    /**
     * The value of the named field of target, declared by its class (or, with ofSuperclass, by
     * the class above it); null when there is no such field.
     */
    public static Object read(Object target, String fieldName, boolean ofSuperclass) {
        Class<?> type = ofSuperclass ? target.getClass().getSuperclass() : target.getClass();
        try {
            Field field = type.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
