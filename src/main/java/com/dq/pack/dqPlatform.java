/*
 * Bridges the game's GameSDKProxy interface to QuickSDK. The host SandglassActivity calls onCreate
 * once; that call stores the activity, registers every QuickSDK notifier, starts Sdk init, and
 * from then on each lifecycle event is forwarded to Sdk. Game requests (initSDK, login, logout,
 * pay, submitData, exitGame) arrive as strings, often JSON, and become QuickSDK User, Payment and
 * Sdk calls. Results come back asynchronously through the notifiers from initQkNotifiers. These
 * update the shared userId, token and isInit fields and report to the game through GameSDKProxy.
 * QuickSDK init and the game's initSDK can finish in either order, and the isInit and waitInit
 * flags make sure the game still gets its init result.
 */
package com.dq.pack;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.sandglass.sdk.CommonUtil;
import com.sandglass.sdk.GameSDKProxy;
import com.sandglass.sdk.PlatformSDKInterface;
import com.sandglass.sdk.SGHelper;
import com.sandglass.sdk.SandglassActivity;

import org.cocos2dx.lib.Cocos2dxLocalStorage;
import org.json.JSONException;
import org.json.JSONObject;

public class dqPlatform implements PlatformSDKInterface{

    public static final String TAG = "myPlatform";
    public static final int TYPE_CREATE_ROLE = 1;// 创建角色
    public static final int TYPE_ENTER_GAME = 2;// 进入游戏
    public static final int TYPE_LEVEL_UP = 3;// 角色升级
    public static final int TYPE_EXIT_GAME = 4;// 角色退出
    public static final int TYPE_VIP_LEVEL_UP = 5;// vip升级
    public static final int TYPE_ENTER_COPY = 6;// 进入副本
    public static final int PAY_CODE_UNEXIST = 1001;//支付失败：检测到支付环境异常
    public static final int PAY_CODE_CANCEL = 1002;//支付失败：用户取消
    public static final int PAY_CODE_UNPAY = 1003;//支付失败
    public static final int PAY_CODE_SUCCESS = 1004;//支付成功
    public static final int PAY_CODE_BACK = 1005;//支付失败：用户返回
    public static final int PAY_CODE_FAILED = 1006;//支付失败
    public static final int PAY_CODE_NEED_LOGIN = 206;//支付失败:需要登录(类似其它平台session失效)

    /**
     * Host activity, set in onCreate. Every Sdk, User and Payment call and the exit dialog use it,
     * so no other method may run before onCreate.
     */
    private SandglassActivity activity;
    /**
     * Current session credentials, where "" means none. login() skips the QuickSDK login UI only
     * when both userId and token are non-empty. They are set on login success and cleared on login
     * failure, logout success and switch-account success.
     */
    private String userId = "";
    private String token = "";
    /**
     * Device-clock milliseconds, as a decimal string, taken at the last successful login and sent
     * as timestamp in every login result.
     */
    private String loginTimestamp = "";
    /**
     * Set true only by the QuickSDK init success callback; sdkIsInit and initSDK read it.
     */
    private boolean isInit = false;
    /**
     * Becomes true when the game calls initSDK before QuickSDK has finished initializing, so that
     * onInitSuccess knows it still owes the game result 0 (and an init failure, result 1).
     */
    private boolean waitInit = false;
    private boolean isRoleOnline = false;
    private String payCbUrl = "";
    /**
     * Handed to QuickSDK in onCreate; false selects portrait, per the comment there.
     */
    boolean isLandscape = false;

    @Override
    public void onCreate(SandglassActivity _activity) {
        activity = _activity;
        //设置pc平台第三方账号系统的配置
        Cocos2dxLocalStorage.setItem("support_back", "false");//是否支持预退出
        Cocos2dxLocalStorage.setItem("support_account_center", "false");//是否支持账号中心
        //设置是否是横屏或竖屏,竖屏游戏: false 横屏游戏: true
        QuickSDK.getInstance().setIsLandScape(isLandscape);
        // Notifiers must be registered before the init call below so the init outcome reaches
        // onInitSuccess and sets isInit.
        initQkNotifiers();
        // 初始化
        Sdk.getInstance().init(activity, dqConfig.APP_CODE, dqConfig.APP_KEY);
        Sdk.getInstance().onCreate(activity);
    }

