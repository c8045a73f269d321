/*
 * Stand-in for the cocos2d-x engine's local storage (the engine is not part of this project): it
 * keeps each pair in memory for the game side to read.
 */
package org.cocos2dx.lib;

import java.util.HashMap;
import java.util.Map;

public class Cocos2dxLocalStorage {
    private static final Map<String, String> items = new HashMap<String, String>();

    public static void setItem(String key, String value) {
        items.put(key, value);
    }

    public static String getItem(String key) {
        return items.get(key);
    }
}
