/*
 * Reports which collector model, typed as Object, was deleted.
 */
package com.ixtatro.shoppercore.interfaces;

public interface DeleteCollectorModelListener {
    void onCollectorModelDeleted(Object deletedCollectorModel);
}
