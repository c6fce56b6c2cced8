/*
 * Builds each server call's path as a handler prefix plus a request name, so LOGIN is
 * "ajax/ashx/zalviria.ashx?req=login", resolved against the base URL. Every path except
 * timeTrack's is a compile-time constant, which lets NetworkManager.Api use it directly as the
 * value of a @POST annotation. Four prefixes group the calls: the main app handler, punch card,
 * repair and APPHelper. The string after "req=" is what is sent, not the constant's name, so
 * renaming a constant is harmless while changing its text changes the request.
 */
package com.zalviria.networklib;

/**
 * The paths of the NetworkManager / ZalviriaWebService calls, relative to the server URL (which
 * ends in "/im/"). They follow WebService's convention: an .ashx handler and the call's name in
 * req=; NetworkManager's interceptor appends the standard parameters (Account, Deviceno, Language,
 * guid, AppID, token), as WebService's appendStandardParameter does. The stand-in server
 * (stubs/server) routes by this same list. The legacy WebService calls build their own URLs.
 */
public interface ApiPaths {
    /**
     * Each prefix ends in "req=", so the request name becomes the value of the req query parameter
     * and the parameters the interceptor adds follow it after an ampersand.
     */
    String APP = "ajax/ashx/zalviria.ashx?req=";
    String PUNCH_CARD = "ajax/ashx/punchcard.ashx?req=";
    String REPAIR = "ajax/ashx/repair.ashx?req=";
    /**
     * DASHBOARD is the only path in this list built on this prefix.
     */
    String APP_HELPER = "ajax/ashx/APPHelper.ashx?req=";

    /**
     * Concatenation of constants is itself constant, e.g. "ajax/ashx/zalviria.ashx?req=" + "login"
     * is fixed when compiled and usable in annotations.
     */
    String LOGIN = APP + "login";
    String GET_NEWEST_VERSION = APP + "getNewestVersion";

    // App shell and common form services
    String TODO_TASK_COUNT = APP + "todoTaskCount";
    String DRAFT_COUNT = APP + "draftCount";
    String TICKER = APP + "ticker";
    String GET_HOME = APP + "getHome";
    String RESEND_VERIFICATION_CODE = APP + "resendVerificationCode";
    String FORM_INITIAL_SETTINGS = APP + "formInitialSettings";
    String DOWNLOAD_PHOTO_NAMES_FOR_MODULE = APP + "downloadPhotoNamesForModule";
    String DELETE_PHOTO = APP + "deletePhoto";
    // getDashboardUrl: the main menu's web dashboard, a page as APPHelper's openDetail
    String DASHBOARD = APP_HELPER + "dashboard";

    // To-do, my requests, notes, audit
    String DOWNLOAD_TO_DO_LIST = APP + "downloadToDoList";
    /**
     * Each request name goes verbatim into req=, with its case as written here.
     */
    String DOWNLOAD_SUMMARY_DATA = APP + "downloadSummaryData";
    String DOWNLOAD_TASK_DETAILS = APP + "downloadTaskDetails";
    String DOWNLOAD_AUDIT_LOG = APP + "downloadAuditLog";
    String DOWNLOAD_TRANSACTION_SUMMARY = APP + "downloadTransactionSummary";

    // Leave
    String DOWNLOAD_LEAVE_TYPE = APP + "downloadLeaveType";
    String DOWNLOAD_LEAVE_LEFT = APP + "downloadLeaveLeft";
    String GET_NUMBER_OF_DAYS = APP + "getNumberOfDays";
    String DOWNLOAD_CANCELLATIONS = APP + "downloadCancellations";

