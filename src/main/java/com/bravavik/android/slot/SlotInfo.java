/*
 * Plain data holder for a key, a value and two ints, low and high.
 */
package com.bravavik.android.slot;

public class SlotInfo {
	public String key;
	public String value;
	public int low;
	public int high;
}
