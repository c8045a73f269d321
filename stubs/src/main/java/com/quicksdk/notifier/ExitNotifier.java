/*
 * Stand-in for the QuickSDK channel SDK (not served): the callback that answers Sdk.exit.
 */
package com.quicksdk.notifier;

public interface ExitNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
