/*
 * Builds one shared NetworkManager and rebuilds it on request. manager creates it on the first
 * call, configured with a fixed app id, the device number from the context, a language code from
 * getLanguage and a fixed base URL; later calls return that same instance. resetManager reads the
 * current manager's configuration, so manager must have run first. It swaps only the base URL for
 * the server URL from NetworkUtil and creates a new manager around that same configuration object.
 */
package com.zalviria.network;

import android.content.Context;

import com.zalviria.networklib.NetworkManager;
import com.zalviria.networklib.models.NetworkManagerConfiguration;
import com.zalviria.networklib.util.NetworkUtil;

import java.util.Locale;

/**
 * 网络框架（网络库）的创建
 */
public class RepairNetworkManager {

    private static NetworkManager networkManager;

    /**
     * Checks the locale tag by substring. Traditional Chinese tags give "zh" and Simplified ones
     * give "ch", so "zh-Hant-TW" returns "zh" and "zh-CN" returns "ch". Any other tag falls back
     * to the bare language, so "en-US" returns "en".
     */
    public static String getLanguage() {
        String tag = Locale.getDefault().toLanguageTag();
        if (tag.contains("zh-Hant") || tag.contains("zh-HK") || tag.contains("zh-TW") || tag.contains("zh-CHT")
                || tag.contains("zh-MO")) {
            return "zh";
        } else if (tag.contains("zh-Hans") || tag.contains("zh-CN") || tag.contains("zh-GB") || tag.contains("zh-SG")
                || tag.contains("zh-CHS")) {
            return "ch";
        }
        return Locale.getDefault().getLanguage();
    }

    //单例模式
    public static NetworkManager manager(Context context) {
        if (networkManager == null) {
            NetworkManagerConfiguration configuration = new NetworkManagerConfiguration();

            configuration.setAppId("app");
            configuration.setDeviceNo(NetworkUtil.deviceNo(context));
            configuration.setLanguage(getLanguage());

            configuration.setBaseUrl("https://app.service-host.example/im/");

            networkManager = new NetworkManager(configuration);
        }
        return networkManager;
    }

    public static void resetManager(Context context) {
        NetworkManagerConfiguration configuration = networkManager.getConfiguration();
        configuration.setBaseUrl(NetworkUtil.getServerUrl(context) + "/");
        networkManager = new NetworkManager(configuration);
    }
}
