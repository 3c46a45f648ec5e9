// Stand-in for the Gson tree API that the Sendbird SDK shades as com.sendbird.android.shadow.com.google.gson;
// parses JSON text into a tree.
package com.sendbird.android.shadow.com.google.gson;

public final class JsonParser {
    @Deprecated public JsonParser() {}

    public static JsonElement parseString(String json) {
        try {
            return GsonBridge.fromGson(com.google.gson.JsonParser.parseString(json));
        } catch (com.google.gson.JsonParseException e) {
            throw new JsonSyntaxException(e.getMessage(), e);
        }
    }

    @Deprecated public JsonElement parse(String json) { return parseString(json); }
}
