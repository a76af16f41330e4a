/*
 * Declares no methods, so implementing it adds nothing but the type itself.
 */
package com.bravavik.android.ads;

public  interface MarkerInterface {

}
