/*
 * Stand-in for the QuickSDK channel SDK (not served): the callback that answers User.logout.
 */
package com.quicksdk.notifier;

public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
