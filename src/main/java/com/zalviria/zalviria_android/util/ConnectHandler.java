/*
 * Asks the version service for the newest app release and turns its answer into update callbacks
 * on a ConnectListener. checkLatestApp picks a language code from the device locale, reads the
 * installed version name and subscribes to the request. A result goes through the static
 * handleVersionResponse and an error through handleVersionError, each reaching a private handler.
 * A result is reported as a forced update, an optional update or none, and an error is reported as
 * no update with a null link. With a null listener, no outcome is reported.
 */
package com.zalviria.zalviria_android.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zalviria.networklib.WebService;
import com.zalviria.networklib.config.NetworkConfig;
import com.zalviria.networklib.models.ZalviriaGetNewestVersionResponse;
import com.zalviria.networklib.util.DebugUtil;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.util.Locale;

public class ConnectHandler {
    private Context context;
    /**
     * Package-private and may be null; each callback site checks it first.
     */
    ConnectListener listener;

    public ConnectHandler(Context _context, ConnectListener _listener)
    {
        context = _context;
        listener = _listener;
    }

    public static void handleVersionResponse(
            ConnectHandler handler,
            String appVersion,
            ZalviriaGetNewestVersionResponse getNewestVersionResponse)
    {
        handler.processVersionResponse(appVersion, getNewestVersionResponse);
    }

    public static void handleVersionError(
            ConnectHandler handler,
            Throwable error
    )
    {
        handler.processVersionError(error);
    }

    private void processVersionResponse(String appVersion, ZalviriaGetNewestVersionResponse getNewestVersionResponse)
    {
        // isnewest false means a newer release exists; compareVersionNames against the installed
        // version then chooses forced or optional.
        if (getNewestVersionResponse.isnewest == false)
        {
            if (listener != null) {

                // An installed version below the server's minimum forces the update
                if (getNewestVersionResponse.compareVersionNames(appVersion) < 0)
                {
                    listener.onForceUpdate(getNewestVersionResponse.applink);
                }
                else
                {
                    listener.onUpdateAvailable(true, getNewestVersionResponse.applink);
                }
            }
        } else {
            if (listener != null) {
                // The link is passed even though no update is reported.
                listener.onUpdateAvailable(false, getNewestVersionResponse.applink);
            }
        }
    }

    private void processVersionError(Throwable throwable)
    {
        if (throwable != null) {
            DebugUtil.printLogInfo(throwable.toString());
        }
        if (listener != null) {
            // To the listener an error looks like the up-to-date case, except that the link is
            // null.
            listener.onUpdateAvailable(false, null);
        }
    }

    public void checkLatestApp()
    {
        try {
            String currentLanguage = Locale.getDefault().toLanguageTag();
            // Maps locale tags by substring: "zh-Hant-TW" contains zh-Hant and becomes zh, "zh-CN"
            // becomes ch, and a tag such as "en-US" falls back to the configured user language.
            if (currentLanguage.contains("zh-Hant") || currentLanguage.contains("zh-HK") || currentLanguage.contains("zh-TW") || currentLanguage.contains("zh-CHT") || currentLanguage.contains("zh-MO"))
            {
                currentLanguage = "zh";
            }
            else if (currentLanguage.contains("zh-Hans") || currentLanguage.contains("zh-CN") || currentLanguage.contains("zh-GB") || currentLanguage.contains("zh-SG") || currentLanguage.contains("zh-CHS"))
            {
                currentLanguage = "ch";
            }
            else
            {
                currentLanguage = NetworkConfig.userlanguage;
            }

            // If this lookup throws NameNotFoundException, the stack trace is printed and no
            // listener callback fires.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String version = pInfo.versionName;

            ZalviriaWebService
                    .manager(context)
                    .getNewestVersion(
                            WebService.AppName.Shangrila,
                            version,
                            WebService.Os.android,
                            currentLanguage)
                    .subscribe(
                            getNewestVersionResponse -> {
                                // The captured version is the same one sent in the request, so the
                                // response is judged against that value.
                                handleVersionResponse(this, version, getNewestVersionResponse);
                            },
                            throwable -> {
                                handleVersionError(this, throwable);
                            }
                    );
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
