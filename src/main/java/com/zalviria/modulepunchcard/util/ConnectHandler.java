/*
 * Asks the server whether the installed app version is the newest and reports the answer to a
 * ConnectListener. checkLatestApp picks a language code from the device locale, reads the app's
 * version name and starts an asynchronous version request. The static handlers route the response
 * or error back into this instance, which calls the listener if one was given.
 */
package com.zalviria.modulepunchcard.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zalviria.modulepunchcard.network.PunchcardNetworkManager;
import com.zalviria.networklib.WebService;
import com.zalviria.networklib.config.NetworkConfig;
import com.zalviria.networklib.models.ZalviriaGetNewestVersionResponse;
import com.zalviria.networklib.util.DebugUtil;

import java.util.Locale;

public class ConnectHandler
{
    private Context context;
    /**
     * May be null; every callback checks before use.
     */
    ConnectListener listener;

    public ConnectHandler(Context context, ConnectListener listener)
    {
        this.context = context;
        this.listener = listener;

    }


    public void checkLatestApp() {

        try
        {
            Locale who = Locale.getDefault();
            // Traditional Chinese tags such as "zh-Hant-HK" or "zh-TW" map to "zh", simplified
            // ones such as "zh-CN" map to "ch", and any other locale uses
            // NetworkConfig.userlanguage. Traditional tags are tested first.
            String language = who.toLanguageTag();
            String userlanguage = "";
            if(language.contains("zh-Hant") || language.contains("zh-HK") || language.contains("zh-TW") || language.contains("zh-CHT") || language.contains("zh-MO"))
            {
                userlanguage = "zh";
            }
            else if(language.contains("zh-Hans") || language.contains("zh-CN") || language.contains("zh-GB") || language.contains("zh-SG") || language.contains("zh-CHS"))
            {
                userlanguage = "ch";
            }
            else
            {
                userlanguage = NetworkConfig.userlanguage;
            }
            // If the package lookup fails, the exception is only printed and the listener is never
            // called.
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);

            String version = info.versionName;

            // The request runs asynchronously; the lambdas capture this handler so results come
            // back through the static bridges.
            PunchcardNetworkManager.manager(context).getNewestVersion(WebService.AppName.Punchcard, version, WebService.Os.android, userlanguage)
                    .subscribe(response -> handleVersionResponse(this, response), throwable -> handleVersionFailure(this, throwable));
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
    }


    public static void handleVersionResponse(ConnectHandler connectHelper, ZalviriaGetNewestVersionResponse zalviriaGetNewestVersionResponse) {
        connectHelper.onVersionResponse(zalviriaGetNewestVersionResponse);
    }

    public static void handleVersionFailure(ConnectHandler connectHelper, Throwable throwable) {
        connectHelper.onVersionFailure(throwable);
    }

    private void onVersionResponse(ZalviriaGetNewestVersionResponse zalviriaGetNewestVersionResponse)
    {
        // isnewest false means an update exists, and the link is passed along; otherwise the
        // listener gets false, with the link still included.
        if(zalviriaGetNewestVersionResponse.isnewest == false)
        {
            if(listener != null)
                listener.onUpdateAvailable(true, zalviriaGetNewestVersionResponse.applink);
        }
        else
        {
            if(listener != null)
                listener.onUpdateAvailable(false, zalviriaGetNewestVersionResponse.applink);

        }
    }

    /**
     * A failed request reaches the listener as "no update" with a null link, the same false an
     * up-to-date answer gives.
     */
    private void onVersionFailure(Throwable throwable)
    {
        if(throwable != null)
            DebugUtil.printLogInfo(throwable.toString());
        if(listener != null)
            listener.onUpdateAvailable(false, null);

    }
}
