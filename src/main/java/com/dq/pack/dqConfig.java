/*
 * Static values for the platform layer; dqPlatform passes APP_CODE and APP_KEY to every Sdk init
 * call.
 */
package com.dq.pack;

/**
 * SDK的配置文件
 */
public class dqConfig {

    public static final int APP_ID = 1002;
    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String PAY_RSA_PUBLIC = "YOUR_PAY_RSA_PUBLIC";

    // 平台
    public static final String APP_CODE = "YOUR_APP_CODE";
}
