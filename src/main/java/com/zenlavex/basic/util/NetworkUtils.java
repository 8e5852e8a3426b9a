/*
 * Answers connectivity questions using ConnectivityManager, TelephonyManager and the local network
 * interfaces. isConnected, isNetworkAvailable and strNetworkType read the active NetworkInfo
 * through getActiveNetworkInfo. hasNetworkCapability reads the capabilities of the active Network,
 * and getNetWorkState turns NetworkStateHelper's result into an integer code. A missing
 * ConnectivityManager makes the methods that read it report no connection instead of throwing.
 */
package com.zenlavex.basic.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.zenlavex.basic.util.network.NetworkState;
import com.zenlavex.basic.util.network.NetworkStateHelper;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 网络连接信息
 */
public class NetworkUtils {

    public static boolean isConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Stricter than isConnected: the active network must also report itself available.
        return info != null && info.isAvailable() && info.isConnected();
    }

    /** 当前网络是否具备访问互联网的能力 */
    public static boolean hasNetworkCapability(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        Network network = cm.getActiveNetwork();
        // With no active network, or no capabilities known for it, the answer is false.
        // NET_CAPABILITY_INTERNET means the network is meant to reach the internet, not that
        // access was verified.
        NetworkCapabilities capabilities = network == null ? null : cm.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** 网络状态：-1 无网络，0 蜂窝数据，1 WiFi */
    public static int getNetWorkState(Context context) {
        NetworkState state = NetworkStateHelper.getNetworkState(context);
        // WIFI gives 1 and CELLULAR gives 0; any other state gives -1.
        return state == NetworkState.WIFI ? 1 : state == NetworkState.CELLULAR ? 0 : -1;
    }

    /** 网络类型：WIFI、2G、3G、4G、5G，无网络为 "无网络"，其它为 "未知" */
    public static String strNetworkType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // An active network that is not connected is reported the same way as no network at all.
        if (info == null || !info.isConnected()) {
            return "无网络";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        // Only mobile networks get a generation; any type that is neither WiFi nor mobile returns
        // the unknown text.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "未知";
        }
        // The subtype is the radio technology, and this switch groups it into generations. For
        // example, NETWORK_TYPE_HSPAP lands in 3G and NETWORK_TYPE_NR in 5G. IWLAN counts as 4G,
        // and any code not listed, including NETWORK_TYPE_UNKNOWN, gives the unknown text.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            default:
                return "未知";
        }
    }

    /** 本机 IPv4 地址，取不到时为空串 */
    public static String getIPAddress(Context context) {
        try {
            // Returns the first IPv4 address on the first interface that is up and not loopback,
            // in enumeration order; IPv6 addresses are skipped. Any exception gives the empty
            // string. This includes a null enumeration, which makes Collections.list throw.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /** 运营商名称 */
    public static String getNetworkOperatorName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Empty when there is no telephony service; the reported name itself may be empty when the
        // device is not registered on a network.
        return tm == null ? "" : tm.getNetworkOperatorName();
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
