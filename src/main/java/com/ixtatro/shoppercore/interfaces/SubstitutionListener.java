/*
 * Asks to refresh substitutions or to delete the one at a given position.
 */
package com.ixtatro.shoppercore.interfaces;

public interface SubstitutionListener {

    void updateSubstitutions();

    void deleteSubstitution(int position);
}
