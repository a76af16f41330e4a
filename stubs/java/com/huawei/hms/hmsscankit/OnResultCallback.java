package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

/** Stand-in for HMS ScanKit's listener of the codes a RemoteView finds. */
public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
