/*
 * Stand-in for the game SDK layer's helpers (com.sandglass.sdk is not served).
 */
package com.sandglass.sdk;

import java.util.UUID;

public class SGHelper {
    /** A new random UUID string, used as an order id. */
    public static String createUUID() {
        return UUID.randomUUID().toString();
    }
}
