/*
 * Robolectric tests that start the app's launcher activity, drive its platform through the calls
 * the game makes, and read the results back from the log. The QuickSDK classes and GameSDKProxy
 * write each call and answer under fixed tags, and the helpers below filter those entries by tag
 * and prefix. QuickSDK's answers are forced by calling the notifiers that the platform registered
 * on the QuickSDK singleton, so launch must run before any notifier is touched. Init answers only
 * after finishInit advances the main looper, so most tests call it before logging in or paying.
 * Confirming exit ends the process, so that one case runs in a child JVM.
 */
package com.dq.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;

import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.entity.UserInfo;
import com.sandglass.sdk.PlatformSDKInterface;
import com.sandglass.sdk.SandglassActivity;

import org.cocos2dx.lib.Cocos2dxLocalStorage;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Each job run as the program joins it: the launcher activity, its platform and QuickSDK's answers. */
@RunWith(RobolectricTestRunner.class)
public class dqPlatformTest {

    /**
     * The pair that initSDK asks for with request code 1 once both are granted, as checked at 146
     * to 147.
     */
    static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * These three fields are set by launch and hold nothing until it runs.
     */
    ActivityController<? extends SandglassActivity> controller;
    SandglassActivity activity;
    PlatformSDKInterface platform;

    /** Starts the manifest's launcher activity as Android would; the game side takes its platform. */
    @SuppressWarnings("unchecked")
    void launch() throws Exception {
        // The launcher activity comes from the merged manifest, so the test exercises whichever
        // activity Android would start; test 102 then checks that it is GameActivity.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.dq.pack");
        // The cast is unchecked and cannot fail here because of erasure; a launcher that is not a
        // SandglassActivity would throw ClassCastException only at controller.get() below.
        Class<? extends SandglassActivity> type = (Class<? extends SandglassActivity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the platform's onCreate and Sdk.onCreate have
        // already run when launch returns.
        controller = Robolectric.buildActivity(type, intent).setup();
        activity = controller.get();
        platform = activity.getSdkPlatform();
    }

    static void finishInit() {
        // Sdk.init posts its success INIT_DELAY (100) ms later on the paused main looper, and only
        // advancing the clock by that amount runs it; without this call sdkIsInit stays false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Sdk.INIT_DELAY));
    }

    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * GameSDKProxy logs every answer to the game under this tag, so this returns the answers in
     * the order they were sent.
     */
    static List<String> game() {
        return logs("GameSDKProxy");
    }

    static String lastAnswer() {
        List<String> game = game();
        // Throws IndexOutOfBoundsException if the game has had no answer yet.
        return game.get(game.size() - 1);
    }

    static JSONObject lastLogin() throws Exception {
        String last = lastAnswer();
        assertTrue(last, last.startsWith("onLoginResult "));
        // Strips the "onLoginResult " prefix so the rest parses as the login JSON.
        return new JSONObject(last.substring("onLoginResult ".length()));
    }

    static long count(String tag, String prefix) {
        // For example, count("Sdk", "init ") gives the number of Sdk.init calls made so far.
        return logs(tag).stream().filter(m -> m.startsWith(prefix)).count();
    }

    static long quickLogins() {
        // Each User.login call logs "login <uid>", so this counts only real requests to QuickSDK
        // and not logins answered from a cached session.
        return count("User", "login ");
    }

    @Test
    public void startsMyApplicationAndTheLauncherActivityWhosePlatformInitsQuickSdk() throws Exception {
        launch();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertTrue(activity instanceof GameActivity);
        assertEquals("false", Cocos2dxLocalStorage.getItem("support_back"));
        assertEquals("false", Cocos2dxLocalStorage.getItem("support_account_center"));
        assertTrue(logs("Sdk").contains("onCreate"));
        // The init answer is still queued on the looper at this point.
        assertFalse(platform.sdkIsInit());
        finishInit();
        assertTrue(platform.sdkIsInit());
        assertTrue(logs("setInitNotifier").contains("初始化成功"));
    }

    @Test
    public void dqActivityStartsItsOwnPlatform() {
        dqActivity second = Robolectric.buildActivity(dqActivity.class).setup().get();
        assertTrue(second.getSdkPlatform() instanceof dqPlatform);
        assertFalse(second.getSdkPlatform().sdkIsInit());
        finishInit();
        assertTrue(second.getSdkPlatform().sdkIsInit());
        assertEquals("false", Cocos2dxLocalStorage.getItem("support_account_center"));
    }

    @Test
    public void initSdkAnswersZeroInEitherOrderAndOneOnFailure() throws Exception {
        launch();
        // Init is still pending, so the game gets no answer yet.
        platform.initSDK("");
        assertTrue(game().isEmpty());
        // A failure answers 1 and starts a second Sdk.init, which is why two "init " entries are
        // counted below.
        QuickSDK.getInstance().getInitNotifier().onFailed("network", "");
        assertEquals(Arrays.asList("onInitSDKResult 1"), game());
        assertFalse(platform.sdkIsInit());
        assertEquals(2L, count("Sdk", "init "));
        // Without granted permissions, initSDK makes no permission request.
        assertTrue(shadowOf(activity).getLastRequestedPermission() == null);
        // Running the queued successes turns the earlier request into an answer of 0.
        finishInit();
        assertTrue(game().contains("onInitSDKResult 0"));

        // Clearing the log isolates the next answer: once init is done, initSDK answers 0 at once
        // without another Sdk.init.
        ShadowLog.reset();
        platform.initSDK("");
        assertEquals(Arrays.asList("onInitSDKResult 0"), game());
    }

    @Test
    public void initSdkWithGrantedPermissionsRequestsThemAndInitsOnTheAnswer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        launch();
        platform.initSDK("");
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(Arrays.asList(PERMISSIONS), Arrays.asList(request.requestedPermissions));
        // The one init is the one from launch; with the permissions granted, initSDK asked for
        // them instead of starting another init.
        assertEquals(1L, count("Sdk", "init "));

        // Request code 2 is ignored.
        activity.onRequestPermissionsResult(2, PERMISSIONS, new int[]{0, 0});
        assertEquals(1L, count("Sdk", "init "));
        // Code 1 starts init even though both results are -1 (PERMISSION_DENIED).
        activity.onRequestPermissionsResult(1, PERMISSIONS, new int[]{-1, -1});
        assertEquals(2L, count("Sdk", "init "));
        finishInit();
        assertTrue(game().contains("onInitSDKResult 0"));
    }

