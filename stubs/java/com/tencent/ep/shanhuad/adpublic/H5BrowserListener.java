package com.tencent.ep.shanhuad.adpublic;

/** Stand-in for the Tencent TMS / ShanHu ad SDK (not served by any registry): called members only. */
public interface H5BrowserListener {
}
