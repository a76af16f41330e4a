package com.yd.common.pojo;

import com.bravavik.android.j9.AdInfoBase;

/** One ad of the server's answer for a placement; extra holds the ad's video url. */
public class AdInfoPoJo extends AdInfoBase {
}
