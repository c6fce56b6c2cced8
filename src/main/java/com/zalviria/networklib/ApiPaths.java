package com.zalviria.networklib;

/**
 * The paths of the NetworkManager / ZalviriaWebService calls, relative to the server URL (which
 * ends in "/im/"). They follow WebService's convention: an .ashx handler and the call's name in
 * req=; NetworkManager's interceptor appends the standard parameters (Account, Deviceno, Language,
 * guid, AppID, token), as WebService's appendStandardParameter does. The stand-in server
 * (stubs/server) routes by this same list. The legacy WebService calls build their own URLs.
 */
public interface ApiPaths {
    String APP = "ajax/ashx/zalviria.ashx?req=";
    String PUNCH_CARD = "ajax/ashx/punchcard.ashx?req=";
    String REPAIR = "ajax/ashx/repair.ashx?req=";

    String LOGIN = APP + "login";
    String GET_NEWEST_VERSION = APP + "getNewestVersion";

    String PUNCH_CARD_SETTINGS = PUNCH_CARD + "getSettings";
    String PUNCH_CARD_LOCATIONS = PUNCH_CARD + "getLocations";
    String PUNCH_CARD_UPLOAD = PUNCH_CARD + "uploadBarcode";

    String REPAIR_WORK_ORDERS = REPAIR + "getWorkOrder";
    String REPAIR_FIX_HISTORY = REPAIR + "getFixHistory";
    String REPAIR_URGENCY = REPAIR + "getUrgency";
    String REPAIR_ASSETS = REPAIR + "getRepairAsset";
    String REPAIR_FORM_WITH_ASSET = REPAIR + "getRepairFormWithAsset";
    String REPAIR_FIX_BASE_INFO = REPAIR + "getRepairFixBaseInfo";
    String REPAIR_LOG = REPAIR + "postRepairLog";
    String REPAIR_SUBMIT = REPAIR + "postRepairDetails";
}
