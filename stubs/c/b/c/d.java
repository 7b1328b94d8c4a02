package c.b.c;

import java.util.HashMap;
import java.util.Map;

/**
 * Hosted database stand-in: the components registered with the app, by class.
 */
public class d {
    private final Map<Class<?>, Object> components = new HashMap<>();

    public <T> void b(Class<T> type, T component) {
        components.put(type, component);
    }

    public <T> T a(Class<T> type) {
        return type.cast(components.get(type));
    }
}
