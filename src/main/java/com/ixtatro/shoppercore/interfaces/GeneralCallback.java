/*
 * Signal with no arguments that an action has finished.
 */
package com.ixtatro.shoppercore.interfaces;

public interface GeneralCallback {
    void actionCompleted();
}
