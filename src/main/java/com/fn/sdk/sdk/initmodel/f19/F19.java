package com.fn.sdk.sdk.initmodel.f19;

/** A channel init model that SdkProviders lists; nothing reads its parts. */
public class F19 {
}
