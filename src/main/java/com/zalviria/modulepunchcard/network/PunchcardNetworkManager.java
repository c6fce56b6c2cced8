/*
 * Keeps one shared NetworkManager for the module, built lazily from a fixed app id, the device
 * number, a language code and a fixed base URL, and lets that base URL be replaced by the server
 * URL that NetworkUtil returns.
 */
package com.zalviria.modulepunchcard.network;

import android.content.Context;

import com.zalviria.networklib.NetworkManager;
import com.zalviria.networklib.models.NetworkManagerConfiguration;
import com.zalviria.networklib.util.NetworkUtil;

import java.util.Locale;

public class PunchcardNetworkManager {
	private static NetworkManager networkManager;
	
	/**
	 * Maps the default locale's tag to the server's language code: traditional Chinese tags such
	 * as zh-Hant-TW or zh-HK give "zh", simplified ones such as zh-Hans-CN give "ch", and anything
	 * else gives the bare language, so en-US gives "en". The checks use contains, so a tag
	 * matching both lists is treated as traditional.
	 */
	public static String getLanguage() {
		String languageCode = Locale.getDefault().toLanguageTag();
		if (languageCode.contains("zh-Hant") || languageCode.contains("zh-HK") || languageCode.contains("zh-TW") || languageCode.contains("zh-CHT") || languageCode.contains("zh-MO")) {
			return "zh";
		} else if (languageCode.contains("zh-Hans") || languageCode.contains("zh-CN") || languageCode.contains("zh-GB") || languageCode.contains("zh-SG") || languageCode.contains("zh-CHS")) {
			return "ch";
		} else {
			return Locale.getDefault().getLanguage();
		}
	}
	
	public static NetworkManager manager(Context context) {
		// Built once; later calls ignore their context and return the same instance, so a locale
		// change after first use does not reach the configuration.
		if (networkManager == null) {
			NetworkManagerConfiguration configuration = new NetworkManagerConfiguration();
			configuration.setAppId("punchapp");
			configuration.setDeviceNo(NetworkUtil.deviceNo(context));
			configuration.setLanguage(getLanguage());
			configuration.setBaseUrl("https://punch.example/im/");
			networkManager = new NetworkManager(configuration);
		}
		return networkManager;
	}

	public static void resetManager(Context context) {
		// manager(context) must have run first because the existing configuration is reused; only
		// the base URL changes, and the new NetworkManager is what later manager() calls return.
		NetworkManagerConfiguration config = networkManager.getConfiguration();
		config.setBaseUrl(NetworkUtil.getServerUrl(context) + "/");
		networkManager = new NetworkManager(config);
	}
	
	
}
