package com.alratec.group.strategy;

/** How far a worker's ad got. */
public enum AdStatus {
    ADLOAD, ADSHOW
}
