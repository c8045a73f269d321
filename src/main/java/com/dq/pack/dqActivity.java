/*
 * Second entry activity that behaves like GameActivity without the log line: it registers its own
 * dqPlatform after the base onCreate.
 */
package com.dq.pack;

import android.os.Bundle;

import com.sandglass.sdk.SandglassActivity;

/**
 * Sdk游戏入口activity
 */
public class dqActivity extends SandglassActivity {

    private dqPlatform myPlat = new dqPlatform();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.setSdkPlatform(myPlat);
    }

}
