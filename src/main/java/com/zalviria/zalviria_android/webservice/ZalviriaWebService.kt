/*
 * Gives the app one network client that extends the legacy WebService and also drives a private
 * Retrofit interface. The companion creates the instance once and stores it as
 * WebService.sharedInstance. On every lookup it passes the current server URL to connect, which
 * rebuilds the NetworkManager and Api only when that URL has changed. Each public call forwards
 * its arguments to the matching Api method and wraps the Observable with
 * NetworkManager.onMainThread; some first turn lists into JSON with the shared Gson or reshape the
 * reply. A 401 event from the bus and the legacy token-expiry path both reach handleTokenExpired,
 * which opens LoginActivity on a cleared task.
 */
package com.zalviria.zalviria_android.webservice

import android.content.Context
import android.content.Intent
import android.util.Pair
import com.google.gson.Gson
import com.zalviria.networklib.ApiPaths
import com.zalviria.networklib.NetworkManager
import com.zalviria.networklib.WebService
import com.zalviria.networklib.models.*
import com.zalviria.networklib.util.Http401Event
import com.zalviria.networklib.util.NetworkUtil
import com.squareup.otto.Subscribe
import com.zalviria.zalviria_android.activity.LoginActivity
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url
import rx.Observable
import java.util.ArrayList
import java.util.UUID

/**
 * The app's network client: the legacy WebService calls (sharedInstance) and the Retrofit calls of
 * the app (manager), on one instance. Each Retrofit call is a form POST to its ApiPaths entry through
 * a NetworkManager, which adds this instance's account, device, language, app id and token as they
 * are at request time; results arrive on the main thread.
 */
class ZalviriaWebService : WebService() {

    companion object {
        /** The one WebService of the app (also returned by WebService.sharedInstance afterwards). */
        @JvmStatic
        fun sharedInstance(context: Context): WebService = manager(context)

        /** The context is needed only by the first call; later ones may pass a detached fragment's null. */
        @JvmStatic
        fun manager(context: Context?): ZalviriaWebService {
            // The safe cast means an existing sharedInstance of another WebService subclass counts
            // as absent and gets replaced. Otherwise the stored instance is reused, and the
            // context argument is ignored. On the creating path a null context throws at the !!
            // below, so the first lookup must pass a real Context.
            val instance = WebService.sharedInstance as? ZalviriaWebService ?: ZalviriaWebService().also {
                // Keeps the application context rather than the caller's, so the singleton does
                // not hold an Activity. This is also the context that handleTokenExpired and
                // getDashboardUrl later use.
                it.context = context!!.applicationContext
                // A fresh random UUID string is set once, when the instance is created. Later
                // lookups reuse the instance, so they keep the same value.
                it.guid = UUID.randomUUID().toString()
                // Publishing the instance here is what lets the safe cast above find it on the
                // next call, so later lookups skip this block.
                WebService.sharedInstance = it
            }
            // Runs on every lookup, not only on creation, so a server URL changed in NetworkUtil
            // takes effect at the next manager call. A Retrofit base URL must end in "/", hence
            // the appended slash. For a server URL S the key is "S/"; if it equals the previous
            // one, connect returns at once.
            instance.connect(NetworkUtil.getServerUrl(instance.context) + "/")
            return instance
        }
    }

    /**
     * Kotlin runs init blocks and property initializers in declaration order. This block therefore
     * runs before gson, networkManager and api below are set, and nothing here may use them.
     */
    init {
        // Otto delivers an event only to registered objects with @Subscribe methods, so onHttp401
        // gets Http401Event posts only because of this registration.
        NetworkManager.BUS.register(this)
    }

    /** A token error on a Retrofit call (TokenErrorInterceptor) ends the session as on the legacy calls. */
    @Subscribe
    fun onHttp401(event: Http401Event) {
        // Sends the Retrofit-side 401 into the same handler that the legacy WebService calls use,
        // so both kinds of failure end the session the same way.
        handleTokenExpired()
    }

