/*
 * Lets a caller hand a target Fragment to the implementer to be put in place.
 */
package com.ixtatro.shoppercore.interfaces;

import androidx.fragment.app.Fragment;

public interface FragmentBehavior {

    public void iReplaceFragment(Fragment targetFragment);
}
