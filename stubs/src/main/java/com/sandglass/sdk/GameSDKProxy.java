/*
 * Stand-in for the game SDK layer's proxy to the game (com.sandglass.sdk is not served): the
 * cocos2d-x game that would receive these answers is not part of this project, so each answer is
 * logged under one tag.
 */
package com.sandglass.sdk;

import android.util.Log;

public class GameSDKProxy {
    public static final String TAG = "GameSDKProxy";

    public static void onInitSDKResult(int code) {
        Log.i(TAG, "onInitSDKResult " + code);
    }

    public static void onLoginResult(String result) {
        Log.i(TAG, "onLoginResult " + result);
    }

    public static void onLogoutResult(int code) {
        Log.i(TAG, "onLogoutResult " + code);
    }

    public static void onExitGameResult(int code) {
        Log.i(TAG, "onExitGameResult " + code);
    }
}
