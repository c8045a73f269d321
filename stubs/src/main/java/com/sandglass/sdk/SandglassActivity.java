/*
 * Stand-in for the game SDK layer's base activity (com.sandglass.sdk is not served): it keeps the
 * platform given to setSdkPlatform, calls its onCreate there and forwards each lifecycle event,
 * the permission result and the back key to it. The game side reaches it through getSdkPlatform.
 */
package com.sandglass.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public class SandglassActivity extends Activity {

    private PlatformSDKInterface sdkPlatform;

    public void setSdkPlatform(PlatformSDKInterface platform) {
        sdkPlatform = platform;
        platform.onCreate(this);
    }

    public PlatformSDKInterface getSdkPlatform() {
        return sdkPlatform;
    }

    @Override
    protected void onStart() {
        super.onStart();
        sdkPlatform.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sdkPlatform.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        sdkPlatform.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        sdkPlatform.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        sdkPlatform.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sdkPlatform.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        sdkPlatform.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        sdkPlatform.onNewIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        sdkPlatform.onConfigurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        sdkPlatform.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        sdkPlatform.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        sdkPlatform.onRestoreInstanceState(savedInstanceState);
    }

    /** The platform decides what the back key does (dqPlatform asks whether to exit). */
    @Override
    public void onBackPressed() {
        sdkPlatform.onBackPressed("");
    }
}
