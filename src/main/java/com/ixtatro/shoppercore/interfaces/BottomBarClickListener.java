/*
 * One callback with no arguments for each bottom bar tab, from home to profile.
 */
package com.ixtatro.shoppercore.interfaces;

public interface BottomBarClickListener {

    void onHomeClicked();

    void onStoreClicked();

    void onSearchClicked();

    void onRecipesClicked();

    void onCategoryClicked();

    void onProfileClicked();
}
