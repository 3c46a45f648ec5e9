/*
 * Gson deserializer that reads any JSON value as a Boolean by its string form, so both the flag 1
 * and the text true become true.
 */
package com.ixtatro.shoppercore;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class BooleanTypeAdapter implements JsonDeserializer<Boolean> {

    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Log.d("BooleanAlgolia", json.getAsString());
        // Every other string, such as 0, false or TRUE, gives false, since the match is exact and
        // case-sensitive.
        return json.getAsString().equals("1") || json.getAsString().equals("true");
    }
}
