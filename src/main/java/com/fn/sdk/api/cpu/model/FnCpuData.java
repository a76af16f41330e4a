package com.fn.sdk.api.cpu.model;

/** Content-unit data that AdEventListener.onCpuLoaded hands over; nothing here reads its parts. */
public class FnCpuData {
}
