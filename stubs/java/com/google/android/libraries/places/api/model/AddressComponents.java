// Stand-in for the Google Places SDK: the address parts of a Place (long names with their types).
package com.google.android.libraries.places.api.model;

import java.util.Collections;
import java.util.List;

public class AddressComponents {
    private final List<AddressComponent> list;
    public AddressComponents(List<AddressComponent> list) { this.list = list == null ? Collections.<AddressComponent>emptyList() : list; }
    public static AddressComponents newInstance(List<AddressComponent> list) { return new AddressComponents(list); }
    public List<AddressComponent> asList() { return list; }

    public static class AddressComponent {
        private final String name;
        private final String shortName;
        private final List<String> types;
        public AddressComponent(String name, String shortName, List<String> types) { this.name = name; this.shortName = shortName; this.types = types; }
        public String getName() { return name; }
        public String getShortName() { return shortName; }
        public List<String> getTypes() { return types; }
    }
}
