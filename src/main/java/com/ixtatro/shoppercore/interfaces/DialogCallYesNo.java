package com.ixtatro.shoppercore.interfaces;

/**
 * Answer callback for a yes/no dialog, with one method each for accept and deny.
 */
public interface DialogCallYesNo {
    void dialogAccept();

    void dialogDeny();

}
