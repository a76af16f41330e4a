package com.huawei.hms.ml.scan;

/** Stand-in for HMS ScanKit's decode options: the members the scan plug-in names. */
public class HmsScanAnalyzerOptions {

    public static class Creator {
        public Creator setHmsScanTypes(int... scanTypes) {
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions();
        }
    }
}
