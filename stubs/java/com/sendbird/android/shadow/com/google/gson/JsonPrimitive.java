// Stand-in for the Gson tree API that the Sendbird SDK shades as com.sendbird.android.shadow.com.google.gson;
// a string, number or boolean value.
package com.sendbird.android.shadow.com.google.gson;

import java.math.BigDecimal;

public final class JsonPrimitive extends JsonElement {
    private final Object value;

    /**
     * These constructors accept null, where Gson throws NullPointerException; a null Character
     * becomes the string "null".
     */
    public JsonPrimitive(Boolean b) { value = b; }
    public JsonPrimitive(Number n) { value = n; }
    public JsonPrimitive(String s) { value = s; }
    public JsonPrimitive(Character c) { value = String.valueOf(c); }

    Object value() { return value; }
    public boolean isBoolean() { return value instanceof Boolean; }
    public boolean isNumber() { return value instanceof Number; }
    public boolean isString() { return value instanceof String; }

    @Override public boolean getAsBoolean() { return isBoolean() ? (Boolean) value : Boolean.parseBoolean(getAsString()); }
    /**
     * A string is parsed at once, so non-numeric text throws NumberFormatException here, where
     * Gson returns a lazily parsed number.
     */
    @Override public Number getAsNumber() { return isNumber() ? (Number) value : new BigDecimal(getAsString()); }
    @Override public String getAsString() { return isNumber() ? getAsNumber().toString() : String.valueOf(value); }
    @Override public double getAsDouble() { return isNumber() ? getAsNumber().doubleValue() : Double.parseDouble(getAsString()); }
    @Override public float getAsFloat() { return isNumber() ? getAsNumber().floatValue() : Float.parseFloat(getAsString()); }
    @Override public long getAsLong() { return isNumber() ? getAsNumber().longValue() : Long.parseLong(getAsString()); }
    @Override public int getAsInt() { return isNumber() ? getAsNumber().intValue() : Integer.parseInt(getAsString()); }
    @Override public BigDecimal getAsBigDecimal() { return value instanceof BigDecimal ? (BigDecimal) value : new BigDecimal(getAsString()); }
    @Override public JsonPrimitive deepCopy() { return this; }

    @Override public boolean equals(Object o) {
        if (!(o instanceof JsonPrimitive)) return false;
        JsonPrimitive p = (JsonPrimitive) o;
        if (isNumber() && p.isNumber()) return getAsBigDecimal().compareTo(p.getAsBigDecimal()) == 0;
        return value.equals(p.value);
    }
    @Override public int hashCode() { return isNumber() ? Double.hashCode(getAsDouble()) : value.hashCode(); }
}
