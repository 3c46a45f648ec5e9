// Stand-in for the Gson tree API that the Sendbird SDK shades as com.sendbird.android.shadow.com.google.gson;
// the JSON null value.
package com.sendbird.android.shadow.com.google.gson;

public final class JsonNull extends JsonElement {
    public static final JsonNull INSTANCE = new JsonNull();
    @Deprecated public JsonNull() {}
    @Override public JsonNull deepCopy() { return INSTANCE; }
    @Override public boolean equals(Object o) { return o instanceof JsonNull; }
    @Override public int hashCode() { return JsonNull.class.hashCode(); }
}
