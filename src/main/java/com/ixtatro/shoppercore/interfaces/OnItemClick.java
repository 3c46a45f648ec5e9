/*
 * Generic item click that carries its position and the item as an Object.
 */
package com.ixtatro.shoppercore.interfaces;

public interface OnItemClick {

    void onItemClick(int position, Object object);

}
