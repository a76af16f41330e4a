package com.alratec.ad.internal.animation;

/** Stand-in for the Octopus ad SDK's transition directions (not served by any registry). */
public enum TransitionDirection {
    LEFT
}