    /** The token has expired: back to the login screen, on a cleared task. */
    override fun handleTokenExpired() {
        // The base class's own token-expiry handling runs first, and only after it does the login
        // screen start.
        super.handleTokenExpired()
        // context is the application context set at creation, and starting an Activity from a
        // non-Activity context needs FLAG_ACTIVITY_NEW_TASK. Together with NEW_TASK, CLEAR_TASK
        // drops the activities already in the task, so Back does not return to a screen of the
        // ended session.
        context.startActivity(Intent(context, LoginActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    /**
     * One Gson shared by the wrappers that send lists or objects as JSON text in a form field:
     * postOvertime's users, postCheckTasks' task, and addDocument's tags, users and attachment
     * names.
     */
    private val gson = Gson()
    /**
     * Null until the first connect. connect compares its baseUrl against the new URL to decide
     * whether to rebuild.
     */
    private var networkManager: NetworkManager? = null
    /**
     * Set only in connect. An instance built with the constructor directly, not through manager,
     * has no api, and any call then throws UninitializedPropertyAccessException. Instances
     * returned by manager always went through connect first.
     */
    private lateinit var api: Api

    /** (Re)builds the Retrofit client when the server URL is new. */
    private fun connect(baseUrl: String) {
        // On the first call networkManager is null, the safe call yields null, the comparison is
        // false, and the client is built. With an unchanged URL the existing NetworkManager and
        // api are kept.
        if (networkManager?.baseUrl == baseUrl) return
        // The configuration's getters read this instance's properties on each call and keep no
        // copies. A new token or account after login therefore needs no rebuild; only a new base
        // URL does.
        val configuration = object : NetworkManagerConfiguration() {
            // Reads loginAccount from this instance each time it is asked, so it follows later
            // changes to that property.
            override fun getAccount(): String? = this@ZalviriaWebService.loginAccount
            // Reads tokenString on each request. After a fresh login the next request carries the
            // new token without reconnecting.
            override fun getToken(): String? = this@ZalviriaWebService.tokenString
            // Reads deviceNo from this instance each time it is asked.
            override fun getDeviceNo(): String? = this@ZalviriaWebService.deviceNo
            // Reads appID from this instance each time it is asked.
            override fun getAppId(): String? = this@ZalviriaWebService.appID
            // Language comes from the static WebService.getLanguage, not from an instance
            // property, so it is shared with the legacy calls.
            override fun getLanguage(): String? = WebService.getLanguage()
        }
        // The base URL is set on the configuration before the NetworkManager is built from it.
        configuration.baseUrl = baseUrl
        // Builds the manager from the configuration just prepared. This happens only when the base
        // URL is new.
        val manager = NetworkManager(configuration)
        // api is replaced before networkManager. If create throws, networkManager still holds the
        // old manager and the old URL, so the next connect with the new URL tries again instead of
        // returning early.
        api = manager.create(Api::class.java)
        // Assigned last, so the early-return check above only skips a rebuild once api belongs to
        // this manager.
        networkManager = manager
    }

    // App shell and common form services

    fun login(account: String?, password: String?, verificationCode: String?): Observable<LoginResponse> =
        NetworkManager.onMainThread(api.login(account, password, verificationCode))

    /**
     * Returns the raw ResponseBody for the caller to read. An OkHttp body can be read only once,
     * so a subscriber must not call string() twice.
     */
    fun resendVerificationCode(account: String?, password: String?): Observable<ResponseBody> =
        NetworkManager.onMainThread(api.resendVerificationCode(account, password))

    /**
     * The enums go over the wire as their declared constant names, exactly as spelled, in the
     * appname and os fields.
     */
    fun getNewestVersion(appName: WebService.AppName, version: String?, os: WebService.Os, language: String?): Observable<ZalviriaGetNewestVersionResponse> =
        NetworkManager.onMainThread(api.getNewestVersion(appName.name, version, os.name, language))

    /**
     * A field-less call: the request body carries nothing, and the user is identified only by what
     * NetworkManager adds from the configuration.
     */
    fun todoTaskCount(): Observable<WWWCountResponse> = NetworkManager.onMainThread(api.todoTaskCount())

    fun draftCount(): Observable<WWWCountResponse> = NetworkManager.onMainThread(api.draftCount())

    /** date is "yyyy-MM-dd". */
    fun ticker(date: String?): Observable<WWWTickerNotes> = NetworkManager.onMainThread(api.ticker(date))

    /**
     * A bare POST whose reply type is shared with getProfile, which goes to its own ApiPaths
     * entry.
     */
    fun getHome(): Observable<ZalviriaGetHomeResponse> = NetworkManager.onMainThread(api.getHome())

    /** The main menu's web dashboard, with the account and token that the page needs. */
    fun getDashboardUrl(): String = appendLogoToken(NetworkUtil.getServerUrl(context) + "/" + ApiPaths.DASHBOARD)

    fun formInitialSettings(permissionId: String?, account: String?): Observable<ArrayList<WWWFormInitialSetting>> =
        NetworkManager.onMainThread(api.formInitialSettings(permissionId, account))

    /**
     * Sends module and jobno; either one is left out of the body when null.
     */
    fun downloadPhotoNamesForModule(module: String?, jobNo: String?): Observable<ArrayList<ZalviriaGetPhotoNameResponse>> =
        NetworkManager.onMainThread(api.downloadPhotoNamesForModule(module, jobNo))

    /**
     * Sends module and photoname. The reply is a single ZalviriaGetPhotoNameResponse, not the list
     * that downloadPhotoNamesForModule returns.
     */
    fun deletePhoto(module: String?, photoName: String?): Observable<ZalviriaGetPhotoNameResponse> =
        NetworkManager.onMainThread(api.deletePhoto(module, photoName))

    // To-do, my requests, notes, audit

    fun downloadToDoList(start: Int, end: Int): Observable<ZalviriaGetTodoListResponse> =
        NetworkManager.onMainThread(api.downloadToDoList(start, end))

    /**
     * Sends the same start and end fields as downloadToDoList and parses into the same reply type,
     * but to its own ApiPaths entry.
     */
    fun downloadSummaryData(start: Int, end: Int): Observable<ZalviriaGetTodoListResponse> =
        NetworkManager.onMainThread(api.downloadSummaryData(start, end))

    /**
     * Sends taskid; the reply is a list of form detail rows.
     */
    fun downloadTaskDetails(taskId: String?): Observable<ArrayList<ZalviriaGetFormDetailsResponse>> =
        NetworkManager.onMainThread(api.downloadTaskDetails(taskId))

    /**
     * Sends taskid to the audit-log path. The reply type is shared with
     * downloadTransactionSummary, which keys by leaveid instead.
     */
    fun downloadAuditLog(taskId: String?): Observable<ZalviriaGetAuditTrailResponse> =
        NetworkManager.onMainThread(api.downloadAuditLog(taskId))

    /**
     * Sends leaveid, not taskid, but parses into the same audit-trail type as downloadAuditLog.
     */
    fun downloadTransactionSummary(leaveId: String?): Observable<ZalviriaGetAuditTrailResponse> =
        NetworkManager.onMainThread(api.downloadTransactionSummary(leaveId))

    // Leave

    fun downloadLeaveType(submitterId: String?, trxId: String?): Observable<ArrayList<ZalviriaGetLeaveTypeResponse>> =
        NetworkManager.onMainThread(api.downloadLeaveType(submitterId, trxId))

    /**
     * A bare POST: no fields, so the reply depends only on what NetworkManager adds for the user.
     */
    fun downloadLeaveLeft(): Observable<ArrayList<ZalviriaGetLeftDaysResponse>> =
        NetworkManager.onMainThread(api.downloadLeaveLeft())

    /** The reply object, read by key ("result"). */
    fun getNumberOfDays(startDate: String?, startApm: String?, endDate: String?, endApm: String?, isTravel: Boolean,
                        leaveTypeCode: String?): Observable<JSONObject> =
        NetworkManager.onMainThread(api.getNumberOfDays(startDate, startApm, endDate, endApm, isTravel, leaveTypeCode)
            .map { JSONObject(it.string()) })

    /** Rows from..to (0-based, inclusive) of the leave that can be cancelled. */
    fun downloadCancellations(from: Int, to: Int): Observable<ZalviriaGetCancellationListResponse> =
        NetworkManager.onMainThread(api.downloadCancellations(from, to))

    // Overtime and OT permission

    /** otType: 1 single, 2 group. */
    fun otcNo(otType: Int): Observable<ArrayList<ZalviriaGetOTTypeResponse>> = NetworkManager.onMainThread(api.otcNo(otType))

    /**
     * Sends submitterid only; a null submitterId sends an empty form.
     */
    fun overtimeRate(submitterId: String?): Observable<WWWGetOTRates> = NetworkManager.onMainThread(api.overtimeRate(submitterId))

    /**
     * All four values go as text fields: startdate, enddate, starttime and endtime. Any null one
     * is left out of the body.
     */
    fun getTimeDiff(startDate: String?, endDate: String?, startTime: String?, endTime: String?): Observable<WWWHoursResponse> =
        NetworkManager.onMainThread(api.getTimeDiff(startDate, endDate, startTime, endTime))

    /** submit: 0 save, 1 submit directly; otType: 1 single, 2 group; users (group) go as JSON. */
    fun postOvertime(form: String?, submit: Int, otType: Int, otcid: String?, users: ArrayList<WWWOTUser>?,
                     taskId: String?): Observable<ZalviriaSubmitTimeTrackResponse> =
        NetworkManager.onMainThread(api.postOvertime(form, submit, otType, otcid, users?.let { gson.toJson(it) }, taskId))

    /**
     * otType is an Int sent as its decimal text, so 2 goes as "2"; form is passed as given.
     */
    fun submitOTPermission(otType: Int, form: String?): Observable<ZalviriaSubmitTimeTrackResponse> =
        NetworkManager.onMainThread(api.submitOTPermission(otType, form))

    /**
     * Sends otaid; the reply is a single container, not a list.
     */
    fun getOTDataDetail(otaid: String?): Observable<ZalviriaGetFormDetailContainerResponse> =
        NetworkManager.onMainThread(api.getOTDataDetail(otaid))

    /**
     * Sends batchid and returns the overtime detail rows of that batch.
     */
    fun getOTDetail(batchId: String?): Observable<ArrayList<ZalviriaGetOTDetailListResponse>> =
        NetworkManager.onMainThread(api.getOTDetail(batchId))

    /**
     * Sends otadid, the id of one detail row. The reply uses the same process-task type as
     * submitOvertimeWithOvertimeType.
     */
    fun deleteOvertimeDetail(otadid: String?): Observable<ZalviriaProcessTaskResponse> =
        NetworkManager.onMainThread(api.deleteOvertimeDetail(otadid))

    /** ids: the overtime detail ids of the batch. */
    fun submitOvertimeWithOvertimeType(otType: String?, batchId: String?, ids: String?): Observable<ZalviriaProcessTaskResponse> =
        NetworkManager.onMainThread(api.submitOvertimeWithOvertimeType(otType, batchId, ids))

    /** The staff a group overtime claim can be made for (hub.GroupOTSelectUserActivity). */
    fun getOTUsers(): Observable<ArrayList<WWWOTUser>> = NetworkManager.onMainThread(api.getOTUsers())

    // Expenses, batch claims, transport, business trip

    fun downloadExpenseTypes(expenseType: WebService.ExpenseTypes?, submitterId: String?, trxId: String?): Observable<ArrayList<ZalviriaGetLeaveTypeResponse>> =
        NetworkManager.onMainThread(api.downloadExpenseTypes(expenseType?.name, submitterId, trxId))

    /** notSpecified: the label of the "not specified" choice, in the user's language. */
    fun downloadFlexiExpenseTypes(notSpecified: String?, submitterId: String?): Observable<ArrayList<ZalviriaGetFlexiPlusExpenseTypeResponse>> =
        NetworkManager.onMainThread(api.downloadFlexiExpenseTypes(notSpecified, submitterId))

    /**
     * A bare POST returning the full currency list; no caller data is sent.
     */
    fun downloadCurrencyTypes(): Observable<ArrayList<ZalviriaGetInCurrResponse>> =
        NetworkManager.onMainThread(api.downloadCurrencyTypes())

    /**
     * Sends submitterid; the reply is a single WWWCurrStr, not a list.
     */
    fun downloadCurrentCurrency(submitterId: String?): Observable<WWWCurrStr> =
        NetworkManager.onMainThread(api.downloadCurrentCurrency(submitterId))

    /**
     * Sends detailid and returns a list of form rows for that expense detail.
     */
    fun downloadExpenseDetailFormData(detailId: String?): Observable<ArrayList<ZalviriaGetExpenseDetailFormResponse>> =
        NetworkManager.onMainThread(api.downloadExpenseDetailFormData(detailId))

    /**
     * Sends the value under the field name id.
     */
    fun downloadExpenseItems(id: String?): Observable<ArrayList<ZalviriaGetExpenseDetailListResponse>> =
        NetworkManager.onMainThread(api.downloadExpenseItems(id))

    /**
     * A bare POST returning the batch claim list in the second reply shape.
     */
    fun downloadBatchClaimList2(): Observable<ArrayList<ZalviriaGetBatchClaimListResponse2>> =
        NetworkManager.onMainThread(api.downloadBatchClaimList2())

    /**
     * A bare POST returning WWWUnusedCashAdvance rows.
     */
    fun getUnusedCashAdvanceList(): Observable<ArrayList<WWWUnusedCashAdvance>> =
        NetworkManager.onMainThread(api.getUnusedCashAdvanceList())

    /**
     * expenseType?.name sends the enum constant's name. A null enum gives null, and the
     * expensetype field is then left out of the body.
     */
    fun getExpenseBalance(userId: String?, expenseType: WebService.ExpenseTypes?): Observable<WWWExpenseBalance> =
        NetworkManager.onMainThread(api.getExpenseBalance(userId, expenseType?.name))

    /**
     * Sends initiator and typeguid; the reply type is shared with getExpenseBalance.
     */
    fun getExpenseBalancePlus(initiator: String?, typeGuid: String?): Observable<WWWExpenseBalance> =
        NetworkManager.onMainThread(api.getExpenseBalancePlus(initiator, typeGuid))

    /** One page of the projects of the type (its own request name), rows per page. */
    fun downloadTimeTrack(type: WebService.WWWTimeTrackProjectType, companyId: String?, search: String?, page: Int, rows: Int,
                          submitterId: String?): Observable<ExpenseProjectIDResponse> =
        NetworkManager.onMainThread(api.downloadTimeTrack(ApiPaths.timeTrack(type), companyId, search, page, rows, submitterId))

    /** The project list of the business trip form (request new_getTimeTrackPU-Travel). */
    fun downloadTimeTrackPUTravel(isAddingNew: Boolean, submitterId: String?): Observable<ArrayList<ExpenseProjectID>> =
        NetworkManager.onMainThread(api.downloadTimeTrackPUTravel(ApiPaths.timeTrack(WebService.WWWTimeTrackProjectType.new_getTimeTrackPU_Travel),
            isAddingNew, submitterId).map { it.rows })

    /**
     * Sends refaccount and returns the past trips of that account.
     */
    fun getPastBusinessTrip(refAccount: String?): Observable<ArrayList<ZalviriaGetPastBusinessTripExpenseResponse>> =
        NetworkManager.onMainThread(api.getPastBusinessTrip(refAccount))

    /**
     * A bare POST returning ZalviriaGetBusinessTripResponse rows.
     */
    fun downloadBusinessTrip(): Observable<ArrayList<ZalviriaGetBusinessTripResponse>> =
        NetworkManager.onMainThread(api.downloadBusinessTrip())

    /**
     * Sends travelno and returns one project record for that trip.
     */
    fun getTravelExpenseProjectByBusinessTrip(travelNo: String?): Observable<WWWTravelExpenseProjectByTrip> =
        NetworkManager.onMainThread(api.getTravelExpenseProjectByBusinessTrip(travelNo))

    /**
     * Sends receiptid; the reply type name is used as declared.
     */
    fun getTaxiReceipt(receiptId: String?): Observable<WWWTaxiRecieptResponse> =
        NetworkManager.onMainThread(api.getTaxiReceipt(receiptId))

    /**
     * Same submitterid and trxid pair as downloadLeaveType, sent to the travel-type path.
     */
    fun downloadBusinessTravelType(submitterId: String?, trxId: String?): Observable<ArrayList<ZalviriaGetTravelTypeResponse>> =
        NetworkManager.onMainThread(api.downloadBusinessTravelType(submitterId, trxId))

    /**
     * Sends submitterid only, without trxid.
     */
    fun downloadBusinessTravelBorderType(submitterId: String?): Observable<ArrayList<ZalviriaGetTravelBorderResponse>> =
        NetworkManager.onMainThread(api.downloadBusinessTravelBorderType(submitterId))

    /**
     * Sends submitterid and trxid and returns LocationArea rows.
     */
    fun downloadLocationArea(submitterId: String?, trxId: String?): Observable<ArrayList<LocationArea>> =
        NetworkManager.onMainThread(api.downloadLocationArea(submitterId, trxId))

    /**
     * Sends submitterid and trxid and returns WWWTravelClass rows.
     */
    fun getTravelClassList(submitterId: String?, trxId: String?): Observable<ArrayList<WWWTravelClass>> =
        NetworkManager.onMainThread(api.getTravelClassList(submitterId, trxId))

    /**
     * Sends submitterid and trxid and returns WWWTravelTransportation rows.
     */
    fun getTravelTransportation(submitterId: String?, trxId: String?): Observable<ArrayList<WWWTravelTransportation>> =
        NetworkManager.onMainThread(api.getTravelTransportation(submitterId, trxId))

    // Directory, checklists

    /** Rows start to end (inclusive) of the staff matching search. */
    fun downloadDirectoryData(start: Int, end: Int, search: String?): Observable<ZalviriaStaffListResponse> =
        NetworkManager.onMainThread(api.downloadDirectoryData(start, end, search))

    /** type: "3" the staff member, "0" the staff below, "1" the managers; qr: a scanned badge, or "". */
    fun getDirectoryOrganisationDetail(staffId: String?, type: String?, qr: String?): Observable<ArrayList<Staff>> =
        NetworkManager.onMainThread(api.getDirectoryOrganisationDetail(staffId, type, qr))

    /**
     * Sends staffid and qr; the reply is a list even for one staff member.
     */
    fun getDirectoryProfile(staffId: String?, qr: String?): Observable<ArrayList<StaffInfo>> =
        NetworkManager.onMainThread(api.getDirectoryProfile(staffId, qr))

    // User profile, change password, login declaration, payslips

    /** The user's profile page data: the dt_profile rows, as getHome carries them. */
    fun getProfile(): Observable<ZalviriaGetHomeResponse> = NetworkManager.onMainThread(api.getProfile())

    /** result "true", else error[] says why. */
    fun changePassword(oldPassword: String?, newPassword: String?): Observable<WWWGenericStringResponse> =
        NetworkManager.onMainThread(api.changePassword(oldPassword, newPassword))

    /**
     * A bare POST returning the declaration to show, which acceptLoginDeclaration then confirms by
     * its id.
     */
    fun getLoginDeclaration(): Observable<WWWLoginDeclaration> = NetworkManager.onMainThread(api.getLoginDeclaration())

    /**
     * Sends declarationid; the reply is a generic string response.
     */
    fun acceptLoginDeclaration(declarationId: String?): Observable<WWWGenericStringResponse> =
        NetworkManager.onMainThread(api.acceptLoginDeclaration(declarationId))

    /**
     * A bare POST returning the user's WWWPayslip rows.
     */
    fun getPayslips(): Observable<ArrayList<WWWPayslip>> = NetworkManager.onMainThread(api.getPayslips())

    /**
     * A bare POST returning a WWWLocationResponse.
     */
    fun getRangeList(): Observable<WWWLocationResponse> = NetworkManager.onMainThread(api.getRangeList())

    /**
     * Sends packageid and returns the raw body, which the caller parses and may read only once.
     */
    fun getNewestTimeStamp(packageId: String?): Observable<ResponseBody> =
        NetworkManager.onMainThread(api.getNewestTimeStamp(packageId))

    /**
     * Sends packageid and returns a WWWTasksResponse, the same type as getCareTasks and
     * getCheckedTasks.
     */
    fun getPackageTasks(packageId: String?): Observable<WWWTasksResponse> = NetworkManager.onMainThread(api.getPackageTasks(packageId))

    /**
     * Sends planid to the care-tasks path.
     */
    fun getCareTasks(planId: String?): Observable<WWWTasksResponse> = NetworkManager.onMainThread(api.getCareTasks(planId))

    /**
     * Sends planid, as getCareTasks does, but to the checked-tasks path.
     */
    fun getCheckedTasks(planId: String?): Observable<WWWTasksResponse> = NetworkManager.onMainThread(api.getCheckedTasks(planId))

    /**
     * Sends recid and returns the raw body, left for the caller to parse.
     */
    fun getLocalCheckedTasks(recId: String?): Observable<ResponseBody> = NetworkManager.onMainThread(api.getLocalCheckedTasks(recId))

    /**
     * isAm is sent as "true" or "false" in the isam field next to locationid; the reply is a plain
     * list of Task.
     */
    fun getCareGlobalCheckedTasks(locationId: String?, isAm: Boolean): Observable<ArrayList<Task>> =
        NetworkManager.onMainThread(api.getCareGlobalCheckedTasks(locationId, isAm))

    /** The checked task goes as JSON. */
    fun postCheckTasks(planId: String?, task: Task?): Observable<ResponseBody> =
        NetworkManager.onMainThread(api.postCheckTasks(planId, task?.let { gson.toJson(it) }))

    // CRM

    fun getCrmDashboard(): Observable<ResponseBody> = NetworkManager.onMainThread(api.getCrmDashboard())

    /** page: the page number (25 a page), as text. */
    fun getCrmActivitiesMe(page: String?): Observable<WWWCompanyActivityResponse> = NetworkManager.onMainThread(api.getCrmActivitiesMe(page))

    /**
     * The same String page field as getCrmActivitiesMe, sent to the team path.
     */
    fun getCrmActivitiesTeam(page: String?): Observable<WWWCompanyActivityResponse> = NetworkManager.onMainThread(api.getCrmActivitiesTeam(page))

    /**
     * Sends oppoid and activityid. The reply uses the same activity type as the two activity
     * lists.
     */
    fun getCrmSalesHistory(oppoId: String?, activityId: String?): Observable<WWWCompanyActivityResponse> =
        NetworkManager.onMainThread(api.getCrmSalesHistory(oppoId, activityId))

    /**
     * A bare POST; the method name is used as declared and maps to the reply type
     * WWWSaleStageOptionsResponse.
     */
    fun getSaleSateOptions(): Observable<WWWSaleStageOptionsResponse> = NetworkManager.onMainThread(api.getSaleSateOptions())

    /**
     * A bare POST returning the CRM type options.
     */
    fun getCrmTypes(): Observable<WWWCrmTypesResponse> = NetworkManager.onMainThread(api.getCrmTypes())

    /**
     * A bare POST returning the person-in-charge options.
     */
    fun getPersonInCharge(): Observable<WWWCrmPersonInChargeResponse> = NetworkManager.onMainThread(api.getPersonInCharge())

    /**
     * Sends companyid and returns that company's contacts.
     */
    fun getContactsByCompany(companyId: String?): Observable<WWWContactInCompanyResponse> =
        NetworkManager.onMainThread(api.getContactsByCompany(companyId))

    /**
     * Sends companyid and returns the opportunities in that company.
     */
    fun getOpposInCompany(companyId: String?): Observable<WWWOppoInCompanyResponse> =
        NetworkManager.onMainThread(api.getOpposInCompany(companyId))

    /**
     * A bare POST returning the owner options.
     */
    fun getOwnerOptions(): Observable<WWWGetOwnerOptionsResponse> = NetworkManager.onMainThread(api.getOwnerOptions())

    /**
     * A bare POST returning the currency options for opportunities.
     */
    fun getCrmCurrencyOption(): Observable<WWWOpportunityCurrencyResponse> = NetworkManager.onMainThread(api.getCrmCurrencyOption())

    /**
     * Sends the value under the field name code.
     */
    fun getOppoTypeOptions(code: String?): Observable<WWWGetOppoTypeOptionsResponse> =
        NetworkManager.onMainThread(api.getOppoTypeOptions(code))

    /**
     * A bare POST returning the lost-reason options.
     */
    fun getLostReasonOptions(): Observable<WWWLostReasonOptionResponse> = NetworkManager.onMainThread(api.getLostReasonOptions())

    /**
     * A bare POST returning the product choices.
     */
    fun getCrmProductSelect(): Observable<WWWCrmProductSelectResponse> = NetworkManager.onMainThread(api.getCrmProductSelect())

    /**
     * Sends oppoid and returns one opportunity.
     */
    fun getCRMOppo(oppoId: String?): Observable<WWWGetCRMOppoResponse> = NetworkManager.onMainThread(api.getCRMOppo(oppoId))

    /**
     * page and rows are Ints sent as decimal text; a null search is left out of the body.
     */
    fun getNewCompanies(search: String?, page: Int, rows: Int): Observable<WWWCrmCompaniesResponse> =
        NetworkManager.onMainThread(api.getNewCompanies(search, page, rows))

    /**
     * Sends oppoid and returns the products of that opportunity.
     */
    fun getOppoProducts(oppoId: String?): Observable<WWWGetOppoProductsResponse> =
        NetworkManager.onMainThread(api.getOppoProducts(oppoId))

    /**
     * Sends prodid and returns the raw body, which may be read only once.
     */
    fun deleteOppoProduct(prodId: String?): Observable<ResponseBody> = NetworkManager.onMainThread(api.deleteOppoProduct(prodId))

    /**
     * Sends companyid; the reply is a list of CRMCanEditResponse.
     */
    fun getEditableOpportunity(companyId: String?): Observable<ArrayList<CRMCanEditResponse>> =
        NetworkManager.onMainThread(api.getEditableOpportunity(companyId))

    /**
     * Sends oppoid and returns the current owners, which postEditCrmOpportunityOwner replaces.
     */
    fun getOppoOwners(oppoId: String?): Observable<ArrayList<CRMOpportunityOwner>> =
        NetworkManager.onMainThread(api.getOppoOwners(oppoId))

    /**
     * A bare POST returning the owners that can be chosen.
     */
    fun getSelectableOppoOwners(): Observable<ArrayList<CRMSelectableOpportunityOwner>> =
        NetworkManager.onMainThread(api.getSelectableOppoOwners())

    /** json: {"detail":[{userid, ownername, rate}]}. */
    fun postEditCrmOpportunityOwner(oppoId: String?, json: String?): Observable<ResponseBody> =
        NetworkManager.onMainThread(api.postEditCrmOpportunityOwner(oppoId, json))

    /** form: the form's data; emailForm: the same, readable, for the notification email. */
    fun postCrmActivity(form: String?, emailForm: String?): Observable<Response<WWWGenericResponse>> =
        NetworkManager.onMainThread(api.postCrmActivity(form, emailForm))

    /**
     * Because the Api returns Response<…>, an HTTP error status arrives as an onNext with
     * isSuccessful false, not as onError. Callers must check the status themselves, and body() is
     * null on a failed status.
     */
    fun postCrmOpportunity(form: String?, emailForm: String?): Observable<Response<WWWGenericResponse>> =
        NetworkManager.onMainThread(api.postCrmOpportunity(form, emailForm))

    /**
     * Sends form only. The Response wrapper leaves the HTTP status for the caller to check.
     */
    fun postCrmContact(form: String?): Observable<Response<WWWGenericResponse>> = NetworkManager.onMainThread(api.postCrmContact(form))

    /**
     * Sends form only, wrapped in Response like the other CRM posts.
     */
    fun postOppoProduct(form: String?): Observable<Response<WWWGenericResponse>> = NetworkManager.onMainThread(api.postOppoProduct(form))

    /**
     * A bare POST returning the industry options.
     */
    fun getCompanyIndustries(): Observable<WWWCompanyIndustryResponse> = NetworkManager.onMainThread(api.getCompanyIndustries())

    /**
     * A bare POST returning the company type options.
     */
    fun getCompanyTypes(): Observable<WWWCompanyTypeResponse> = NetworkManager.onMainThread(api.getCompanyTypes())

    /**
     * A bare POST returning the country options.
     */
    fun getCompanyCountries(): Observable<WWWCompanyCountryResponse> = NetworkManager.onMainThread(api.getCompanyCountries())

    /**
     * Sends form. As with the other CRM posts, a failed status is an onNext with isSuccessful
     * false.
     */
    fun postCrmCompany(form: String?): Observable<Response<WWWGenericResponse>> = NetworkManager.onMainThread(api.postCrmCompany(form))

    // Hub, requisition, stock take, travel plus

    fun addFolder(title: String?, summary: String?): Observable<WWWBaseHubModel> = NetworkManager.onMainThread(api.addFolder(title, summary))

    /**
     * A bare POST returning every WWWFolder.
     */
    fun getFolders(): Observable<ArrayList<WWWFolder>> = NetworkManager.onMainThread(api.getFolders())

    /** Refused with errorcode WWWBaseHubModel.FOLDER_NOT_EMPTY_ERROR while the folder holds documents. */
    fun deleteFolder(typeId: String?): Observable<WWWBaseHubModel> = NetworkManager.onMainThread(api.deleteFolder(typeId))

    /** One page (25 a page, from 1) of the documents of the folder. */
    fun getDocumentCovers(typeId: String?, page: Int): Observable<ArrayList<WWWDocumentCover>> =
        NetworkManager.onMainThread(api.getDocumentCovers(typeId, page))

    /**
     * A bare POST returning the WWWTag choices that addDocument later sends back as JSON.
     */
    fun getTags(): Observable<ArrayList<WWWTag>> = NetworkManager.onMainThread(api.getTags())

    /**
     * A bare POST returning the WWWLibraryUser choices for sharing a document.
     */
    fun getLibraryUsers(): Observable<ArrayList<WWWLibraryUser>> = NetworkManager.onMainThread(api.getLibraryUsers())

    /**
     * The document docId in the folder typeId; the attachments were uploaded under docId before
     * (postMulitFile), here their names link them. Tags, users and attachment names go as JSON;
     * noUsers: shared with nobody.
     */
    fun addDocument(typeId: String?, docId: String?, title: String?, summary: String?, tags: ArrayList<WWWTag>?,
                    users: ArrayList<WWWLibraryUser>?, attachments: ArrayList<WWWAttachment>?, noUsers: Boolean): Observable<WWWBaseHubModel> =
        NetworkManager.onMainThread(api.addDocument(typeId, docId, title, summary, gson.toJson(tags ?: ArrayList<WWWTag>()),
            gson.toJson(users ?: ArrayList<WWWLibraryUser>()), gson.toJson((attachments ?: ArrayList<WWWAttachment>()).map { it.fileName }), noUsers))

    /**
     * Sends taskid and returns the requisition detail.
     */
    fun getRequisitionTaskDetails(taskId: String?): Observable<WWWRequisitionTaskDetail> =
        NetworkManager.onMainThread(api.getRequisitionTaskDetails(taskId))

    /**
     * A bare POST returning the WWWSupplyItem list.
     */
    fun getSupplyItems(): Observable<ArrayList<WWWSupplyItem>> = NetworkManager.onMainThread(api.getSupplyItems())

    /**
     * A bare POST returning the user's requisition contacts.
     */
    fun getRequisitionContacts(): Observable<ArrayList<WWWRequisitionContact>> = NetworkManager.onMainThread(api.getRequisitionContacts())

    /** Adds a contact of the user; the reply is the stored contact. */
    fun addRequisitionContact(name: String?, mobile: String?, location: String?): Observable<WWWRequisitionContact> =
        NetworkManager.onMainThread(api.addRequisitionContact(name, mobile, location))

    /** json: {"main":{…},"items":[{itemid, detailid, quantity, attrs:{name: value}}]}. */
    fun submitRequisition(json: String?): Observable<WWWRequisitionSubmitResponse> = NetworkManager.onMainThread(api.submitRequisition(json))

    /**
     * Sends recid and returns the WWWStockTakeItem rows of that stock take.
     */
    fun getItemDetailList(recId: String?): Observable<ArrayList<WWWStockTakeItem>> = NetworkManager.onMainThread(api.getItemDetailList(recId))

    /**
     * Sends recid. The reply's data is typed Any, so only its map fields are meant to be read.
     */
    fun setStockTakeCompleted(recId: String?): Observable<WWWGenericMapResponse<Any>> =
        NetworkManager.onMainThread(api.setStockTakeCompleted(recId))

    /**
     * Sends recid; the reply's data is a WWWStockTakeItem.
     */
    fun getStockTakeDetailInfo(recId: String?): Observable<WWWGenericMapResponse<WWWStockTakeItem>> =
        NetworkManager.onMainThread(api.getStockTakeDetailInfo(recId))

    /** The stock item with the barcode, in the stock take recId. */
    fun getItemDetail(barcode: String?, recId: String?): Observable<WWWGenericMapResponse<WWWStockTakeItem>> =
        NetworkManager.onMainThread(api.getItemDetail(barcode, recId))

    /**
     * Sends the JSON text as given in the json field; it is not serialized here.
     */
    fun postStockTakeDetail(json: String?): Observable<WWWGenericMapResponse<Any>> = NetworkManager.onMainThread(api.postStockTakeDetail(json))

    /**
     * Sends taskid; getTravelPlusFormDataByTravelId reaches the same reply type by travelid.
     */
    fun getTravelPlusFormDataByTaskId(taskId: String?): Observable<WWWTravelPlusTask> =
        NetworkManager.onMainThread(api.getTravelPlusFormDataByTaskId(taskId))

    /**
     * Sends travelid; the reply type matches the lookup by task id.
     */
    fun getTravelPlusFormDataByTravelId(travelId: String?): Observable<WWWTravelPlusTask> =
        NetworkManager.onMainThread(api.getTravelPlusFormDataByTravelId(travelId))

    /**
     * Sends projectid and returns the project manager.
     */
    fun getTravelPlusProjectManager(projectId: String?): Observable<WWWTravelPlusProjectManager> =
        NetworkManager.onMainThread(api.getTravelPlusProjectManager(projectId))

    /**
     * A bare POST with no fields; it returns a WWWTravelPlusApprovalInfo.
     */
    fun approveTravelPlusByHodManagerOrProjectManager(): Observable<WWWTravelPlusApprovalInfo> =
        NetworkManager.onMainThread(api.approveTravelPlusByHodManagerOrProjectManager())

    /**
     * A bare POST returning the initial data of the travel-plus form.
     */
    fun getTravelPlusFormInitialData(): Observable<WWWTravelPlusFormInitialDataResponse> =
        NetworkManager.onMainThread(api.getTravelPlusFormInitialData())

    /**
     * Sends travelid; the method name is used as declared.
     */
    fun getTravelPlusQuatation(travelId: String?): Observable<WWWTravelPlusQuotationResponse> =
        NetworkManager.onMainThread(api.getTravelPlusQuatation(travelId))

    /**
     * Returns Response<ResponseBody>, so both the HTTP status and the raw body reach the caller. A
     * failed status is not an onError.
     */
    fun chooseTravelPlusQuatation(travelId: String?, suggestPriceId: String?, reason: String?): Observable<Response<ResponseBody>> =
        NetworkManager.onMainThread(api.chooseTravelPlusQuatation(travelId, suggestPriceId, reason))

    /**
     * json: {"main":[…],"detail":[…]}; submit false saves a draft; deleted: the removed sectors (JSON
     * array). The pair holds whether the HTTP call succeeded and the reply (WWWGenericResponse).
     */
    fun submitTravelPlus(json: String?, submit: Boolean, deleted: String?): Observable<Pair<Boolean, Any?>> =
        NetworkManager.onMainThread(api.submitTravelPlus(json, submit, deleted)
            .map { Pair<Boolean, Any?>(it.isSuccessful, it.body()) })

    // Stock take list and create, travel-plus risk advisory and locations, taxi pay

    fun getStockTakeList(): Observable<ArrayList<WWWStockTake>> = NetworkManager.onMainThread(api.getStockTakeList())

    /** The places a stock take can count (id and name). */
    fun getStockTakeLocations(): Observable<ArrayList<WWWTuple>> = NetworkManager.onMainThread(api.getStockTakeLocations())

    /** checkDate "yyyy-MM-dd"; the reply's data is the new stock take. */
    fun createStockTake(checkDate: String?, rangeId: String?, notes: String?): Observable<WWWGenericMapResponse<WWWStockTake>> =
        NetworkManager.onMainThread(api.createStockTake(checkDate, rangeId, notes))

    /**
     * A bare POST returning a WWWTravelPlusRiskUrl.
     */
    fun getTravelPlusURL(): Observable<WWWTravelPlusRiskUrl> = NetworkManager.onMainThread(api.getTravelPlusURL())

    /** The country, departure-country, medical and security lists of a sector. */
    fun getTravelPlusLocationData(): Observable<WWWTravelPlusLocationData> = NetworkManager.onMainThread(api.getTravelPlusLocationData())

    /**
     * A bare POST returning the taxi declaration to show.
     */
    fun getTaxiDeclaration(): Observable<WWWGetTaxiDeclarationResponse> = NetworkManager.onMainThread(api.getTaxiDeclaration())

    /**
     * Sends registrationno, project and reason. The Response wrapper leaves the status check to
     * the caller.
     */
    fun submitTaxiDeclaration(registrationNo: String?, project: String?, reason: String?): Observable<Response<WWWGenericResponse>> =
        NetworkManager.onMainThread(api.submitTaxiDeclaration(registrationNo, project, reason))

    private interface Api {
        // Sends the three login fields. A null verificationCode leaves verificationcode out of the
        // body.
        @FormUrlEncoded
        @POST(ApiPaths.LOGIN)
        fun login(@Field("account") account: String?, @Field("password") password: String?,
                  @Field("verificationcode") verificationCode: String?): Observable<LoginResponse>

        // Sends account and password under the same field names as login.
        @FormUrlEncoded
        @POST(ApiPaths.RESEND_VERIFICATION_CODE)
        fun resendVerificationCode(@Field("account") account: String?, @Field("password") password: String?): Observable<ResponseBody>

        // appname and os are non-null Strings because the wrapper always passes enum names.
        // version and lang may be null and are then left out.
        @FormUrlEncoded
        @POST(ApiPaths.GET_NEWEST_VERSION)
        fun getNewestVersion(@Field("appname") appName: String, @Field("version") version: String?, @Field("os") os: String,
                             @Field("lang") language: String?): Observable<ZalviriaGetNewestVersionResponse>

        // No @FormUrlEncoded: the method has no @Field, which Retrofit would refuse on a
        // form-encoded method.
        @POST(ApiPaths.TODO_TASK_COUNT)
        fun todoTaskCount(): Observable<WWWCountResponse>

        @POST(ApiPaths.DRAFT_COUNT)
        fun draftCount(): Observable<WWWCountResponse>

        // A single date field, sent as the text the caller gives.
        @FormUrlEncoded
        @POST(ApiPaths.TICKER)
        fun ticker(@Field("date") date: String?): Observable<WWWTickerNotes>

        // A field-less POST, so it carries no @FormUrlEncoded.
        @POST(ApiPaths.GET_HOME)
        fun getHome(): Observable<ZalviriaGetHomeResponse>

        // Sends the permissionid and account fields.
        @FormUrlEncoded
        @POST(ApiPaths.FORM_INITIAL_SETTINGS)
        fun formInitialSettings(@Field("permissionid") permissionId: String?,
                                @Field("account") account: String?): Observable<ArrayList<WWWFormInitialSetting>>

        // Sends the module and jobno fields.
        @FormUrlEncoded
        @POST(ApiPaths.DOWNLOAD_PHOTO_NAMES_FOR_MODULE)
        fun downloadPhotoNamesForModule(@Field("module") module: String?,
                                        @Field("jobno") jobNo: String?): Observable<ArrayList<ZalviriaGetPhotoNameResponse>>

        // Sends the module and photoname fields.
        @FormUrlEncoded
        @POST(ApiPaths.DELETE_PHOTO)
        fun deletePhoto(@Field("module") module: String?, @Field("photoname") photoName: String?): Observable<ZalviriaGetPhotoNameResponse>

        // start and end are Ints sent as decimal text, for example 0 and 19 as "0" and "19".
        @FormUrlEncoded
        @POST(ApiPaths.DOWNLOAD_TO_DO_LIST)
        fun downloadToDoList(@Field("start") start: Int, @Field("end") end: Int): Observable<ZalviriaGetTodoListResponse>

        // Same start and end fields as downloadToDoList, sent to another path.
        @FormUrlEncoded
        @POST(ApiPaths.DOWNLOAD_SUMMARY_DATA)
        fun downloadSummaryData(@Field("start") start: Int, @Field("end") end: Int): Observable<ZalviriaGetTodoListResponse>

        // Sends a single taskid field.
        @FormUrlEncoded
        @POST(ApiPaths.DOWNLOAD_TASK_DETAILS)
        fun downloadTaskDetails(@Field("taskid") taskId: String?): Observable<ArrayList<ZalviriaGetFormDetailsResponse>>

        // Sends a single taskid field.
        @FormUrlEncoded
        @POST(ApiPaths.DOWNLOAD_AUDIT_LOG)
        fun downloadAuditLog(@Field("taskid") taskId: String?): Observable<ZalviriaGetAuditTrailResponse>

        // Sends a single leaveid field.
        @FormUrlEncoded
        @POST(ApiPaths.DOWNLOAD_TRANSACTION_SUMMARY)
        fun downloadTransactionSummary(@Field("leaveid") leaveId: String?): Observable<ZalviriaGetAuditTrailResponse>

        // Sends the submitterid and trxid fields.
        @FormUrlEncoded
        @POST(ApiPaths.DOWNLOAD_LEAVE_TYPE)
        fun downloadLeaveType(@Field("submitterid") submitterId: String?,
                              @Field("trxid") trxId: String?): Observable<ArrayList<ZalviriaGetLeaveTypeResponse>>

        // A field-less POST.
        @POST(ApiPaths.DOWNLOAD_LEAVE_LEFT)
        fun downloadLeaveLeft(): Observable<ArrayList<ZalviriaGetLeftDaysResponse>>

        // Declared as a raw ResponseBody. The wrapper parses it into a JSONObject inside map, so a
        // reply that is not a JSON object makes JSONObject throw, and the Observable ends in
        // onError. istravel goes as "true" or "false".
        @FormUrlEncoded
        @POST(ApiPaths.GET_NUMBER_OF_DAYS)
        fun getNumberOfDays(@Field("startdate") startDate: String?, @Field("startapm") startApm: String?,
                            @Field("enddate") endDate: String?, @Field("endapm") endApm: String?,
                            @Field("istravel") isTravel: Boolean, @Field("leavetypecode") leaveTypeCode: String?): Observable<ResponseBody>

        // Sends the caller's from and to values as the start and end fields.
        @FormUrlEncoded
        @POST(ApiPaths.DOWNLOAD_CANCELLATIONS)
        fun downloadCancellations(@Field("start") start: Int, @Field("end") end: Int): Observable<ZalviriaGetCancellationListResponse>

        // ottype is an Int, sent as "1" or "2".
        @FormUrlEncoded
        @POST(ApiPaths.OTC_NO)
        fun otcNo(@Field("ottype") otType: Int): Observable<ArrayList<ZalviriaGetOTTypeResponse>>

        // Sends a single submitterid field.
        @FormUrlEncoded
        @POST(ApiPaths.OVERTIME_RATE)
        fun overtimeRate(@Field("submitterid") submitterId: String?): Observable<WWWGetOTRates>

        // Sends four text fields, each left out when null.
        @FormUrlEncoded
        @POST(ApiPaths.GET_TIME_DIFF)
        fun getTimeDiff(@Field("startdate") startDate: String?, @Field("enddate") endDate: String?,
                        @Field("starttime") startTime: String?, @Field("endtime") endTime: String?): Observable<WWWHoursResponse>

        // users is the Gson text of the list built in postOvertime; when the list is null, the
        // users field is left out. submit and ottype go as decimal text.
        @FormUrlEncoded
        @POST(ApiPaths.POST_OVERTIME)
        fun postOvertime(@Field("form") form: String?, @Field("submit") submit: Int, @Field("ottype") otType: Int,
                         @Field("otcid") otcid: String?, @Field("users") users: String?,
                         @Field("taskid") taskId: String?): Observable<ZalviriaSubmitTimeTrackResponse>

        // ottype here is an Int, while submitOvertimeWithOvertimeType sends its ottype as a
        // String.
        @FormUrlEncoded
        @POST(ApiPaths.SUBMIT_OT_PERMISSION)
        fun submitOTPermission(@Field("ottype") otType: Int, @Field("form") form: String?): Observable<ZalviriaSubmitTimeTrackResponse>

        // Sends a single otaid field.
        @FormUrlEncoded
        @POST(ApiPaths.GET_OT_DATA_DETAIL)
        fun getOTDataDetail(@Field("otaid") otaid: String?): Observable<ZalviriaGetFormDetailContainerResponse>

        // Sends a single batchid field.
        @FormUrlEncoded
        @POST(ApiPaths.GET_OT_DETAIL)
        fun getOTDetail(@Field("batchid") batchId: String?): Observable<ArrayList<ZalviriaGetOTDetailListResponse>>

        // Sends a single otadid field.
        @FormUrlEncoded
        @POST(ApiPaths.DELETE_OVERTIME_DETAIL)
        fun deleteOvertimeDetail(@Field("otadid") otadid: String?): Observable<ZalviriaProcessTaskResponse>

        // All three fields are Strings passed through unchanged; ids is whatever text the caller
        // builds.
        @FormUrlEncoded
        @POST(ApiPaths.SUBMIT_OVERTIME_WITH_OVERTIME_TYPE)
        fun submitOvertimeWithOvertimeType(@Field("ottype") otType: String?, @Field("batchid") batchId: String?,
                                           @Field("ids") ids: String?): Observable<ZalviriaProcessTaskResponse>

        // A field-less POST.
        @POST(ApiPaths.GET_OT_USERS)
        fun getOTUsers(): Observable<ArrayList<WWWOTUser>>

        // expensetype receives the enum name, or is left out when the wrapper passes null.
        @FormUrlEncoded
        @POST(ApiPaths.DOWNLOAD_EXPENSE_TYPES)
        fun downloadExpenseTypes(@Field("expensetype") expenseType: String?, @Field("submitterid") submitterId: String?,
                                 @Field("trxid") trxId: String?): Observable<ArrayList<ZalviriaGetLeaveTypeResponse>>

        // Sends notspecified and submitterid.
        @FormUrlEncoded
        @POST(ApiPaths.DOWNLOAD_FLEXI_EXPENSE_TYPES)
        fun downloadFlexiExpenseTypes(@Field("notspecified") notSpecified: String?,
                                      @Field("submitterid") submitterId: String?): Observable<ArrayList<ZalviriaGetFlexiPlusExpenseTypeResponse>>

        // A field-less POST.
        @POST(ApiPaths.DOWNLOAD_CURRENCY_TYPES)
        fun downloadCurrencyTypes(): Observable<ArrayList<ZalviriaGetInCurrResponse>>

        // Sends a single submitterid field.
        @FormUrlEncoded
        @POST(ApiPaths.DOWNLOAD_CURRENT_CURRENCY)
        fun downloadCurrentCurrency(@Field("submitterid") submitterId: String?): Observable<WWWCurrStr>

        // Sends a single detailid field.
        @FormUrlEncoded
        @POST(ApiPaths.DOWNLOAD_EXPENSE_DETAIL_FORM_DATA)
        fun downloadExpenseDetailFormData(@Field("detailid") detailId: String?): Observable<ArrayList<ZalviriaGetExpenseDetailFormResponse>>

        // Sends a single id field.
        @FormUrlEncoded
        @POST(ApiPaths.DOWNLOAD_EXPENSE_ITEMS)
        fun downloadExpenseItems(@Field("id") id: String?): Observable<ArrayList<ZalviriaGetExpenseDetailListResponse>>

        // A field-less POST.
        @POST(ApiPaths.DOWNLOAD_BATCH_CLAIM_LIST2)
        fun downloadBatchClaimList2(): Observable<ArrayList<ZalviriaGetBatchClaimListResponse2>>

        // A field-less POST.
        @POST(ApiPaths.GET_UNUSED_CASH_ADVANCE_LIST)
        fun getUnusedCashAdvanceList(): Observable<ArrayList<WWWUnusedCashAdvance>>

        // Sends the userid and expensetype fields.
        @FormUrlEncoded
        @POST(ApiPaths.GET_EXPENSE_BALANCE)
        fun getExpenseBalance(@Field("userid") userId: String?, @Field("expensetype") expenseType: String?): Observable<WWWExpenseBalance>

        // Sends the initiator and typeguid fields.
        @FormUrlEncoded
        @POST(ApiPaths.GET_EXPENSE_BALANCE_PLUS)
        fun getExpenseBalancePlus(@Field("initiator") initiator: String?, @Field("typeguid") typeGuid: String?): Observable<WWWExpenseBalance>

        // @POST has no path, and @Url supplies it per call from ApiPaths.timeTrack. A relative
        // value resolves against the base URL built in connect. page and rows go as decimal text.
        @FormUrlEncoded
        @POST
        fun downloadTimeTrack(@Url path: String, @Field("companyid") companyId: String?, @Field("search") search: String?,
                              @Field("page") page: Int, @Field("rows") rows: Int,
                              @Field("submitterid") submitterId: String?): Observable<ExpenseProjectIDResponse>

        // Also takes its path through @Url. The reply is the same ExpenseProjectIDResponse as
        // downloadTimeTrack; the wrapper keeps only its rows.
        @FormUrlEncoded
        @POST
        fun downloadTimeTrackPUTravel(@Url path: String, @Field("isaddingnew") isAddingNew: Boolean,
                                      @Field("submitterid") submitterId: String?): Observable<ExpenseProjectIDResponse>

        // Sends a single refaccount field.
        @FormUrlEncoded
        @POST(ApiPaths.GET_PAST_BUSINESS_TRIP)
        fun getPastBusinessTrip(@Field("refaccount") refAccount: String?): Observable<ArrayList<ZalviriaGetPastBusinessTripExpenseResponse>>

        // A field-less POST.
        @POST(ApiPaths.DOWNLOAD_BUSINESS_TRIP)
        fun downloadBusinessTrip(): Observable<ArrayList<ZalviriaGetBusinessTripResponse>>

        // Sends a single travelno field.
        @FormUrlEncoded
        @POST(ApiPaths.GET_TRAVEL_EXPENSE_PROJECT_BY_BUSINESS_TRIP)
        fun getTravelExpenseProjectByBusinessTrip(@Field("travelno") travelNo: String?): Observable<WWWTravelExpenseProjectByTrip>

        // Sends a single receiptid field.
        @FormUrlEncoded
        @POST(ApiPaths.GET_TAXI_RECEIPT)
        fun getTaxiReceipt(@Field("receiptid") receiptId: String?): Observable<WWWTaxiRecieptResponse>

        // Sends the submitterid and trxid fields.
        @FormUrlEncoded
        @POST(ApiPaths.DOWNLOAD_BUSINESS_TRAVEL_TYPE)
        fun downloadBusinessTravelType(@Field("submitterid") submitterId: String?,
                                       @Field("trxid") trxId: String?): Observable<ArrayList<ZalviriaGetTravelTypeResponse>>

        // Sends a single submitterid field.
        @FormUrlEncoded
        @POST(ApiPaths.DOWNLOAD_BUSINESS_TRAVEL_BORDER_TYPE)
        fun downloadBusinessTravelBorderType(@Field("submitterid") submitterId: String?): Observable<ArrayList<ZalviriaGetTravelBorderResponse>>

        // Sends the submitterid and trxid fields.
        @FormUrlEncoded
        @POST(ApiPaths.DOWNLOAD_LOCATION_AREA)
        fun downloadLocationArea(@Field("submitterid") submitterId: String?, @Field("trxid") trxId: String?): Observable<ArrayList<LocationArea>>

        // Sends the submitterid and trxid fields.
        @FormUrlEncoded
        @POST(ApiPaths.GET_TRAVEL_CLASS_LIST)
        fun getTravelClassList(@Field("submitterid") submitterId: String?, @Field("trxid") trxId: String?): Observable<ArrayList<WWWTravelClass>>

        // Sends the submitterid and trxid fields.
        @FormUrlEncoded
        @POST(ApiPaths.GET_TRAVEL_TRANSPORTATION)
        fun getTravelTransportation(@Field("submitterid") submitterId: String?,
                                    @Field("trxid") trxId: String?): Observable<ArrayList<WWWTravelTransportation>>

        // start and end go as decimal text; a null search is left out.
        @FormUrlEncoded
        @POST(ApiPaths.DOWNLOAD_DIRECTORY_DATA)
        fun downloadDirectoryData(@Field("start") start: Int, @Field("end") end: Int,
                                  @Field("search") search: String?): Observable<ZalviriaStaffListResponse>

        // staffid, type and qr are all text. An empty qr is still sent, as an empty value, while a
        // null qr is left out.
        @FormUrlEncoded
        @POST(ApiPaths.GET_DIRECTORY_ORGANISATION_DETAIL)
        fun getDirectoryOrganisationDetail(@Field("staffid") staffId: String?, @Field("type") type: String?,
                                           @Field("qr") qr: String?): Observable<ArrayList<Staff>>

        // Sends the staffid and qr fields.
        @FormUrlEncoded
        @POST(ApiPaths.GET_DIRECTORY_PROFILE)
        fun getDirectoryProfile(@Field("staffid") staffId: String?, @Field("qr") qr: String?): Observable<ArrayList<StaffInfo>>

        // A field-less POST whose reply type is shared with getHome.
        @POST(ApiPaths.GET_PROFILE)
        fun getProfile(): Observable<ZalviriaGetHomeResponse>

        // Sends oldpassword and newpassword as form fields.
        @FormUrlEncoded
        @POST(ApiPaths.CHANGE_PASSWORD)
        fun changePassword(@Field("oldpassword") oldPassword: String?,
                           @Field("newpassword") newPassword: String?): Observable<WWWGenericStringResponse>

        // A field-less POST.
        @POST(ApiPaths.GET_LOGIN_DECLARATION)
        fun getLoginDeclaration(): Observable<WWWLoginDeclaration>

        // Sends a single declarationid field.
        @FormUrlEncoded
        @POST(ApiPaths.ACCEPT_LOGIN_DECLARATION)
        fun acceptLoginDeclaration(@Field("declarationid") declarationId: String?): Observable<WWWGenericStringResponse>

        // A field-less POST.
        @POST(ApiPaths.GET_PAYSLIPS)
        fun getPayslips(): Observable<ArrayList<WWWPayslip>>

        // A field-less POST.
        @POST(ApiPaths.GET_RANGE_LIST)
        fun getRangeList(): Observable<WWWLocationResponse>

        // Sends a single packageid field.
        @FormUrlEncoded
        @POST(ApiPaths.GET_NEWEST_TIME_STAMP)
        fun getNewestTimeStamp(@Field("packageid") packageId: String?): Observable<ResponseBody>

        // Sends a single packageid field.
        @FormUrlEncoded
        @POST(ApiPaths.GET_PACKAGE_TASKS)
        fun getPackageTasks(@Field("packageid") packageId: String?): Observable<WWWTasksResponse>

        // Sends a single planid field.
        @FormUrlEncoded
        @POST(ApiPaths.GET_CARE_TASKS)
        fun getCareTasks(@Field("planid") planId: String?): Observable<WWWTasksResponse>

        // Sends a single planid field.
        @FormUrlEncoded
        @POST(ApiPaths.GET_CHECKED_TASKS)
        fun getCheckedTasks(@Field("planid") planId: String?): Observable<WWWTasksResponse>

        // Sends a single recid field.
        @FormUrlEncoded
        @POST(ApiPaths.GET_LOCAL_CHECKED_TASKS)
        fun getLocalCheckedTasks(@Field("recid") recId: String?): Observable<ResponseBody>

        // isam is a Boolean, sent as "true" or "false".
        @FormUrlEncoded
        @POST(ApiPaths.GET_CARE_GLOBAL_CHECKED_TASKS)
        fun getCareGlobalCheckedTasks(@Field("locationid") locationId: String?, @Field("isam") isAm: Boolean): Observable<ArrayList<Task>>

        // task is the Gson text from postCheckTasks, or is left out when the Task was null.
        @FormUrlEncoded
        @POST(ApiPaths.POST_CHECK_TASKS)
        fun postCheckTasks(@Field("planid") planId: String?, @Field("task") task: String?): Observable<ResponseBody>

        // A field-less POST returning a raw body.
        @POST(ApiPaths.GET_CRM_DASHBOARD)
        fun getCrmDashboard(): Observable<ResponseBody>

        // page is declared as a String, so it goes exactly as the caller formats it.
        @FormUrlEncoded
        @POST(ApiPaths.GET_CRM_ACTIVITIES_ME)
        fun getCrmActivitiesMe(@Field("page") page: String?): Observable<WWWCompanyActivityResponse>

        // Sends a single page field, as text.
        @FormUrlEncoded
        @POST(ApiPaths.GET_CRM_ACTIVITIES_TEAM)
        fun getCrmActivitiesTeam(@Field("page") page: String?): Observable<WWWCompanyActivityResponse>

        // Sends the oppoid and activityid fields.
        @FormUrlEncoded
        @POST(ApiPaths.GET_CRM_SALES_HISTORY)
        fun getCrmSalesHistory(@Field("oppoid") oppoId: String?, @Field("activityid") activityId: String?): Observable<WWWCompanyActivityResponse>

        // A field-less POST.
        @POST(ApiPaths.GET_SALE_SATE_OPTIONS)
        fun getSaleSateOptions(): Observable<WWWSaleStageOptionsResponse>

        // A field-less POST.
        @POST(ApiPaths.GET_CRM_TYPES)
        fun getCrmTypes(): Observable<WWWCrmTypesResponse>

        // A field-less POST.
        @POST(ApiPaths.GET_PERSON_IN_CHARGE)
        fun getPersonInCharge(): Observable<WWWCrmPersonInChargeResponse>

        // Sends a single companyid field.
        @FormUrlEncoded
        @POST(ApiPaths.GET_CONTACTS_BY_COMPANY)
        fun getContactsByCompany(@Field("companyid") companyId: String?): Observable<WWWContactInCompanyResponse>

        // Sends a single companyid field.
        @FormUrlEncoded
        @POST(ApiPaths.GET_OPPOS_IN_COMPANY)
        fun getOpposInCompany(@Field("companyid") companyId: String?): Observable<WWWOppoInCompanyResponse>

        // A field-less POST.
        @POST(ApiPaths.GET_OWNER_OPTIONS)
        fun getOwnerOptions(): Observable<WWWGetOwnerOptionsResponse>

        // A field-less POST.
        @POST(ApiPaths.GET_CRM_CURRENCY_OPTION)
        fun getCrmCurrencyOption(): Observable<WWWOpportunityCurrencyResponse>

        // Sends a single code field.
        @FormUrlEncoded
        @POST(ApiPaths.GET_OPPO_TYPE_OPTIONS)
        fun getOppoTypeOptions(@Field("code") code: String?): Observable<WWWGetOppoTypeOptionsResponse>

        // A field-less POST.
        @POST(ApiPaths.GET_LOST_REASON_OPTIONS)
        fun getLostReasonOptions(): Observable<WWWLostReasonOptionResponse>

        // A field-less POST.
        @POST(ApiPaths.GET_CRM_PRODUCT_SELECT)
        fun getCrmProductSelect(): Observable<WWWCrmProductSelectResponse>

        // Sends a single oppoid field.
        @FormUrlEncoded
        @POST(ApiPaths.GET_CRM_OPPO)
        fun getCRMOppo(@Field("oppoid") oppoId: String?): Observable<WWWGetCRMOppoResponse>

        // Sends search, page and rows; the two Ints go as decimal text.
        @FormUrlEncoded
        @POST(ApiPaths.GET_NEW_COMPANIES)
        fun getNewCompanies(@Field("search") search: String?, @Field("page") page: Int,
                            @Field("rows") rows: Int): Observable<WWWCrmCompaniesResponse>

        // Sends a single oppoid field.
        @FormUrlEncoded
        @POST(ApiPaths.GET_OPPO_PRODUCTS)
        fun getOppoProducts(@Field("oppoid") oppoId: String?): Observable<WWWGetOppoProductsResponse>

        // Sends a single prodid field.
        @FormUrlEncoded
        @POST(ApiPaths.DELETE_OPPO_PRODUCT)
        fun deleteOppoProduct(@Field("prodid") prodId: String?): Observable<ResponseBody>

        // Sends a single companyid field.
        @FormUrlEncoded
        @POST(ApiPaths.GET_EDITABLE_OPPORTUNITY)
        fun getEditableOpportunity(@Field("companyid") companyId: String?): Observable<ArrayList<CRMCanEditResponse>>

        // Sends a single oppoid field.
        @FormUrlEncoded
        @POST(ApiPaths.GET_OPPO_OWNERS)
        fun getOppoOwners(@Field("oppoid") oppoId: String?): Observable<ArrayList<CRMOpportunityOwner>>

        // A field-less POST.
        @POST(ApiPaths.GET_SELECTABLE_OPPO_OWNERS)
        fun getSelectableOppoOwners(): Observable<ArrayList<CRMSelectableOpportunityOwner>>

        // The owner list goes as text in the json field, next to oppoid.
        @FormUrlEncoded
        @POST(ApiPaths.POST_EDIT_CRM_OPPORTUNITY_OWNER)
        fun postEditCrmOpportunityOwner(@Field("oppoid") oppoId: String?, @Field("json") json: String?): Observable<ResponseBody>

        // Declared as Response<…> so that a non-2xx status still reaches onNext with its code.
        @FormUrlEncoded
        @POST(ApiPaths.POST_CRM_ACTIVITY)
        fun postCrmActivity(@Field("form") form: String?, @Field("emailform") emailForm: String?): Observable<Response<WWWGenericResponse>>

        // Same form and emailform pair as postCrmActivity, to the opportunity path.
        @FormUrlEncoded
        @POST(ApiPaths.POST_CRM_OPPORTUNITY)
        fun postCrmOpportunity(@Field("form") form: String?, @Field("emailform") emailForm: String?): Observable<Response<WWWGenericResponse>>

        // Sends a single form field.
        @FormUrlEncoded
        @POST(ApiPaths.POST_CRM_CONTACT)
        fun postCrmContact(@Field("form") form: String?): Observable<Response<WWWGenericResponse>>

        // Sends a single form field.
        @FormUrlEncoded
        @POST(ApiPaths.POST_OPPO_PRODUCT)
        fun postOppoProduct(@Field("form") form: String?): Observable<Response<WWWGenericResponse>>

        // A field-less POST.
        @POST(ApiPaths.GET_COMPANY_INDUSTRIES)
        fun getCompanyIndustries(): Observable<WWWCompanyIndustryResponse>

        // A field-less POST.
        @POST(ApiPaths.GET_COMPANY_TYPES)
        fun getCompanyTypes(): Observable<WWWCompanyTypeResponse>

        // A field-less POST.
        @POST(ApiPaths.GET_COMPANY_COUNTRIES)
        fun getCompanyCountries(): Observable<WWWCompanyCountryResponse>

        // Sends a single form field.
        @FormUrlEncoded
        @POST(ApiPaths.POST_CRM_COMPANY)
        fun postCrmCompany(@Field("form") form: String?): Observable<Response<WWWGenericResponse>>

        // Sends the title and summary fields.
        @FormUrlEncoded
        @POST(ApiPaths.ADD_FOLDER)
        fun addFolder(@Field("title") title: String?, @Field("summary") summary: String?): Observable<WWWBaseHubModel>

        // A field-less POST.
        @POST(ApiPaths.GET_FOLDERS)
        fun getFolders(): Observable<ArrayList<WWWFolder>>

        // Sends a single typeid field.
        @FormUrlEncoded
        @POST(ApiPaths.DELETE_FOLDER)
        fun deleteFolder(@Field("typeid") typeId: String?): Observable<WWWBaseHubModel>

        // page is an Int sent as decimal text next to typeid.
        @FormUrlEncoded
        @POST(ApiPaths.GET_DOCUMENT_COVERS)
        fun getDocumentCovers(@Field("typeid") typeId: String?, @Field("page") page: Int): Observable<ArrayList<WWWDocumentCover>>

        // A field-less POST.
        @POST(ApiPaths.GET_TAGS)
        fun getTags(): Observable<ArrayList<WWWTag>>

        // A field-less POST.
        @POST(ApiPaths.GET_LIBRARY_USERS)
        fun getLibraryUsers(): Observable<ArrayList<WWWLibraryUser>>

        // tags, users and attachments are non-null because the wrapper swaps a null list for an
        // empty one, so each field is always sent, at least as "[]". Attachments go as their file
        // names only: two files "a.jpg" and "b.pdf" give ["a.jpg","b.pdf"].
        @FormUrlEncoded
        @POST(ApiPaths.ADD_DOCUMENT)
        fun addDocument(@Field("typeid") typeId: String?, @Field("docid") docId: String?, @Field("title") title: String?,
                        @Field("summary") summary: String?, @Field("tags") tags: String, @Field("users") users: String,
                        @Field("attachments") attachments: String, @Field("nousers") noUsers: Boolean): Observable<WWWBaseHubModel>

        // A field-less POST.
        @POST(ApiPaths.GET_SUPPLY_ITEMS)
        fun getSupplyItems(): Observable<ArrayList<WWWSupplyItem>>

        // A field-less POST.
        @POST(ApiPaths.GET_REQUISITION_CONTACTS)
        fun getRequisitionContacts(): Observable<ArrayList<WWWRequisitionContact>>

        // The caller's name goes out in the contactname field.
        @FormUrlEncoded
        @POST(ApiPaths.ADD_REQUISITION_CONTACT)
        fun addRequisitionContact(@Field("contactname") name: String?, @Field("mobile") mobile: String?,
                                  @Field("location") location: String?): Observable<WWWRequisitionContact>

        // The requisition JSON is sent as given in the json field.
        @FormUrlEncoded
        @POST(ApiPaths.SUBMIT_REQUISITION)
        fun submitRequisition(@Field("json") json: String?): Observable<WWWRequisitionSubmitResponse>

        // Sends a single taskid field.
        @FormUrlEncoded
        @POST(ApiPaths.GET_REQUISITION_TASK_DETAILS)
        fun getRequisitionTaskDetails(@Field("taskid") taskId: String?): Observable<WWWRequisitionTaskDetail>

        // Sends a single recid field.
        @FormUrlEncoded
        @POST(ApiPaths.GET_ITEM_DETAIL_LIST)
        fun getItemDetailList(@Field("recid") recId: String?): Observable<ArrayList<WWWStockTakeItem>>

        // Sends a single recid field.
        @FormUrlEncoded
        @POST(ApiPaths.SET_STOCK_TAKE_COMPLETED)
        fun setStockTakeCompleted(@Field("recid") recId: String?): Observable<WWWGenericMapResponse<Any>>

        // Sends a single recid field.
        @FormUrlEncoded
        @POST(ApiPaths.GET_STOCK_TAKE_DETAIL_INFO)
        fun getStockTakeDetailInfo(@Field("recid") recId: String?): Observable<WWWGenericMapResponse<WWWStockTakeItem>>

        // Sends the barcode and recid fields.
        @FormUrlEncoded
        @POST(ApiPaths.GET_ITEM_DETAIL)
        fun getItemDetail(@Field("barcode") barcode: String?, @Field("recid") recId: String?): Observable<WWWGenericMapResponse<WWWStockTakeItem>>

        // Sends the JSON text in the json field.
        @FormUrlEncoded
        @POST(ApiPaths.POST_STOCK_TAKE_DETAIL)
        fun postStockTakeDetail(@Field("json") json: String?): Observable<WWWGenericMapResponse<Any>>

        // Sends a single taskid field.
        @FormUrlEncoded
        @POST(ApiPaths.GET_TRAVEL_PLUS_FORM_DATA_BY_TASK_ID)
        fun getTravelPlusFormDataByTaskId(@Field("taskid") taskId: String?): Observable<WWWTravelPlusTask>

        // Sends a single travelid field.
        @FormUrlEncoded
        @POST(ApiPaths.GET_TRAVEL_PLUS_FORM_DATA_BY_TRAVEL_ID)
        fun getTravelPlusFormDataByTravelId(@Field("travelid") travelId: String?): Observable<WWWTravelPlusTask>

        // Sends a single projectid field.
        @FormUrlEncoded
        @POST(ApiPaths.GET_TRAVEL_PLUS_PROJECT_MANAGER)
        fun getTravelPlusProjectManager(@Field("projectid") projectId: String?): Observable<WWWTravelPlusProjectManager>

        // A field-less POST.
        @POST(ApiPaths.APPROVE_TRAVEL_PLUS_BY_HOD_MANAGER_OR_PROJECT_MANAGER)
        fun approveTravelPlusByHodManagerOrProjectManager(): Observable<WWWTravelPlusApprovalInfo>

        // A field-less POST.
        @POST(ApiPaths.GET_TRAVEL_PLUS_FORM_INITIAL_DATA)
        fun getTravelPlusFormInitialData(): Observable<WWWTravelPlusFormInitialDataResponse>

        // Sends a single travelid field.
        @FormUrlEncoded
        @POST(ApiPaths.GET_TRAVEL_PLUS_QUATATION)
        fun getTravelPlusQuatation(@Field("travelid") travelId: String?): Observable<WWWTravelPlusQuotationResponse>

        // Sends travelid, suggestpriceid and reason; a null reason is left out.
        @FormUrlEncoded
        @POST(ApiPaths.CHOOSE_TRAVEL_PLUS_QUATATION)
        fun chooseTravelPlusQuatation(@Field("travelid") travelId: String?, @Field("suggestpriceid") suggestPriceId: String?,
                                      @Field("reason") reason: String?): Observable<Response<ResponseBody>>

        // The wrapper maps this Response into a Pair of isSuccessful and body(). A 2xx reply with
        // a body gives (true, the WWWGenericResponse). An error status gives false with a null
        // body. A network failure never reaches map and ends in onError. submit goes as "true" or
        // "false".
        @FormUrlEncoded
        @POST(ApiPaths.SUBMIT_TRAVEL_PLUS)
        fun submitTravelPlus(@Field("json") json: String?, @Field("submit") submit: Boolean,
                             @Field("deleted") deleted: String?): Observable<Response<WWWGenericResponse>>

        // A field-less POST.
        @POST(ApiPaths.GET_STOCK_TAKE_LIST)
        fun getStockTakeList(): Observable<ArrayList<WWWStockTake>>

        // A field-less POST.
        @POST(ApiPaths.GET_STOCK_TAKE_LOCATIONS)
        fun getStockTakeLocations(): Observable<ArrayList<WWWTuple>>

        // Sends checkdate, rangeid and notes; a null notes value is left out.
        @FormUrlEncoded
        @POST(ApiPaths.CREATE_STOCK_TAKE)
        fun createStockTake(@Field("checkdate") checkDate: String?, @Field("rangeid") rangeId: String?,
                            @Field("notes") notes: String?): Observable<WWWGenericMapResponse<WWWStockTake>>

        // A field-less POST.
        @POST(ApiPaths.GET_TRAVEL_PLUS_URL)
        fun getTravelPlusURL(): Observable<WWWTravelPlusRiskUrl>

        // A field-less POST.
        @POST(ApiPaths.GET_TRAVEL_PLUS_LOCATION_DATA)
        fun getTravelPlusLocationData(): Observable<WWWTravelPlusLocationData>

        // A field-less POST.
        @POST(ApiPaths.GET_TAXI_DECLARATION)
        fun getTaxiDeclaration(): Observable<WWWGetTaxiDeclarationResponse>

        // Sends the registrationno, project and reason fields.
        @FormUrlEncoded
        @POST(ApiPaths.SUBMIT_TAXI_DECLARATION)
        fun submitTaxiDeclaration(@Field("registrationno") registrationNo: String?, @Field("project") project: String?,
                                  @Field("reason") reason: String?): Observable<Response<WWWGenericResponse>>
    }
}
