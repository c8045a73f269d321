/*
 * Application class whose startup work is done entirely by QuickSdkApplication's onCreate.
 */
package com.dq.pack;

import com.quicksdk.QuickSdkApplication;

public class MyApplication extends QuickSdkApplication{
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
