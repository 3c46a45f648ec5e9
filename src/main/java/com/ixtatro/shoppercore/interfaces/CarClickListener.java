/*
 * Callbacks for a collector car list: edit and delete get the list position and the
 * CollectorCarModel, while a plain click gets only the model.
 */
package com.ixtatro.shoppercore.interfaces;

import com.ixtatro.shoppercore.webcalls.CollectorCarModel;

public interface CarClickListener {
    void onEditCarClicked(int position, CollectorCarModel carModel);

    void onDeleteCarClicked(int position, CollectorCarModel carModel);

    void onCarClicked(CollectorCarModel carModel);
}