    // Overtime and OT permission
    String OTC_NO = APP + "otcNo";
    /**
     * Fields of an interface are implicitly public, static and final, so each path can be read as
     * ApiPaths.NAME from anywhere.
     */
    String OVERTIME_RATE = APP + "overtimeRate";
    String GET_TIME_DIFF = APP + "getTimeDiff";
    String POST_OVERTIME = APP + "postOvertime";
    String SUBMIT_OT_PERMISSION = APP + "submitOTPermission";
    String GET_OT_DATA_DETAIL = APP + "getOTDataDetail";
    String GET_OT_DETAIL = APP + "getOTDetail";
    String DELETE_OVERTIME_DETAIL = APP + "deleteOvertimeDetail";
    String SUBMIT_OVERTIME_WITH_OVERTIME_TYPE = APP + "submitOvertimeWithOvertimeType";
    String GET_OT_USERS = APP + "getOTUsers";

    // Expenses, batch claims, transport, business trip
    String DOWNLOAD_EXPENSE_TYPES = APP + "downloadExpenseTypes";
    String DOWNLOAD_FLEXI_EXPENSE_TYPES = APP + "downloadFlexiExpenseTypes";
    String DOWNLOAD_CURRENCY_TYPES = APP + "downloadCurrencyTypes";
    String DOWNLOAD_CURRENT_CURRENCY = APP + "downloadCurrentCurrency";
    String DOWNLOAD_EXPENSE_DETAIL_FORM_DATA = APP + "downloadExpenseDetailFormData";
    String DOWNLOAD_EXPENSE_ITEMS = APP + "downloadExpenseItems";
    /**
     * The trailing 2 is part of the request name that is sent.
     */
    String DOWNLOAD_BATCH_CLAIM_LIST2 = APP + "downloadBatchClaimList2";
    String GET_UNUSED_CASH_ADVANCE_LIST = APP + "getUnusedCashAdvanceList";
    String GET_EXPENSE_BALANCE = APP + "getExpenseBalance";
    /**
     * A separate request from GET_EXPENSE_BALANCE; only the name after req= tells the two apart.
     */
    String GET_EXPENSE_BALANCE_PLUS = APP + "getExpenseBalancePlus";
    String GET_PAST_BUSINESS_TRIP = APP + "getPastBusinessTrip";
    String DOWNLOAD_BUSINESS_TRIP = APP + "downloadBusinessTrip";
    String GET_TRAVEL_EXPENSE_PROJECT_BY_BUSINESS_TRIP = APP + "getTravelExpenseProjectByBusinessTrip";
    String GET_TAXI_RECEIPT = APP + "getTaxiReceipt";
    String DOWNLOAD_BUSINESS_TRAVEL_TYPE = APP + "downloadBusinessTravelType";
    String DOWNLOAD_BUSINESS_TRAVEL_BORDER_TYPE = APP + "downloadBusinessTravelBorderType";
    String DOWNLOAD_LOCATION_AREA = APP + "downloadLocationArea";
    String GET_TRAVEL_CLASS_LIST = APP + "getTravelClassList";
    String GET_TRAVEL_TRANSPORTATION = APP + "getTravelTransportation";

    // Directory, checklists
    String DOWNLOAD_DIRECTORY_DATA = APP + "downloadDirectoryData";
    String GET_DIRECTORY_ORGANISATION_DETAIL = APP + "getDirectoryOrganisationDetail";
    String GET_DIRECTORY_PROFILE = APP + "getDirectoryProfile";
    String GET_RANGE_LIST = APP + "getRangeList";
    String GET_NEWEST_TIME_STAMP = APP + "getNewestTimeStamp";
    String GET_PACKAGE_TASKS = APP + "getPackageTasks";
    String GET_CARE_TASKS = APP + "getCareTasks";
    String GET_CHECKED_TASKS = APP + "getCheckedTasks";
    String GET_LOCAL_CHECKED_TASKS = APP + "getLocalCheckedTasks";
    String GET_CARE_GLOBAL_CHECKED_TASKS = APP + "getCareGlobalCheckedTasks";
    String POST_CHECK_TASKS = APP + "postCheckTasks";

    // User profile, change password, login declaration, payslips
    String GET_PROFILE = APP + "getProfile";
    String CHANGE_PASSWORD = APP + "changePassword";
    String GET_LOGIN_DECLARATION = APP + "getLoginDeclaration";
    String ACCEPT_LOGIN_DECLARATION = APP + "acceptLoginDeclaration";
    String GET_PAYSLIPS = APP + "getPayslips";

