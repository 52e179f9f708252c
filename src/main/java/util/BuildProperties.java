/*
 * Loads the system build.prop file into a Properties object when it is constructed and exposes
 * read-only lookups over it. Every accessor delegates to the one public properties field, so
 * changes made through that field show up in all later lookups. An IOException while opening or
 * reading the file is thrown from the constructor and from load.
 */
package util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class BuildProperties {

    /**
     * This field is public and mutable; every query method reads it directly.
     */
    public Properties properties;

    public BuildProperties() throws IOException {
        properties = new Properties();
        // The file is build.prop in the directory returned by Environment.getRootDirectory; if it
        // is missing or unreadable, construction fails with an IOException.
        try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
            properties.load(in);
        }
    }

    /**
     * A static factory that does exactly what the constructor does, including reading the file
     * again on every call.
     */
    public static BuildProperties load() throws IOException {
        return new BuildProperties();
    }

    public boolean hasKey(Object key) {
        // Keys loaded from the file are Strings, so a key of another type never matches.
        return properties.containsKey(key);
    }

    public boolean hasValue(Object value) {
        return properties.containsValue(value);
    }

    public Set<Map.Entry<Object, Object>> getEntries() {
        return properties.entrySet();
    }

    public String getProperty(String name) {
        // Returns null when the name is not present; getPropertyOrDefault returns the given
        // fallback instead.
        return properties.getProperty(name);
    }

    public String getPropertyOrDefault(String name, String defaultValue) {
        return properties.getProperty(name, defaultValue);
    }

    public boolean isEmpty() {
        return properties.isEmpty();
    }

    public Set<Object> getKeys() {
        // The key set and entry set are views backed by the Properties table, so changes to the
        // table show up in them.
        return properties.keySet();
    }

    public Enumeration<Object> getKeyEnumeration() {
        return properties.keys();
    }

    public int size() {
        return properties.size();
    }

    public Collection<Object> getValues() {
        return properties.values();
    }

}
