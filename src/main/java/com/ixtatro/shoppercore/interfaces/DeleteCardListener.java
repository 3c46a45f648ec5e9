/*
 * Outcome of a card deletion: success or error, and neither carries any data.
 */
package com.ixtatro.shoppercore.interfaces;

public interface DeleteCardListener {
    void onCardDelete();
    void onError();
}