    @Test
    public void loginAsksQuickSdkOnceThenReusesTheSessionUntilCancelOrFailure() throws Exception {
        launch();
        finishInit();
        platform.login("");
        assertEquals(1L, quickLogins());
        JSONObject first = lastLogin();
        String uid = logs("User").get(0).substring("login ".length());
        assertEquals(0, first.getInt("code"));
        assertEquals(uid, first.getString("userId"));
        assertEquals(uid, first.getString("account"));
        assertFalse(first.getString("token").isEmpty());
        // The timestamp is in milliseconds and must be within a minute of now.
        assertTrue(Math.abs(System.currentTimeMillis() - first.getLong("timestamp")) < 60000);

        // A second login is answered from the cached session: QuickSDK is not asked again and the
        // JSON is identical.
        platform.login("");
        assertEquals(1L, quickLogins());
        assertEquals(first.toString(), lastLogin().toString());

        // A cancel answers code 2 and drops the session, so the next login makes a new request and
        // gets a new guest uid.
        QuickSDK.getInstance().getLoginNotifier().onCancel();
        assertEquals(2, lastLogin().getInt("code"));
        platform.login("");
        assertEquals(2L, quickLogins());
        assertNotEquals(uid, lastLogin().getString("userId"));

        QuickSDK.getInstance().getLoginNotifier().onFailed("network", "");
        assertEquals(2, lastLogin().getInt("code"));
        // A failure also answers code 2, with the userId "000".
        assertEquals("000", lastLogin().getString("userId"));
        platform.login("");
        assertEquals(3L, quickLogins());
    }

