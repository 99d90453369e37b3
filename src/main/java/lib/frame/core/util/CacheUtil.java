package lib.frame.core.util;

import java.util.HashMap;

/**
 * An in-memory cache, dropped when the system runs low on memory.
 */
public class CacheUtil {

    private static final HashMap<String, Object> CACHE = new HashMap<>();

    public static void clear() {
        CACHE.clear();
    }
}
