/*
 * Stand-in for the game SDK layer's platform interface (com.sandglass.sdk is not served): what a
 * channel platform such as dqPlatform implements for SandglassActivity and the game.
 */
package com.sandglass.sdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public interface PlatformSDKInterface {
    void onCreate(SandglassActivity activity);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onSaveInstanceState(Bundle outState);

    void onDestroy();

    void onRestart();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onNewIntent(Intent intent);

    boolean sdkIsInit();

    void showAccountCenter(String data);

    void onRestoreInstanceState(Bundle savedInstanceState);

    void initSDK(String data);

    void login(String data);

    void logout(String data);

    void exitGame();

    void pay(String payInfo);

    void submitData(String data);

    void afterPay(String payInfo);

    void showRewardAd();

    void onBackPressed(String data);

    void onConfigurationChanged(Configuration newConfig);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void setPayCbUrl(String url);
}