    @Test
    public void logoutClearsTheSessionOnSuccessAndKeepsItOnFailure() throws Exception {
        launch();
        finishInit();
        platform.login("");
        // A successful logout answers 0 and drops the session, so the login that follows asks
        // QuickSDK again.
        platform.logout("");
        assertEquals("onLogoutResult 0", lastAnswer());
        platform.login("");
        assertEquals(2L, quickLogins());

        // A failed logout answers 1 and keeps the session, so the next login reuses it and the
        // count stays at 2.
        QuickSDK.getInstance().getLogoutNotifier().onFailed("busy", "");
        assertEquals("onLogoutResult 1", lastAnswer());
        platform.login("");
        assertEquals(2L, quickLogins());
    }

    @Test
    public void switchAccountSuccessIsALogoutAndFailureOrCancelKeepsTheSession() throws Exception {
        launch();
        finishInit();
        platform.login("");
        // Neither a failed nor a cancelled switch sends a logout answer or drops the session.
        QuickSDK.getInstance().getSwitchAccountNotifier().onFailed("no", "");
        QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
        platform.login("");
        assertEquals(1L, quickLogins());
        assertFalse(game().contains("onLogoutResult 0"));

        UserInfo other = new UserInfo();
        other.setUID("other");
        // A successful switch is reported to the game as a logout and clears the session.
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(other);
        assertEquals("onLogoutResult 0", lastAnswer());
        platform.login("");
        assertEquals(2L, quickLogins());
    }

    static JSONObject order() throws Exception {
        // org.json accepts single-quoted and unquoted keys. The amount 199 is expected to reach
        // QuickSDK as a price of 1.99 (199 / 100), per the test below.
        return new JSONObject("{productName:'Gems',productId:'gem60',productDes:'60 gems',storeId:'s1',serverId:'1',"
                + "serverName:'S1',roleId:'r1',roleName:'Hero',roleLevel:10,amount:199,vipLevel:2,unionName:'U',"
                + "money:50,extInfo:'x',coinNum:60}");
    }

    @Test
    public void payStartsAnOrderWithPriceInYuanAndANewIdOrNoneWhenAKeyIsMissing() throws Exception {
        launch();
        finishInit();
        platform.pay(order().toString());
        platform.pay(order().toString());
        List<String> payments = logs("Payment");
        assertEquals(2, payments.size());
        // Each Payment line reads "pay cpOrderId=<id> goods=...", so token 1 is "cpOrderId=<id>",
        // and the two orders must get different ids.
        String id = payments.get(0).split(" ")[1];
        assertNotEquals(id, payments.get(1).split(" ")[1]);
        assertTrue(payments.get(0), payments.get(0).contains(" goods=gem60 Gems "));
        double price = Double.parseDouble(payments.get(0).split("price=")[1].split(" ")[0]);
        assertEquals(1.99, price, 0);
        // The platform's pay notifier logs the bare id, so the prefix is stripped before
        // comparing.
        assertTrue(logs("setPayNotifier").get(0).contains("cpOrderID:" + id.substring("cpOrderId=".length())));
        // Payment answers every order with onFailed and the message "unpaid", which the platform
        // logs with code 1.
        assertTrue(logs(dqPlatform.TAG).contains("收到回调支付失败 code:1, msg:unpaid"));

        JSONObject missing = order();
        missing.remove("storeId");
        JSONObject mistyped = order().put("amount", "lots");
        // A missing storeId or a non-numeric amount stops the order before Payment.pay, so the
        // count stays at 2.
        platform.pay(missing.toString());
        platform.pay(mistyped.toString());
        assertEquals(2, logs("Payment").size());
    }

    static String role(String stateTag) throws Exception {
        // The power 12345678901 is larger than an int can hold, so it must be read as a long or as
        // text.
        JSONObject json = new JSONObject("{serverId:'1',serverName:'S1',roleId:'r1',roleName:'Hero',unionName:'U',"
                + "roleLevel:10,vipLevel:2,power:12345678901,createTime:1700000000,money:50}");
        // A null tag leaves stateTag out of the JSON entirely.
        return (stateTag == null ? json : json.put("stateTag", Integer.parseInt(stateTag))).toString();
    }

