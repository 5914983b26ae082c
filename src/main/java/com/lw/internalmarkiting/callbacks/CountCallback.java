package com.lw.internalmarkiting.callbacks;

/**
 * Receives the number of stored promos of a type.
 */
public interface CountCallback {
    /**
     * A package saved twice under one type counts once, because the second save replaces the
     * first.
     */
    void onCount(int count);
}
