package com.alratec.group.manager;

/** The outcome of a worker's bid. */
public enum CompeteStatus {
    SUCCESS, FAIL
}