    @Test
    public void submitDataSendsTheRoleOnlyForKnownStateTags() throws Exception {
        launch();
        // Only three of the seven reports reach User.setGameRoleInfo: tag 0 with isCreateRole true
        // and two of 1, 3 and 2 with false. The null tag, the text power and the missing roleId
        // send nothing. No finishInit is needed.
        for (String tag : new String[]{"0", "1", "3", "2", null}) {
            platform.submitData(role(tag));
        }
        platform.submitData(new JSONObject(role("0")).put("power", "strong").toString());
        platform.submitData(role("0").replace("roleId", "role"));
        List<String> sent = logs("User");
        assertEquals(3, sent.size());
        assertEquals("setGameRoleInfo server=1 roleId=r1 roleName=Hero level=10 isCreateRole=true", sent.get(0));
        assertTrue(sent.get(1).endsWith("isCreateRole=false"));
        assertTrue(sent.get(2).endsWith("isCreateRole=false"));
    }

    @Test
    public void exitGameAndTheBackKeyAskFirstAndCancelOnlyClosesTheDialog() throws Exception {
        launch();
        finishInit();
        // Each of the two ways in is checked the same way: a dialog appears and its cancel button
        // only dismisses it.
        for (Runnable ask : new Runnable[]{platform::exitGame, activity::onBackPressed}) {
            ask.run();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals("退出", shadowOf(dialog).getTitle().toString());
            assertEquals("是否退出游戏?", shadowOf(dialog).getMessage().toString());
            assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // The dismiss is handled on the main looper, so it must be idled before isShowing
            // turns false.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
        }
        assertFalse(activity.isFinishing());
        assertFalse(logs("Sdk").contains("exit"));
        assertTrue(game().isEmpty());
    }

    /** Run in a child JVM by the test below: confirms the exit dialog, which ends the process. */
    @RunWith(RobolectricTestRunner.class)
    public static class ConfirmExit {
        /**
         * A successful run ends the JVM before the print at 305, so the parent checks for that
         * text to prove it was never reached.
         */
        @Test
        public void confirm() {
            GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
            finishInit();
            activity.getSdkPlatform().exitGame();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("still running");
        }
    }

    @Test
    public void confirmingExitReportsZeroAndEndsTheProcessWithStatusOne() throws Exception {
        // The child runs ConfirmExit through JUnitCore on the same classpath;
        // robolectric.logging=stdout writes the log entries as lines such as "D/Sdk: exit", and
        // stderr is merged so one stream holds everything.
        Process child = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"),
                "-Drobolectric.usePreinstrumentedJars=false", "-Drobolectric.logging=stdout",
                "org.junit.runner.JUnitCore", ConfirmExit.class.getName()).redirectErrorStream(true).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = child.getInputStream();
        byte[] buffer = new byte[8192];
        // The loop reads until the stream ends, which happens once the child exits.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        String output = out.toString("UTF-8");
        // The child's output is the failure message, so a wrong exit status shows what the child
        // printed.
        assertEquals(output, 1, child.waitFor());
        assertTrue(output, output.contains("D/Sdk: exit"));
        assertTrue(output, output.contains("I/GameSDKProxy: onExitGameResult 0"));
        assertFalse(output, output.contains("still running"));
    }

    @Test
    public void lifecycleEventsReachSdk() throws Exception {
        launch();
        // Clears the entries from launch so that only the sequence below is compared.
        ShadowLog.reset();
        controller.pause().stop().restart().resume();
        controller.newIntent(new Intent("com.dq.pack.AGAIN"));
        Intent pick = new Intent("com.dq.pack.PICK");
        activity.startActivityForResult(pick, 7);
        // Delivers the result to onActivityResult with request code 7 and RESULT_OK, which is -1.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent());
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // ORIENTATION_LANDSCAPE is 2, which appears as "onConfigurationChanged 2".
        controller.configurationChange(landscape);
        controller.pause().stop().destroy();
        // Android calls onRestart before onStart when a stopped activity returns, which sets the
        // order of the first five entries.
        assertEquals(Arrays.asList("onPause", "onStop", "onRestart", "onStart", "onResume",
                "onNewIntent com.dq.pack.AGAIN", "onActivityResult 7 -1",
                "onConfigurationChanged 2", "onPause", "onStop", "onDestroy"), logs("Sdk"));
    }
}
