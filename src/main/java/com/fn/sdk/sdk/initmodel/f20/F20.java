package com.fn.sdk.sdk.initmodel.f20;

/** A channel init model that SdkProviders lists; nothing reads its parts. */
public class F20 {
}
