/*
 * Stand-in for the QuickSDK channel SDK (not served): the callback that tells of a switch of account made in the channel's own UI.
 */
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface SwitchAccountNotifier {
    void onSuccess(UserInfo userInfo);

    void onFailed(String message, String trace);

    void onCancel();
}
