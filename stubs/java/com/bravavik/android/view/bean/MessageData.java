package com.bravavik.android.view.bean;

/** Stand-in for the ADX reward-video SDK (not served by any registry): the ad message's type. */
public class MessageData {
}