    // CRM
    String GET_CRM_DASHBOARD = APP + "getCrmDashboard";
    String GET_CRM_ACTIVITIES_ME = APP + "getCrmActivitiesMe";
    String GET_CRM_ACTIVITIES_TEAM = APP + "getCrmActivitiesTeam";
    String GET_CRM_SALES_HISTORY = APP + "getCrmSalesHistory";
    String GET_SALE_SATE_OPTIONS = APP + "getSaleSateOptions";
    String GET_CRM_TYPES = APP + "getCrmTypes";
    String GET_PERSON_IN_CHARGE = APP + "getPersonInCharge";
    String GET_CONTACTS_BY_COMPANY = APP + "getContactsByCompany";
    String GET_OPPOS_IN_COMPANY = APP + "getOpposInCompany";
    String GET_OWNER_OPTIONS = APP + "getOwnerOptions";
    String GET_CRM_CURRENCY_OPTION = APP + "getCrmCurrencyOption";
    String GET_OPPO_TYPE_OPTIONS = APP + "getOppoTypeOptions";
    String GET_LOST_REASON_OPTIONS = APP + "getLostReasonOptions";
    String GET_CRM_PRODUCT_SELECT = APP + "getCrmProductSelect";
    /**
     * The text sent is "getCRMOppo", with a different case pattern from the other CRM names here,
     * while the constant name follows the common pattern.
     */
    String GET_CRM_OPPO = APP + "getCRMOppo";
    String GET_NEW_COMPANIES = APP + "getNewCompanies";
    String GET_OPPO_PRODUCTS = APP + "getOppoProducts";
    String DELETE_OPPO_PRODUCT = APP + "deleteOppoProduct";
    String GET_EDITABLE_OPPORTUNITY = APP + "getEditableOpportunity";
    String GET_OPPO_OWNERS = APP + "getOppoOwners";
    String GET_SELECTABLE_OPPO_OWNERS = APP + "getSelectableOppoOwners";
    String POST_EDIT_CRM_OPPORTUNITY_OWNER = APP + "postEditCrmOpportunityOwner";
    String POST_CRM_ACTIVITY = APP + "postCrmActivity";
    String POST_CRM_OPPORTUNITY = APP + "postCrmOpportunity";
    String POST_CRM_CONTACT = APP + "postCrmContact";
    String POST_OPPO_PRODUCT = APP + "postOppoProduct";
    // the new company form
    String GET_COMPANY_INDUSTRIES = APP + "getCompanyIndustries";
    String GET_COMPANY_TYPES = APP + "getCompanyTypes";
    String GET_COMPANY_COUNTRIES = APP + "getCompanyCountries";
    String POST_CRM_COMPANY = APP + "postCrmCompany";

