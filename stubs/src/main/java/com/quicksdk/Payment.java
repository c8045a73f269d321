/*
 * Stand-in for the QuickSDK channel SDK's billing (billing is not rebuilt here): it logs the order
 * and answers unpaid through the PayNotifier.
 */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
    public static final String TAG = "Payment";
    private static final Payment instance = new Payment();

    public static Payment getInstance() {
        return instance;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        Log.d(TAG, "pay cpOrderId=" + orderInfo.getCpOrderID() + " goods=" + orderInfo.getGoodsID()
                + " " + orderInfo.getGoodsName() + " price=" + orderInfo.getPrice()
                + " role=" + roleInfo.getGameRoleID());
        QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), "unpaid", orderInfo.getExtrasParams());
    }
}
