package com.bravavik.android.ads;

/**
 * Mutable string holder whose value starts as an empty string, not null.
 */
public class StringHolder {

    public String value = "";

    public StringHolder(){

    }

}