    // Hub, requisition, stock take, travel plus
    String ADD_FOLDER = APP + "addFolder";
    String GET_FOLDERS = APP + "getFolders";
    String DELETE_FOLDER = APP + "deleteFolder";
    String GET_DOCUMENT_COVERS = APP + "getDocumentCovers";
    String ADD_DOCUMENT = APP + "addDocument";
    String GET_TAGS = APP + "getTags";
    String GET_LIBRARY_USERS = APP + "getLibraryUsers";
    String GET_REQUISITION_TASK_DETAILS = APP + "getRequisitionTaskDetails";
    String GET_SUPPLY_ITEMS = APP + "getSupplyItems";
    String GET_REQUISITION_CONTACTS = APP + "getRequisitionContacts";
    String ADD_REQUISITION_CONTACT = APP + "addRequisitionContact";
    String SUBMIT_REQUISITION = APP + "submitRequisition";
    String GET_ITEM_DETAIL_LIST = APP + "getItemDetailList";
    String SET_STOCK_TAKE_COMPLETED = APP + "setStockTakeCompleted";
    String GET_STOCK_TAKE_DETAIL_INFO = APP + "getStockTakeDetailInfo";
    String GET_ITEM_DETAIL = APP + "getItemDetail";
    String POST_STOCK_TAKE_DETAIL = APP + "postStockTakeDetail";
    String GET_TRAVEL_PLUS_FORM_DATA_BY_TASK_ID = APP + "getTravelPlusFormDataByTaskId";
    String GET_TRAVEL_PLUS_FORM_DATA_BY_TRAVEL_ID = APP + "getTravelPlusFormDataByTravelId";
    String GET_TRAVEL_PLUS_PROJECT_MANAGER = APP + "getTravelPlusProjectManager";
    /**
     * One request name serves approval by either kind of manager.
     */
    String APPROVE_TRAVEL_PLUS_BY_HOD_MANAGER_OR_PROJECT_MANAGER = APP + "approveTravelPlusByHodManagerOrProjectManager";
    String GET_TRAVEL_PLUS_FORM_INITIAL_DATA = APP + "getTravelPlusFormInitialData";
    String GET_TRAVEL_PLUS_QUATATION = APP + "getTravelPlusQuatation";
    String CHOOSE_TRAVEL_PLUS_QUATATION = APP + "chooseTravelPlusQuatation";
    String SUBMIT_TRAVEL_PLUS = APP + "submitTravelPlus";
    // stock take list and create, travel-plus risk advisory and locations, taxi pay
    String GET_STOCK_TAKE_LIST = APP + "getStockTakeList";
    String GET_STOCK_TAKE_LOCATIONS = APP + "getStockTakeLocations";
    String CREATE_STOCK_TAKE = APP + "createStockTake";
    String GET_TRAVEL_PLUS_URL = APP + "getTravelPlusURL";
    String GET_TRAVEL_PLUS_LOCATION_DATA = APP + "getTravelPlusLocationData";
    String GET_TAXI_DECLARATION = APP + "getTaxiDeclaration";
    String SUBMIT_TAXI_DECLARATION = APP + "submitTaxiDeclaration";

    /**
     * The time-track project lists (downloadTimeTrack, downloadTimeTrackPUTravel) use the request
     * name of their project type.
     */
    static String timeTrack(WebService.WWWTimeTrackProjectType type) {
        // Computed on each call from the type's stringReq(), so unlike the constants this path
        // cannot be an annotation value; as a static interface method it is called as
        // ApiPaths.timeTrack(type).
        return APP + type.stringReq();
    }

    /**
     * Served by the punch-card handler; NetworkManager's getSettings, getLocations and
     * uploadBarcode use these three.
     */
    String PUNCH_CARD_SETTINGS = PUNCH_CARD + "getSettings";
    String PUNCH_CARD_LOCATIONS = PUNCH_CARD + "getLocations";
    String PUNCH_CARD_UPLOAD = PUNCH_CARD + "uploadBarcode";

    /**
     * Served by the repair handler; every repair call in NetworkManager.Api uses one of these
     * paths.
     */
    String REPAIR_WORK_ORDERS = REPAIR + "getWorkOrder";
    String REPAIR_FIX_HISTORY = REPAIR + "getFixHistory";
    String REPAIR_URGENCY = REPAIR + "getUrgency";
    String REPAIR_ASSETS = REPAIR + "getRepairAsset";
    String REPAIR_FORM_WITH_ASSET = REPAIR + "getRepairFormWithAsset";
    String REPAIR_FIX_BASE_INFO = REPAIR + "getRepairFixBaseInfo";
    /**
     * Two Api methods post to this same path, postRepairLog and postRepairReplace, told apart by
     * the action field they send.
     */
    String REPAIR_LOG = REPAIR + "postRepairLog";
    String REPAIR_SUBMIT = REPAIR + "postRepairDetails";
    // repair: assigning work orders to workers
    String REPAIR_UNASSIGNED_WORK_ORDERS = REPAIR + "getUnassignedWorkOrder";
    String REPAIR_ASSIGN_USERS = REPAIR + "getAssignWorkUsers";
    String REPAIR_ASSIGN = REPAIR + "postAssignWork";
}
