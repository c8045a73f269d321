/*
 * Game entry activity: creates one dqPlatform per activity instance and, after the base onCreate
 * runs, gives it to the base class as its SDK platform.
 */
package com.dq.pack;

import android.os.Bundle;
import android.util.Log;

import com.sandglass.sdk.SandglassActivity;

/**
 * Sdk游戏入口activity
 */
public class GameActivity extends SandglassActivity {

    private dqPlatform myPlat = new dqPlatform();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("GameActivity", "在这里设置sdk dqPlatForm");
        super.onCreate(savedInstanceState);
        super.setSdkPlatform(myPlat);
    }
}
