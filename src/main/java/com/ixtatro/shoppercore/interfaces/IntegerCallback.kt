package com.ixtatro.shoppercore.interfaces

/**
 * The interface Action completed.
 */
interface IntegerCallback {
    /**
     * Action completed.
     *
     * @param value the value
     */
    fun actionCompleted(value: Int)
}
