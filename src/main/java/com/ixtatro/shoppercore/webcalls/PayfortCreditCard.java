/*
 * A mutable holder for the card fields the shopper types in, each kept as entered: names, number,
 * expiry month and year and security code as strings, and the card type as an int. Every field has
 * a plain getter and setter, and nothing is checked when a value is set. getLastFour is the only
 * value derived from the stored fields.
 */
package com.ixtatro.shoppercore.webcalls;

import java.io.Serializable;

/**
 * Card details typed in by the shopper, kept in the session until the payment is made.
 */
public class PayfortCreditCard implements Serializable {

    private String firstName;
    private String lastName;
    private String cardNumber;
    private String expiryMonth;
    private String expiryYear;
    private String cardSecurityCode;
    private int cardType;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public void setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public String getExpiryYear() {
        return expiryYear;
    }

    public void setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
    }

    public String getCardSecurityCode() {
        return cardSecurityCode;
    }

    public void setCardSecurityCode(String cardSecurityCode) {
        this.cardSecurityCode = cardSecurityCode;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    /**
     * The last four digits of the number, or the whole number when shorter.
     */
    public String getLastFour() {
        // A null number gives an empty string; "12345678" gives "5678", and "123" is returned
        // whole as "123".
        if (cardNumber == null) return "";
        return cardNumber.length() <= 4 ? cardNumber : cardNumber.substring(cardNumber.length() - 4);
    }
}