    /**
     * 初始化MY SDK
     */
    private void initMySDK() {
        // Reached only from initSDK while QuickSDK is not yet initialized. Every path ends in
        // another Sdk init: either directly, or through onRequestPermissionsResult with request
        // code 1 after the system permission dialog. A failing permission check falls into the
        // catch, which requests both permissions with the same code, so init still follows.
        try {
            Log.d(dqPlatform.TAG, "开始检查权限初始化sdk");
            // 检查是否开启了相应权限
            boolean isPermissionGranted_READ_PHONE_STATE = CommonUtil.checkPermissions(this.activity, Manifest.permission.READ_PHONE_STATE);
            boolean isPermissionGranted_WRITE_EXTERNAL_STORAGE = CommonUtil.checkPermissions(this.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            // 两个检查结果都为false时直接初始化sdk
            if (!isPermissionGranted_READ_PHONE_STATE && !isPermissionGranted_WRITE_EXTERNAL_STORAGE) {
                Sdk.getInstance().init(this.activity, dqConfig.APP_CODE, dqConfig.APP_KEY);
            } else {
                // 单独授权，并回调onRequestPermissionsResult方法
                ActivityCompat.requestPermissions(
                        activity
                        , new String[]{
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        }, 1);
            }
        } catch (Exception e) {
            // 检查出错时请求权限
            ActivityCompat.requestPermissions(
                    activity
                    , new String[]{
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, 1);
        }
    }

    /**
     * Runs on QuickSDK init success. It marks the SDK ready and reports 0 only if initSDK already
     * asked. If the game asks later, initSDK sees isInit and answers at once instead.
     */
    private void onInitSuccess() {
        isInit = true;
        Log.d(TAG, "SDK初始化成功sdk返回 ");
        if (waitInit) {
            //启动回调
            GameSDKProxy.onInitSDKResult(0);
            Log.d(dqPlatform.TAG, "初始化回调cc11111");
        }
    }

    /**
     * The lifecycle hooks below forward each host-activity event to the matching Sdk method,
     * together with the stored activity.
     */
    @Override
    public void onStart() {
        Log.d(TAG, "onStart");
        Sdk.getInstance().onStart(this.activity);
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume");
        Sdk.getInstance().onResume(this.activity);
    }

    @Override
    public void onPause() {
        Log.d(TAG, "onPause");
        Sdk.getInstance().onPause(this.activity);
    }

    @Override
    public void onStop() {
        Log.d(TAG, "onStop");
        Sdk.getInstance().onStop(this.activity);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy");
        // The role-online flag is dropped before Sdk teardown, so a recreated activity starts with
        // it false.
        if (isRoleOnline) {
            isRoleOnline = false;
        }
        Sdk.getInstance().onDestroy(this.activity);

    }

    @Override
    public void onRestart() {
        Log.d(TAG, "onRestart");
        Sdk.getInstance().onRestart(this.activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Sdk.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        Sdk.getInstance().onNewIntent(intent);
    }

    /**
     * Only QuickSDK init success makes this true. Init failure leaves the flag false.
     */
    @Override
    public boolean sdkIsInit() {
        return isInit;
    }

    @Override
    public void showAccountCenter(String data) {
        //这里可以调用平台的账号中心
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    /**
     * The game's init request; data is ignored. If onCreate's init already succeeded, the result
     * is isInit true and an immediate 0. If the game asks first, the result is waitInit true,
     * initMySDK runs, and the 0 comes later from onInitSuccess.
     */
    @Override
    public void initSDK(String data) {
        if (isInit) {
            GameSDKProxy.onInitSDKResult(0);
        } else {
            waitInit = true;
            initMySDK();
        }
    }

    /**
     * 登陆成功结果回调给游戏
     */
    private void afterLogin() {
        // Reports code 0 as a JSON string, with the stored userId (also sent as account), token
        // and timestamp. This runs both after a fresh QuickSDK login and when login() reuses a
        // stored session.
        try {
            final JSONObject json = new JSONObject();
            json.put("code", 0);
            json.put("msg", "登录成功");
            json.put("userId", this.userId);
            json.put("account", this.userId);
            json.put("token", this.token);
            json.put("timestamp", this.loginTimestamp);
            GameSDKProxy.onLoginResult(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the QuickSDK UID and token and stamps the login time from the device clock before
     * reporting success to the game.
     */
    private void onLoginSuccess(UserInfo userInfo) {
        //设置用户信息
        this.userId = userInfo.getUID();
        this.token = userInfo.getToken();
        this.loginTimestamp = System.currentTimeMillis() + "";

        Log.e(TAG, "登录成功,userId=" + userId);
        afterLogin();
    }

    /**
     * Clears the session so the next login() opens the QuickSDK login again. It then reports code
     * 2 with fixed "000" fields. errorCode and msg reach only the log: cancel passes 2 and failure
     * passes 1, but the game gets the same code 2 JSON for both.
     */
    private void onLoginFail(int errorCode, String msg) {
        Log.e(TAG, "登录失败,Code=" + errorCode + " Msg=" + msg);
        this.userId = "";
        this.token = "";
        try {
            final JSONObject json = new JSONObject();
            json.put("code", 2);
            json.put("msg", "登录失败");
            json.put("userId", "000");
            json.put("account", "000");
            json.put("name", "000");
            json.put("token", "000");
            json.put("timestamp", "0");
            GameSDKProxy.onLoginResult(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the session with the switched account's UID and token and a fresh timestamp.
     */
    private void onSwitchAccountSuccess(UserInfo userInfo) {
        //设置用户信息
        this.userId = userInfo.getUID();
        this.token = userInfo.getToken();
        this.loginTimestamp = System.currentTimeMillis() + "";

        Log.e(TAG, "切换账号成功,userId=" + userId);
        afterSwitch();
    }

    /**
     * 组装切换账号成功的结果
     */
    private void afterSwitch() {
        try {
            final JSONObject json = new JSONObject();
            json.put("code", 0);
            json.put("msg", "切换账号成功，使用新的UserInfo去登陆");
            json.put("userId", userId);
            json.put("account", userId);
            json.put("token", token);
            json.put("timestamp", loginTimestamp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * The game's login request; data is ignored. With a stored userId and token the game gets them
     * again through afterLogin, and QuickSDK is not called. Otherwise the QuickSDK login UI runs,
     * and the LoginNotifier later leads to onLoginSuccess or onLoginFail.
     */
    @Override
    public void login(String data) {
        Log.d(dqPlatform.TAG, "login111111111111111");

        //判断是否需要登陆
        if (!userId.equals("") && !token.equals("")) {
            Log.d(dqPlatform.TAG, "直接登录回调cc222222222222222");
            afterLogin();
        } else {
            Log.d(dqPlatform.TAG, "在这SDK调用login");
            //验证登陆
            User.getInstance().login(activity);
        }
    }

    /**
     * Only starts the QuickSDK logout. The stored session is cleared later, in onLogoutSuccess,
     * when the LogoutNotifier reports success.
     */
    @Override
    public void logout(String data) {
        // 要调用平台的注销
        User.getInstance().logout(activity);
    }

    /**
     * 登出成功
     */
    private void onLogoutSuccess() {
        // Empties userId and token so the next login() goes through QuickSDK instead of reusing
        // them, then reports 0. A switch-account success also leads here.
        Log.d(TAG, "登出成功");
        userId = "";
        token = "";
        GameSDKProxy.onLogoutResult(0);
    }

    /**
     * 登出失败
     */
    private void onLogoutFail(int errorCode, String msg) {
        // The session is kept; the game receives 1.
        Log.d(TAG, "登出失败 code:" + errorCode + ", msg:" + msg);
        GameSDKProxy.onLogoutResult(1);
    }

    /**
     * When QuickSDK shows its own exit dialog, exit goes straight to Sdk. Otherwise a local
     * confirm dialog comes first, and its cancel button just closes it. In both cases the process
     * ends only in the ExitNotifier success callback.
     */
    @Override
    public void exitGame() {
        if (QuickSDK.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(activity);
        } else {
            new AlertDialog.Builder(activity)
                    .setTitle("退出")
                    .setMessage("是否退出游戏?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Sdk.getInstance().exit(activity);

                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }

    }

    /**
     * Turns the game's order JSON into QuickSDK role and order objects and starts payment; the
     * result arrives through the PayNotifier. Every key below is read with getString or getInt. A
     * missing or mistyped key therefore throws JSONException, which is printed, and no payment
     * starts.
     */
    @Override
    public void pay(String payInfo) {
        try {
            Log.d(dqPlatform.TAG, "payInfo:" + payInfo);
            final JSONObject json = new JSONObject(payInfo);
            String productName = json.getString("productName");
            String productId = json.getString("productId");
            String productDes = json.getString("productDes");
            // storeId must be present, even though its value is discarded.
            json.getString("storeId");
            String serverId = json.getString("serverId");
            String serverName = json.getString("serverName");
            String roleId = json.getString("roleId");
            String roleName = json.getString("roleName");
            int roleLevel = json.getInt("roleLevel");
            // amount is in hundredths and becomes price below; for example, 600 becomes 6.0 and
            // 199 becomes 1.99.
            int amount = json.getInt("amount");
            int vipLevel = json.getInt("vipLevel");
            String unionName = json.getString("unionName");
            int money = json.getInt("money");
            String extInfo = json.getString("extInfo");
            int coinNum = json.getInt("coinNum");
            // amount 单位为分，转换为元
            double price = amount / 100.0;
            // A new order id is made on every call, so retrying the same purchase creates a new
            // order. The PayNotifier callbacks log it back as cpOrderId.
            String cpOrderId = SGHelper.createUUID();

            GameRoleInfo roleInfo = new GameRoleInfo();
            roleInfo.setServerID(serverId);
            roleInfo.setServerName(serverName);
            roleInfo.setGameRoleName(roleName);
            roleInfo.setGameRoleID(roleId);
            // The role creation time sent with an order is the moment of payment, not a value from
            // the JSON.
            roleInfo.setRoleCreateTime(System.currentTimeMillis() + "");
            roleInfo.setGameUserLevel(roleLevel + "");
            roleInfo.setVipLevel(vipLevel + "");
            roleInfo.setGameBalance(money + "");
            roleInfo.setPartyName(unionName);

            OrderInfo orderInfo = new OrderInfo();
            orderInfo.setCpOrderID(cpOrderId);
            orderInfo.setGoodsName(productName);
            orderInfo.setCount(coinNum);
            // The same value goes into both amount and price.
            orderInfo.setAmount(price);
            orderInfo.setPrice(price);
            orderInfo.setGoodsID(productId);
            orderInfo.setGoodsDesc(productDes);
            orderInfo.setExtrasParams(extInfo);
            Payment.getInstance().pay(activity, orderInfo, roleInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends role data to QuickSDK. Required keys use get* and abort on absence through the caught
     * JSONException. unionId uses optString, so a missing key yields an empty string.
     */
    @Override
    public void submitData(String data) {
        try {
            Log.d(dqPlatform.TAG, "上报事件: " + data);
            final JSONObject json = new JSONObject(data);
            String serverId = json.getString("serverId");
            String serverName = json.getString("serverName");
            String roleId = json.getString("roleId");
            String roleName = json.getString("roleName");
            String unionName = json.getString("unionName");
            String unionId = json.optString("unionId");
            int roleLevel = json.getInt("roleLevel");
            int vipLevel = json.getInt("vipLevel");
            long power = json.getLong("power");
            int createTime = json.getInt("createTime");
            int money = json.getInt("money");
            // -1 stands for "no stateTag" and matches none of the branches below.
            int stateTag = -1;
            if (json.has("stateTag")) {
                stateTag = json.getInt("stateTag");
            }

            GameRoleInfo roleInfo = new GameRoleInfo();
            //必传的数据
            roleInfo.setServerID(serverId);//服务器编号
            roleInfo.setServerName(serverName);//服务器名
            roleInfo.setGameRoleName(roleName);//角色名称
            roleInfo.setGameRoleID(roleId);//角色的id---
            roleInfo.setGameBalance(money + "");//玩家游戏币（元宝、钻）
            roleInfo.setVipLevel(vipLevel + "");//VIP等级
            roleInfo.setGameUserLevel(roleLevel + "");//玩家等级
            roleInfo.setPartyName(unionName);//公会名
            roleInfo.setRoleCreateTime(createTime + "");//创建时间
            roleInfo.setGameRolePower(power + "");//战力
            //可以不传或者不强制的参数
            roleInfo.setPartyId(unionId);//公会id
            //没有相关数据 默认给自己给的
            roleInfo.setGameRoleGender("0");//性别
            roleInfo.setPartyRoleId("0");//工会职位id
            roleInfo.setPartyRoleName("0");//工会职位名称
            roleInfo.setProfessionId("0");//职业ID
            roleInfo.setProfession("0");//职业
            roleInfo.setFriendlist("无");//角色的好友列表

            // stateTag 0 submits with the flag true, and 1 or 3 submit with false. For -1 or any
            // other value the role info is built, but nothing is sent.
            if (stateTag == 0) {
                User.getInstance().setGameRoleInfo(this.activity, roleInfo, true);
            } else if (stateTag == 3 || stateTag == 1) {
                User.getInstance().setGameRoleInfo(this.activity, roleInfo, false);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void afterPay(String payInfo) {

    }

    @Override
    public void showRewardAd() {
    }

    /**
     * A back press runs the same exit flow as exitGame; data is ignored.
     */
    @Override
    public void onBackPressed(String data) {
        exitGame();
    }

    private int getmySubmitType(int subType) {
        return -1;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Sdk.getInstance().onConfigurationChanged(newConfig);
    }

    /**
     * Request code 1 comes from initMySDK. Sdk init runs whatever grantResults holds, so a denial
     * still initializes. Other request codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                Sdk.getInstance().init(this.activity, dqConfig.APP_CODE, dqConfig.APP_KEY);
                return;
            }
        }
    }

    @Override
    public void setPayCbUrl(String url) {
        payCbUrl = url;
    }

    /**
     * 注册QuickSDK的各类回调
     */
    private void initQkNotifiers() {
        // Chains one listener per QuickSDK event onto the shared QuickSDK instance. Each listener
        // calls back into this object's private handlers. onCreate runs this before init, so every
        // later init, login, logout, pay and exit outcome has a receiver.
        QuickSDK.getInstance()
                .setInitNotifier(new InitNotifier() {
                    @Override
                    public void onSuccess() {
                        System.out.println("初始化成功");
                        Log.i("setInitNotifier", "初始化成功");
                        onInitSuccess();
                    }

                    // On init failure isInit stays false, and a waiting initSDK gets result 1.
                    @Override
                    public void onFailed(String message, String trace) {
                        System.out.println("初始化失败:" + message);
                        Log.i("setInitNotifier", "初始化失败:" + message);
                        if (waitInit) {
                            GameSDKProxy.onInitSDKResult(1);
                        }
                    }
                })
                .setLoginNotifier(new LoginNotifier() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        // A null UserInfo on success is dropped, so the game receives neither a
                        // success nor a failure result.
                        if (userInfo != null) {
                            onLoginSuccess(userInfo);
                        }
                    }

                    @Override
                    public void onCancel() {
                        System.out.println("取消登陆");
                        Log.i("setLoginNotifier", "取消登陆");
                        // Cancel goes through the same path as a failed login, so the game also
                        // receives code 2 here.
                        onLoginFail(2, "");
                    }

                    @Override
                    public void onFailed(String message, String trace) {
                        System.out.println("登陆失败:" + message);
                        Log.i("setLoginNotifier", "登陆失败:" + message);
                        onLoginFail(1, message);
                    }
                })
                .setLogoutNotifier(new LogoutNotifier() {
                    @Override
                    public void onSuccess() {
                        System.out.println("注销成功");
                        Log.i("setLogoutNotifier", "注销成功");
                        dqPlatform.this.onLogoutSuccess();
                    }

                    @Override
                    public void onFailed(String message, String trace) {
                        System.out.println("注销失败:" + message);
                        Log.i("setLogoutNotifier", "注销失败:" + message);
                        dqPlatform.this.onLogoutFail(1, message);
                    }

                })
                .setSwitchAccountNotifier(new SwitchAccountNotifier() {

                    // A successful switch is passed to the game as a logout: the stored session is
                    // cleared and 0 is sent. The game's next login() therefore asks QuickSDK again
                    // instead of reusing the old UID.
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        if (userInfo != null) {
                            System.out.println(
                                    "切换账号成功\n\r"
                                            + "UserID:  "
                                            + userInfo.getUID()
                                            + "\n\r"
                                            + "UserName:  "
                                            + userInfo.getUserName()
                            );

                            Log.i("SwitchAccountNotifier", "切换账号成功\n\r"
                                    + "UserID:  "
                                    + userInfo.getUID()
                                    + "\n\r"
                                    + "UserName:  "
                                    + userInfo.getUserName());

                            dqPlatform.this.onLogoutSuccess();
                        }
                    }

                    // Switch failure and cancel only log, and the current session stays as it was.
                    @Override
                    public void onFailed(String message, String trace) {
                        Log.i("SwitchAccountNotifier", "切换账号失败:" + message);
                        System.out.println("切换账号失败:" + message);
                    }

                    @Override
                    public void onCancel() {
                        System.out.println("取消切换账号");
                        Log.i("SwitchAccountNotifier", "取消切换账号:");
                    }

                })
                .setPayNotifier(new PayNotifier() {

                    // Pay outcomes go only as far as onPaySuccess and onPayFail, which log them;
                    // nothing is sent to the game from here.
                    @Override
                    public void onSuccess(String sdkOrderId, String cpOrderId, String extrasParams) {
                        System.out.println("支付成功，sdkOrderID:" + sdkOrderId + ",cpOrderID:" + cpOrderId);
                        Log.i("setPayNotifier", "支付成功，sdkOrderID:" + sdkOrderId + ",cpOrderID:" + cpOrderId);
                        dqPlatform.this.onPaySuccess(cpOrderId);
                    }

                    @Override
                    public void onFailed(String cpOrderId, String message, String extrasParams) {
                        System.out.println("支付失败:pay failed,cpOrderID:" + cpOrderId + ",message:" + message);
                        Log.i("setPayNotifier", "支付失败:pay failed,cpOrderID:" + cpOrderId + ",message:" + message);
                        dqPlatform.this
                                .onPayFail(1, message);
                    }

                    // Cancel is logged as failure code 1, with the order id standing where the
                    // message would be.
                    @Override
                    public void onCancel(String cpOrderID) {
                        System.out.println("支付取消，cpOrderID:" + cpOrderID);
                        Log.i("setPayNotifier", "支付取消，cpOrderID:" + cpOrderID);
                        dqPlatform.this
                                .onPayFail(1, cpOrderID);
                    }
                })
                .setExitNotifier(new ExitNotifier() {
                    // The only path that ends the app: it reports 0 to the game, finishes the
                    // activity, then stops the process with status 1, so nothing queued after it
                    // runs.
                    @Override
                    public void onSuccess(){
                        Log.i("setExitNotifier", "退出游戏成功");
                        //退出游戏之后关掉本次进程
                        GameSDKProxy.onExitGameResult(0);
                        activity.finish();
                        System.exit(1);
                    }
                    @Override
                    public void onFailed(String message, String trace) {
                        // Exit failure is only logged; the game receives no exit result, and the
                        // app keeps running.
                        System.out.println("退出失败：" + message);
                        Log.i("setExitNotifier", "退出失败：" + message);
                    }

                });

    }

    /**
     * 支付成功回调
     */
    private void onPaySuccess(String cpOrderId) {
        Log.e(TAG, "收到回调支付成功:" + cpOrderId);
    }

    /**
     * 支付失败回调
     */
    private void onPayFail(int errorCode, String msg) {
        Log.e(TAG, "收到回调支付失败 code:" + errorCode + ", msg:" + msg);
    }
}
