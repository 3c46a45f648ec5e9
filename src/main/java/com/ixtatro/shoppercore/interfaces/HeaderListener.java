/*
 * Header action callbacks for location, sign-up, login, cart, address completion, profile, chat,
 * retailer, shopping and search bar; a delivery-type change arrives as the isDelivery flag.
 */
package com.ixtatro.shoppercore.interfaces;

public interface HeaderListener {
    void onLocationClicked();

    void onSignUpClicked();

    void onLoginClicked();

    void onCartClicked();

    void onCompleteAddressInfoClicked();

    void onDeliveryTypeChanged(boolean isDelivery);

    void onProfileClicked();

    void onChatButtonClicked();

    void onRetailerClicked();

    void onAddShoppingClicked();

    void onSearchBarClicked();

}
