package com.normevo.kwhttp;

/**
 * Queue order of waiting requests; higher ones leave the queue first.
 */
public enum Priority {
    LOW, NORMAL, HIGH
}
