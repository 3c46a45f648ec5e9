// Stand-in for the Gson tree API that the Sendbird SDK shades as com.sendbird.android.shadow.com.google.gson;
// a JSON array.
package com.sendbird.android.shadow.com.google.gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class JsonArray extends JsonElement implements Iterable<JsonElement> {
    private final ArrayList<JsonElement> elements = new ArrayList<>();

    public void add(JsonElement element) { elements.add(element == null ? JsonNull.INSTANCE : element); }
    public void add(String s) { add(s == null ? JsonNull.INSTANCE : new JsonPrimitive(s)); }
    public void add(Number n) { add(n == null ? JsonNull.INSTANCE : new JsonPrimitive(n)); }
    public void add(Boolean b) { add(b == null ? JsonNull.INSTANCE : new JsonPrimitive(b)); }
    public void addAll(JsonArray array) { elements.addAll(array.elements); }
    /**
     * Stores a null element as given, where Gson's set stores JsonNull instead.
     */
    public JsonElement set(int index, JsonElement element) { return elements.set(index, element); }
    public boolean remove(JsonElement element) { return elements.remove(element); }
    public JsonElement remove(int index) { return elements.remove(index); }
    public boolean contains(JsonElement element) { return elements.contains(element); }
    public int size() { return elements.size(); }
    public boolean isEmpty() { return elements.isEmpty(); }
    public JsonElement get(int i) { return elements.get(i); }
    public List<JsonElement> asList() { return elements; }
    @Override public Iterator<JsonElement> iterator() { return elements.iterator(); }

    private JsonElement single() {
        if (elements.size() == 1) return elements.get(0);
        throw new IllegalStateException("Array must have size 1, but has size " + elements.size());
    }
    /**
     * Only these five getters pass to the single element; getAsNumber, getAsFloat and
     * getAsBigDecimal throw UnsupportedOperationException here, while Gson unwraps a one-element
     * array for them too.
     */
    @Override public String getAsString() { return single().getAsString(); }
    @Override public long getAsLong() { return single().getAsLong(); }
    @Override public int getAsInt() { return single().getAsInt(); }
    @Override public double getAsDouble() { return single().getAsDouble(); }
    @Override public boolean getAsBoolean() { return single().getAsBoolean(); }

    @Override public JsonArray deepCopy() {
        JsonArray a = new JsonArray();
        for (JsonElement e : elements) a.add(e.deepCopy());
        return a;
    }
    @Override public boolean equals(Object o) { return o instanceof JsonArray && ((JsonArray) o).elements.equals(elements); }
    @Override public int hashCode() { return elements.hashCode(); }
}
