package com.zalviria.zalviria_android.global;

import com.zalviria.networklib.models.LoginResponse;
import com.zalviria.networklib.models.Settings;
import com.zalviria.networklib.models.UserSession;
import com.zalviria.networklib.models.WWWUserPermissions;
import com.zalviria.zalviria_android.datamodel.HomeModel;

/**
 * The logged-in user's session: display name, currency, permissions and the dashboard settings
 * (which menu, the web dashboard's background and first page), filled from the login reply.
 */
public class LoginManager {

    private static LoginManager sharedInstance;

    public String loginDSPname = "";
    public String currency = "";
    /** The settings' dashboard: which main menu the login opens (LoginActivity). */
    public String dashboard = "";
    public String dashboard_bg = "";
    public int defaultHomePageIndex = 0;
    /** The session's declarationstatus: "0" while the user has a declaration to accept. */
    public String declarationStatus = "";
    private WWWUserPermissions _userPermissions;

    /**
     * Lazily creates the one instance; synchronized so two threads cannot each create their own.
     */
    public static synchronized LoginManager sharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new LoginManager();
        }
        return sharedInstance;
    }

    /** Keeps the session of a successful login. */
    public void loggedIn(LoginResponse response) {
        UserSession session = response.getSession();
        // A missing session or field becomes an empty string, so readers never see null here.
        loginDSPname = session != null && session.getLogindspname() != null ? session.getLogindspname() : "";
        currency = session != null && session.getCurrency() != null ? session.getCurrency() : "";
        declarationStatus = session != null && session.getDeclarationstatus() != null ? session.getDeclarationstatus() : "";
        Settings settings = response.getSettings() != null ? response.getSettings() : new Settings();
        dashboard = settings.getDashboard() != null ? settings.getDashboard() : "";
        dashboard_bg = settings.getDashboard_bg() != null ? settings.getDashboard_bg() : "";
        // An absent index means page 0; a present one must parse as a whole number for
        // Integer.parseInt.
        defaultHomePageIndex = settings.getDefaulthomepageindex() != null ? Integer.parseInt(settings.getDefaulthomepageindex()) : 0;
        // Kept as given, so a reply without permissions leaves isCalendarAccessGranted false.
        _userPermissions = response.getPermissions();
    }

    /** The user's permissions; null until a login. */
    public WWWUserPermissions get_userPermissions() {
        return _userPermissions;
    }

    /** Whether the user may see the company calendar. */
    public boolean isCalendarAccessGranted() {
        // Granted only when the home permissions hold a kHomeCompanyCalendar entry; no permissions
        // means no access.
        return _userPermissions != null && HomeModel.getPermissionInArray(_userPermissions.getHomePermissions(),
                HomeModel.HomeModelType.kHomeCompanyCalendar) != null;
    }
}
