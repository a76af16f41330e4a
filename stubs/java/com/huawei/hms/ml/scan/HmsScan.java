package com.huawei.hms.ml.scan;

import android.os.Parcelable;

/** Stand-in for HMS ScanKit's scan result (only ScanKit makes one): the decoded text of one code. */
public abstract class HmsScan implements Parcelable {

    public abstract String getOriginalValue();
}
