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
}
