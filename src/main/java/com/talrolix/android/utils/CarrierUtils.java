/*
 * Maps the SIM subscriber ID to a carrier display name by its leading five digits. Each call
 * fetches the TelephonyManager again, and the manager and the last subscriber ID stay in static
 * fields.
 */
package com.talrolix.android.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class CarrierUtils {
    private static TelephonyManager telephonyManager;
    private static String subscriberId;

    public static String getCarrierName(Context context){
        initTelephonyManager(context);
        String carrierName = "N/A";
        try {

            subscriberId = telephonyManager.getSubscriberId();
            // A null ID or an unlisted prefix gives the unknown-carrier name, while an exception,
            // for example a missing phone-state permission, keeps "N/A".
            if(subscriberId == null)
                carrierName = "未知运营商";
            else
            if (subscriberId.startsWith("46000") || subscriberId.startsWith("46002")) {
                carrierName = "中国移动";
            } else if (subscriberId.startsWith("46001")) {
                carrierName = "中国联通";
            } else if (subscriberId.startsWith("46003")) {
                carrierName = "中国电信";
            } else {
                carrierName = "未知运营商";
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return carrierName;
    }
    private static void initTelephonyManager(Context context){
        telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
