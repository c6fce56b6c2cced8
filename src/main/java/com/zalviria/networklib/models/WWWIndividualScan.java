package com.zalviria.networklib.models;

import com.zalviria.networklib.util.NetworkUtil;

import org.json.JSONObject;

public class WWWIndividualScan {
    public String punchTime;          // Time of scanning.
    public String scanType;           // Scan type.
    public String locationName;      // The place where scanning occurs.
    public String projectName;       // The name of the project where scanning occurs.
    public double latitude;          // The coordinates of the location where scanning occurs.
    public double longitude;         // The coordinates of the location where scanning occurs.
    public String punchImage;         // URL of the image taken when scanning.

    /**
     * Builds a scan from a JSON record; returns null for a null input, and missing text keys
     * become "".
     */
    public static WWWIndividualScan objectFromDictionary(JSONObject dictionary) {
        if (dictionary == null) {
            return null;
        }

        WWWIndividualScan scan = new WWWIndividualScan();
        scan.punchTime = NetworkUtil.getObject(dictionary, "punchtime", "");
        scan.scanType = NetworkUtil.getObject(dictionary, "scantype", "");
        scan.locationName = NetworkUtil.getObject(dictionary, "locationname", "");
        scan.projectName = NetworkUtil.getObject(dictionary, "projname", "");
        // A missing or unparsable coordinate becomes 0, so 0 cannot be told apart from a scan with
        // no position.
        scan.latitude = NetworkUtil.parseDouble(NetworkUtil.getObject(dictionary, "lat", ""), 0);
        scan.longitude = NetworkUtil.parseDouble(NetworkUtil.getObject(dictionary, "lon", ""), 0);
        scan.punchImage = NetworkUtil.getObject(dictionary, "punchimage", "");
        return scan;
    }

    private WWWIndividualScan() {

    }
}
