package app.descriptor;

import java.util.Collections;
import java.util.Map;

import app.encoding.FieldBuilder;

/** A named field together with its map of properties. */
public final class FieldDescriptor {

    public final String name;

    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    /** Starts a builder for the given field name. */
    public static FieldBuilder withDefaultCount(String field) {
        return new FieldBuilder(field, 1);
    }

    /** Builds a field descriptor with the given name and no properties. */
    public static FieldDescriptor withName(String name) {
        // An empty map equals any other empty map, so this equals a descriptor built with any
        // empty property map.
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FieldDescriptor)) return false;
        FieldDescriptor other = (FieldDescriptor) o;
        return name.equals(other.name) && properties.equals(other.properties);
    }

    @Override
    public final int hashCode() {
        // Mixes both fields that equals compares, so equal descriptors always hash alike: 31 times
        // the name hash plus the map hash.
        int hash = 31 * name.hashCode();
        return hash + properties.hashCode();
    }

    @Override
    public final String toString() {
        // Prints only the property values, so descriptors differing only in keys can look
        // identical here.
        return "FieldDescriptor{" + "name=" + name + ", properties=" + properties.values() + '}';
    }
}
