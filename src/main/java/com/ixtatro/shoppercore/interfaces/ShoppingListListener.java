/*
 * Shopping list actions: view all, or confirm an edit with the new name.
 */
package com.ixtatro.shoppercore.interfaces;

public interface ShoppingListListener {
    void onViewAllClicked();
    void onEditConfirmed(String newName);
}
