/*
 * Decides whether a scan should be accepted or treated as a repeat. The lazily created single
 * instance looks up earlier backlog rows with the same raw data. It rejects the scan if any of
 * them was taken less than INTERVAL_PERIOD seconds ago.
 */
package com.zalviria.modulepunchcard.util;

import android.content.Context;

import com.zalviria.modulepunchcard.database.DatabaseBackLogHelper;
import com.zalviria.modulepunchcard.database.model.PunchCardItem;

import java.util.ArrayList;
import java.util.Date;

public class DuplicateScanManager
{
    private static DuplicateScanManager sharedInstance;

    /**
     * In seconds, the same unit as getDateScan and the current time below: 120 means two minutes.
     */
    private static int INTERVAL_PERIOD = 120;

    private DuplicateScanManager() {
    }

    public static DuplicateScanManager sharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new DuplicateScanManager();
        }

        return sharedInstance;
    }

    public boolean checkPunchCard(Context context, String rawData)
    {
        // Current time in whole seconds since the epoch.
        int now = (int) (new Date().getTime() / 1000);
        DatabaseBackLogHelper checker = new DatabaseBackLogHelper(context.getApplicationContext());

        ArrayList<PunchCardItem> punchCardItems = checker.getPunchCardWithRawData(rawData);



        if(punchCardItems != null)
        {
            for(PunchCardItem sentTime : punchCardItems)
            {
                // With now at 1000, a row scanned at 950 gives 50, below 120, so the scan is
                // rejected; a row at 870 gives 130 and does not block it. A null or empty result
                // accepts the scan.
                if((now - sentTime.getDateScan()) < INTERVAL_PERIOD)
                    return false;
            }
        }

        return true;
    }








}
