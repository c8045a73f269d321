/*
 * Stand-in for the QuickSDK channel SDK (not served): the callback that answers Payment.pay.
 */
package com.quicksdk.notifier;

public interface PayNotifier {
    void onSuccess(String sdkOrderId, String cpOrderId, String extrasParams);

    void onFailed(String cpOrderId, String message, String extrasParams);

    void onCancel(String cpOrderId);
}
