/*
 * Maps a fully qualified class name to a replacement name, looked up by simple name in a shared
 * table.
 */
package com.bravavik.android.classmap;

import java.util.Hashtable;

public class ClassNameMap {

    public static Hashtable<String, String> names = new Hashtable<String, String>();

    public static String getMappedName(String className) {
        String outClazz;

        outClazz = null;
        // "a.b.Foo" looks up "Foo"; a name with no dot or no table entry yields null.
        int pos = className.lastIndexOf(".");
        if (-1 != pos) {
            String cn = className.substring(pos + 1);
            String mangledName = names.get(cn);

            if (null != mangledName) {
                outClazz = mangledName;
            }
        }

        return outClazz;
    }
}
