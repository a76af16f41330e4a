package com.alratec.ad.internal.animation;

/** Stand-in for the Octopus ad SDK's banner transitions (not served by any registry). */
public enum TransitionType {
    MOVEIN
}
