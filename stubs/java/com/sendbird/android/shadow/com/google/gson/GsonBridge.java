// Stand-in for the Gson tree API that the Sendbird SDK shades as com.sendbird.android.shadow.com.google.gson;
// converts between these trees and the real Gson trees.
package com.sendbird.android.shadow.com.google.gson;

import java.util.Map;

final class GsonBridge {
    private GsonBridge() {}

    static JsonElement fromGson(com.google.gson.JsonElement e) {
        if (e == null || e.isJsonNull()) return JsonNull.INSTANCE;
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, com.google.gson.JsonElement> m : e.getAsJsonObject().entrySet()) o.add(m.getKey(), fromGson(m.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (com.google.gson.JsonElement x : e.getAsJsonArray()) a.add(fromGson(x));
            return a;
        }
        com.google.gson.JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return new JsonPrimitive(p.getAsBoolean());
        if (p.isNumber()) return new JsonPrimitive(p.getAsNumber());
        return new JsonPrimitive(p.getAsString());
    }

    static com.google.gson.JsonElement toGson(JsonElement e) {
        if (e == null || e.isJsonNull()) return com.google.gson.JsonNull.INSTANCE;
        if (e.isJsonObject()) {
            com.google.gson.JsonObject o = new com.google.gson.JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) o.add(m.getKey(), toGson(m.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            com.google.gson.JsonArray a = new com.google.gson.JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(toGson(x));
            return a;
        }
        Object v = ((JsonPrimitive) e).value();
        if (v instanceof Boolean) return new com.google.gson.JsonPrimitive((Boolean) v);
        if (v instanceof Number) return new com.google.gson.JsonPrimitive((Number) v);
        return new com.google.gson.JsonPrimitive(String.valueOf(v));
    }
}
