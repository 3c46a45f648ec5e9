/*
 * Holds a price as four strings with getters and setters; nothing here parses them or converts
 * them to numbers.
 */
package com.ixtatro.shoppercore.model.search;

import java.io.Serializable;

public class Price implements Serializable {
    private String price_cents;

    private String price_currency;

    private String price_dollars;

    private String price_full;

    public String getPrice_cents() { return price_cents; }

    public void setPrice_cents(String price_cents) { this.price_cents = price_cents; }

    public String getPrice_currency() { return price_currency; }

    public void setPrice_currency(String price_currency) { this.price_currency = price_currency; }

    public String getPrice_dollars() { return price_dollars; }

    public void setPrice_dollars(String price_dollars) { this.price_dollars = price_dollars; }

    public String getPrice_full() { return price_full; }

    public void setPrice_full(String price_full) { this.price_full = price_full; }

    @Override
    public String toString() {
        // Prints all four fields under a ClassPojo label, in a different order from their
        // declaration, and shows null for unset ones.
        return "ClassPojo [price_dollars = " + price_dollars + ", price_cents = " + price_cents + ", price_full = " + price_full + ", price_currency = " + price_currency + "]";
    }
}
