// Stand-in for the Gson tree API that the Sendbird SDK shades as com.sendbird.android.shadow.com.google.gson;
// parsing and printing go through the real Gson (com.google.gson).
package com.sendbird.android.shadow.com.google.gson;

import java.math.BigDecimal;

public abstract class JsonElement {
    public boolean isJsonArray() { return this instanceof JsonArray; }
    public boolean isJsonObject() { return this instanceof JsonObject; }
    public boolean isJsonPrimitive() { return this instanceof JsonPrimitive; }
    public boolean isJsonNull() { return this instanceof JsonNull; }

    public JsonObject getAsJsonObject() {
        if (isJsonObject()) return (JsonObject) this;
        throw new IllegalStateException("Not a JSON Object: " + this);
    }
    public JsonArray getAsJsonArray() {
        if (isJsonArray()) return (JsonArray) this;
        throw new IllegalStateException("Not a JSON Array: " + this);
    }
    public JsonPrimitive getAsJsonPrimitive() {
        if (isJsonPrimitive()) return (JsonPrimitive) this;
        throw new IllegalStateException("Not a JSON Primitive: " + this);
    }
    public JsonNull getAsJsonNull() {
        if (isJsonNull()) return (JsonNull) this;
        throw new IllegalStateException("Not a JSON Null: " + this);
    }

    public boolean getAsBoolean() { throw new UnsupportedOperationException(getClass().getSimpleName()); }
    public Number getAsNumber() { throw new UnsupportedOperationException(getClass().getSimpleName()); }
    public String getAsString() { throw new UnsupportedOperationException(getClass().getSimpleName()); }
    public double getAsDouble() { throw new UnsupportedOperationException(getClass().getSimpleName()); }
    public float getAsFloat() { throw new UnsupportedOperationException(getClass().getSimpleName()); }
    public long getAsLong() { throw new UnsupportedOperationException(getClass().getSimpleName()); }
    public int getAsInt() { throw new UnsupportedOperationException(getClass().getSimpleName()); }
    public BigDecimal getAsBigDecimal() { throw new UnsupportedOperationException(getClass().getSimpleName()); }

    public abstract JsonElement deepCopy();

    @Override public String toString() { return GsonBridge.toGson(this).toString(); }
}
