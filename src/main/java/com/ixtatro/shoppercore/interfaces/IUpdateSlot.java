/*
 * Request with no arguments that the implementer refresh its slot data.
 */
package com.ixtatro.shoppercore.interfaces;

public interface IUpdateSlot {

    void updateSlotData();
}
