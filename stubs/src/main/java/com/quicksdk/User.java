/*
 * Stand-in for the QuickSDK channel SDK's user service (sign-in is not rebuilt here): login signs
 * in a guest with a new UID and token each time; logout always succeeds; a role report is logged.
 */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
    public static final String TAG = "User";
    private static final User instance = new User();

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        UserInfo userInfo = new UserInfo();
        userInfo.setUID("guest-" + UUID.randomUUID());
        userInfo.setUserName("guest");
        userInfo.setToken(UUID.randomUUID().toString());
        Log.d(TAG, "login " + userInfo.getUID());
        QuickSDK.getInstance().getLoginNotifier().onSuccess(userInfo);
    }

    public void logout(Activity activity) {
        Log.d(TAG, "logout");
        QuickSDK.getInstance().getLogoutNotifier().onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
        Log.d(TAG, "setGameRoleInfo server=" + roleInfo.getServerID() + " roleId=" + roleInfo.getGameRoleID()
                + " roleName=" + roleInfo.getGameRoleName() + " level=" + roleInfo.getGameUserLevel()
                + " isCreateRole=" + isCreateRole);
    }
}
