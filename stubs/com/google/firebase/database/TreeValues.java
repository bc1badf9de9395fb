// Stand-in for the Firebase Realtime Database SDK (not served by the registries here): value conversion for the
// in-memory tree. Nodes are sorted maps (KEY_ORDER) of child nodes, or String/Long/Double/Boolean leaves; an absent or
// empty node is null. Nodes are never changed once stored: a write copies the maps along its path.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class TreeValues {
    static final Gson GSON = new Gson();

    /** Keys that are 32-bit integers come first, in numeric order; the others follow as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = intKey(a), y = intKey(b);
        if (x != null && y != null) return x.compareTo(y);
        if (x != null) return -1;
        if (y != null) return 1;
        return a.compareTo(b);
    };

    private TreeValues() {}

    static Integer intKey(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,9})")) return null;
        long n = Long.parseLong(key);
        return n == (int) n ? (int) n : null;
    }

    static List<String> parse(String path) {
        List<String> out = new ArrayList<>();
        for (String part : path.split("/")) if (!part.isEmpty()) out.add(part);
        return out;
    }

    static List<String> join(List<String> base, String path) {
        List<String> out = new ArrayList<>(base);
        out.addAll(parse(path));
        return Collections.unmodifiableList(out);
    }

    /** The node at path below node, or null. */
    static Object at(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof TreeMap)) return null;
            node = ((TreeMap<?, ?>) node).get(key);
        }
        return node;
    }

    /** A copy of node with value (already a tree node) put at path[from..]; empty maps are dropped. */
    @SuppressWarnings("unchecked")
    static Object with(Object node, List<String> path, int from, Object value) {
        if (from == path.size()) return value;
        String key = path.get(from);
        boolean isMap = node instanceof TreeMap;
        if (value == null && (!isMap || !((TreeMap<String, Object>) node).containsKey(key))) return node;
        TreeMap<String, Object> copy = isMap ? new TreeMap<>((TreeMap<String, Object>) node) : new TreeMap<>(KEY_ORDER);
        Object child = with(copy.get(key), path, from + 1, value);
        if (child == null) copy.remove(key); else copy.put(key, child);
        return copy.isEmpty() ? null : copy;
    }

    /** Turns a value given to setValue/updateChildren into a tree node. */
    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Character) return value.toString();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Number) return number((Number) value);
        if (value instanceof JsonElement) return fromJson((JsonElement) value);
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            if (map.size() == 1 && "timestamp".equals(map.get(".sv"))) return System.currentTimeMillis();
            TreeMap<String, Object> out = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<?, ?> e : map.entrySet()) {
                Object child = toTree(e.getValue());
                // Any key type is accepted and stored under String.valueOf(key), whereas the
                // Android SDK accepts only String map keys and throws for others.
                if (child != null) out.put(String.valueOf(e.getKey()), child);
            }
            return out.isEmpty() ? null : out;
        }
        if (value instanceof Collection) value = ((Collection<?>) value).toArray();
        // Arrays, like Collections, become maps keyed 0, 1, 2 and so on, whereas the Android SDK
        // stores Lists but refuses arrays with a DatabaseException.
        if (value.getClass().isArray()) {
            Map<String, Object> items = new LinkedHashMap<>();
            for (int i = 0; i < Array.getLength(value); i++) items.put(String.valueOf(i), Array.get(value, i));
            return toTree(items);
        }
        return bean(value);
    }

    /** An object's fields as Gson writes them, plus public getters answering a ServerValue placeholder. */
    @SuppressWarnings("unchecked")
    private static Object bean(Object value) {
        Object node;
        try {
            // Gson writes every non-transient field, private ones too, and never calls getters,
            // whereas the Android SDK writes public fields and public getters and honours
            // annotations such as @Exclude, so stored keys and values can differ from what the SDK
            // would write.
            node = fromJson(GSON.toJsonTree(value));
        } catch (RuntimeException e) {
            throw new DatabaseException("Cannot store a " + value.getClass().getName(), e);
        }
        for (Method m : value.getClass().getMethods()) {
            String name = m.getName();
            if (m.getParameterCount() != 0 || Modifier.isStatic(m.getModifiers()) || !name.startsWith("get")
                    || name.length() < 4 || !Map.class.isAssignableFrom(m.getReturnType())) continue;
            Object result;
            try {
                result = m.invoke(value);
            } catch (ReflectiveOperationException e) {
                continue;
            }
            if (result instanceof Map && ((Map<?, ?>) result).containsKey(".sv")) {
                String key = Character.toLowerCase(name.charAt(3)) + name.substring(4);
                TreeMap<String, Object> map = node instanceof TreeMap ? new TreeMap<>((TreeMap<String, Object>) node) : new TreeMap<>(KEY_ORDER);
                map.put(key, toTree(result));
                node = map;
            }
        }
        return node;
    }

    static Object fromJson(JsonElement json) {
        if (json == null || json.isJsonNull()) return null;
        if (json.isJsonPrimitive()) {
            JsonPrimitive p = json.getAsJsonPrimitive();
            if (p.isBoolean()) return p.getAsBoolean();
            if (p.isString()) return p.getAsString();
            String text = p.getAsString();
            try {
                return Long.parseLong(text);
            } catch (NumberFormatException e) {
                return number(Double.parseDouble(text));
            }
        }
        Map<String, Object> map = new LinkedHashMap<>();
        if (json.isJsonArray()) {
            for (int i = 0; i < json.getAsJsonArray().size(); i++) map.put(String.valueOf(i), fromJson(json.getAsJsonArray().get(i)));
        } else {
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) map.put(e.getKey(), fromJson(e.getValue()));
        }
        return toTree(map);
    }

    /** Whole numbers are stored as Long, others as Double. */
    private static Object number(Number n) {
        if (n instanceof Float) n = Double.parseDouble(n.toString());
        if (!(n instanceof Double) && !(n instanceof java.math.BigDecimal)) return n.longValue();
        double d = n.doubleValue();
        return d == Math.rint(d) && Math.abs(d) < 9.007199254740992E15 ? (Object) (long) d : (Object) d;
    }

    /** A fresh mutable copy of a node: HashMap, or ArrayList for maps keyed mostly by 0..n. */
    @SuppressWarnings("unchecked")
    static Object plain(Object node) {
        if (!(node instanceof TreeMap)) return node;
        TreeMap<String, Object> map = (TreeMap<String, Object>) node;
        int max = -1;
        for (String key : map.keySet()) {
            Integer i = intKey(key);
            if (i == null || i < 0) { max = Integer.MAX_VALUE; break; }
            max = Math.max(max, i);
        }
        if (max < 2 * map.size()) {
            List<Object> list = new ArrayList<>(Collections.nCopies(max + 1, null));
            for (Map.Entry<String, Object> e : map.entrySet()) list.set(Integer.parseInt(e.getKey()), plain(e.getValue()));
            return list;
        }
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<String, Object> e : map.entrySet()) out.put(e.getKey(), plain(e.getValue()));
        return out;
    }

    /** A node read as cls: by Gson, field names matching the keys. */
    static <T> T convert(Object node, Class<T> cls) {
        if (node == null) return null;
        Object value = plain(node);
        if (cls.isInstance(value)) return cls.cast(value);
        try {
            // Gson fills fields directly and needs neither a no-argument constructor nor setters,
            // whereas the Android SDK's mapper throws a DatabaseException for a class without a
            // no-argument constructor, so a class that reads fine here can fail with the SDK.
            return GSON.fromJson(GSON.toJsonTree(value), cls);
        } catch (JsonParseException e) {
            throw new DatabaseException("Cannot read the value as " + cls.getName() + ": " + value, e);
        }
    }
}
