/*
 * Builds one OkHttp client and one Retrofit instance per configuration and exposes the server
 * calls as Observables or as raw Calls. Each request first passes the interceptor that appends the
 * standard parameters, read from the configuration when the request is sent, so setAccount and
 * setLoginToken change the requests sent after them; TokenErrorInterceptor then sees the request
 * with those parameters. Observable calls subscribe on the io scheduler and deliver on the main
 * thread through onMainThread, while the punch-card Calls leave execution to the caller, and their
 * enqueue callbacks run on the main looper.
 */
package com.zalviria.networklib;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;
import com.zalviria.networklib.enums.RepairAction;
import com.zalviria.networklib.models.LoginResponse;
import com.zalviria.networklib.models.NetworkManagerConfiguration;
import com.zalviria.networklib.models.PunchCardUploadResponse;
import com.zalviria.networklib.models.Repair;
import com.zalviria.networklib.models.RepairDetails;
import com.zalviria.networklib.models.UnassignedRepairDetails;
import com.zalviria.networklib.models.WWWRepairFixBaseInfoResponse;
import com.zalviria.networklib.models.WWWRepairHistory;
import com.zalviria.networklib.models.WWWUserListItem;
import com.zalviria.networklib.models.ZalviriaGetNewestVersionResponse;
import com.zalviria.networklib.util.TokenErrorInterceptor;

import java.util.ArrayList;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The Retrofit 2 + RxJava 1 client of the punch-card and repair modules, configured from a
 * NetworkManagerConfiguration. Every call is a POST to one of the ApiPaths under the base URL,
 * with the standard parameters of WebService (Account, Deviceno, Language, guid, AppID, token)
 * appended to its query. A token-error reply becomes HTTP 401 (TokenErrorInterceptor).
 */
public class NetworkManager {

    /** Where TokenErrorInterceptor posts an Http401Event; the app's client (ZalviriaWebService) listens on it. */
    public static final Bus BUS = new Bus(ThreadEnforcer.ANY);

    /**
     * The same mutable object is read by the interceptor on every request and returned by
     * getConfiguration, so a change made through either path affects requests sent afterwards.
     */
    private final NetworkManagerConfiguration configuration;
    /**
     * Kept so create can build further API interfaces that share this client, its interceptors and
     * converters.
     */
    private final Retrofit retrofit;
    private final Api api;

    public NetworkManager(NetworkManagerConfiguration configuration) {
        this.configuration = configuration;
        // Application interceptors run in the order added, so the standard parameters are on the
        // URL before TokenErrorInterceptor sees the request.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(withStandardParameters(chain.request())))
                .addInterceptor(new TokenErrorInterceptor(BUS))
                .build();
        // Retrofit rejects a base URL that does not end in "/", so the configured URL must end in
        // one for the relative ApiPaths to resolve.
        retrofit = new Retrofit.Builder()
                .baseUrl(configuration.getBaseUrl())
                .client(client)
                // enqueued calls answer on the main thread, as retrofit does on a device
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
        // The proxy is created once; each Api method's annotations are read on its first use.
        api = retrofit.create(Api.class);
    }

    /** A client of another Retrofit API interface over this manager's connection and parameters. */
    public <T> T create(Class<T> service) {
        // The returned client posts through the same interceptors, so it gets the standard
        // parameters and token handling too.
        return retrofit.create(service);
    }

    /** Results arrive on the main thread, as the callers update views in them. */
    public static <T> Observable<T> onMainThread(Observable<T> observable) {
        // Only the delivery thread changes; the request still runs on the io scheduler chosen by
        // the call adapter.
        return observable.observeOn(AndroidSchedulers.mainThread());
    }

    private Request withStandardParameters(Request request) {
        // Parameters are appended after the path's own query, e.g. LOGIN becomes
        // ...zalviria.ashx?req=login&Account=...&Deviceno=..., and guid is a fresh random UUID for
        // every request.
        HttpUrl.Builder url = request.url().newBuilder()
                .addQueryParameter("Account", configuration.getAccount())
                .addQueryParameter("Deviceno", configuration.getDeviceNo())
                .addQueryParameter("Language", configuration.getLanguage())
                .addQueryParameter("guid", UUID.randomUUID().toString())
                .addQueryParameter("AppID", configuration.getAppId());
        // The token parameter is left out entirely while no token is set, as before login.
        if (configuration.getToken() != null) {
            url.addQueryParameter("token", configuration.getToken());
        }
        // Only the URL changes; method, headers and form body of the original request are kept.
        return request.newBuilder().url(url.build()).build();
    }

    public NetworkManagerConfiguration getConfiguration() {
        return configuration;
    }

    public String getBaseUrl() {
        return configuration.getBaseUrl();
    }

    /**
     * Changes the shared configuration, so the next request carries the new Account.
     */
    public void setAccount(String account) {
        configuration.setAccount(account);
    }

    /**
     * Stores the token used by every later request; before it is set the interceptor sends no
     * token parameter.
     */
    public void setLoginToken(String token) {
        configuration.setToken(token);
    }

    public Observable<LoginResponse> login(String account, String password, String verificationCode) {
        return onMainThread(api.login(account, password, verificationCode));
    }

    public Observable<ZalviriaGetNewestVersionResponse> getNewestVersion(WebService.AppName appName, String version,
                                                                        WebService.Os os, String language) {
        // The enums are sent by their constant names, so renaming a constant changes the value the
        // server receives.
        return onMainThread(api.getNewestVersion(appName.name(), version, os.name(), language));
    }

    /**
     * Punch-card calls return an unwrapped Call; the caller chooses execute or enqueue, and
     * enqueue callbacks arrive on the main thread through the callback executor.
     */
    public Call<ResponseBody> getSettings() {
        return api.getSettings();
    }

    public Call<ResponseBody> getLocations() {
        return api.getLocations();
    }

    /**
     * guid is sent as scanguid, apart from the random guid the interceptor adds to the query.
     */
    public Call<PunchCardUploadResponse> uploadBarcode(String staffId, String qrCode, String picData, String guid) {
        return api.uploadBarcode(staffId, qrCode, picData, guid);
    }

    public Observable<ArrayList<RepairDetails>> getWorkOrder() {
        return onMainThread(api.getWorkOrder());
    }

    public Observable<ArrayList<WWWRepairHistory>> getFixHistory(String repairDetailId) {
        return onMainThread(api.getFixHistory(repairDetailId));
    }

    public Observable<ResponseBody> getUrgency() {
        return onMainThread(api.getUrgency());
    }

    public Observable<ResponseBody> getRepairAsset(String repairTypeId, String locationId) {
        return onMainThread(api.getRepairAsset(repairTypeId, locationId));
    }

    public Observable<ResponseBody> getRepairFormWithAsset(String assetId) {
        return onMainThread(api.getRepairFormWithAsset(assetId));
    }

    public Observable<WWWRepairFixBaseInfoResponse> getRepairFixBaseInfo(String repairTypeId) {
        return onMainThread(api.getRepairFixBaseInfo(repairTypeId));
    }

    /** solution is the picked solution (fixed / not fixed), null for bid and check-in. */
    public Observable<ResponseBody> postRepairLog(RepairDetails details, Repair solution, String username,
                                                  RepairAction action, String remarks) {
        // A null solution gives a null solutionid field, which Retrofit leaves out of the form
        // body.
        return onMainThread(api.postRepairLog(details.getRepairdetailid(), details.getPrc_taskid(),
                solution == null ? null : solution.getCode(), username, action.getAction(), remarks));
    }

    public Observable<ResponseBody> postRepairReplace(RepairDetails details, String username, String assetCode,
                                                      String locationId) {
        // Always sends the RepairReplace action, to the same path as postRepairLog, with the new
        // asset and location instead of a solution.
        return onMainThread(api.postRepairReplace(details.getRepairdetailid(), details.getPrc_taskid(), username,
                RepairAction.RepairReplace.getAction(), assetCode, locationId));
    }

    /** formData is the "key=value;" text of the repair form. */
    public Observable<Response<ResponseBody>> postRepairDetails(String formData) {
        // Wrapped in Response so the caller can read the HTTP status; a non-2xx reply arrives as a
        // Response rather than as an error in the Observable.
        return onMainThread(api.postRepairDetails(formData));
    }

    public Observable<ArrayList<UnassignedRepairDetails>> getUnassignedWorkOrder() {
        return onMainThread(api.getUnassignedWorkOrder());
    }

    public Observable<ArrayList<WWWUserListItem>> getAssignWorkUsers() {
        return onMainThread(api.getAssignWorkUsers());
    }

    /** userIds: the workers' user ids, comma-separated. */
    public Observable<ResponseBody> postAssignWork(RepairDetails details, String username, String userIds) {
        // details supplies both the repair detail id and its task id, as in the other repair
        // posts.
        return onMainThread(api.postAssignWork(details.getRepairdetailid(), details.getPrc_taskid(), username, userIds));
    }

    interface Api {
        @FormUrlEncoded
        @POST(ApiPaths.LOGIN)
        Observable<LoginResponse> login(@Field("account") String account, @Field("password") String password,
                                        @Field("verificationcode") String verificationCode);

        @FormUrlEncoded
        @POST(ApiPaths.GET_NEWEST_VERSION)
        Observable<ZalviriaGetNewestVersionResponse> getNewestVersion(@Field("appname") String appName,
                @Field("version") String version, @Field("os") String os, @Field("lang") String language);

        /**
         * The body comes back unparsed, and the caller reads it.
         */
        @POST(ApiPaths.PUNCH_CARD_SETTINGS)
        Call<ResponseBody> getSettings();

        @POST(ApiPaths.PUNCH_CARD_LOCATIONS)
        Call<ResponseBody> getLocations();

        @FormUrlEncoded
        @POST(ApiPaths.PUNCH_CARD_UPLOAD)
        Call<PunchCardUploadResponse> uploadBarcode(@Field("staffid") String staffId, @Field("qrcode") String qrCode,
                @Field("picdata") String picData, @Field("scanguid") String guid);

        @POST(ApiPaths.REPAIR_WORK_ORDERS)
        Observable<ArrayList<RepairDetails>> getWorkOrder();

        @FormUrlEncoded
        @POST(ApiPaths.REPAIR_FIX_HISTORY)
        Observable<ArrayList<WWWRepairHistory>> getFixHistory(@Field("repairdetailid") String repairDetailId);

        @POST(ApiPaths.REPAIR_URGENCY)
        Observable<ResponseBody> getUrgency();

        @FormUrlEncoded
        @POST(ApiPaths.REPAIR_ASSETS)
        Observable<ResponseBody> getRepairAsset(@Field("repairtypeid") String repairTypeId,
                                                @Field("locationid") String locationId);

        @FormUrlEncoded
        @POST(ApiPaths.REPAIR_FORM_WITH_ASSET)
        Observable<ResponseBody> getRepairFormWithAsset(@Field("assetid") String assetId);

        @FormUrlEncoded
        @POST(ApiPaths.REPAIR_FIX_BASE_INFO)
        Observable<WWWRepairFixBaseInfoResponse> getRepairFixBaseInfo(@Field("repairtypeid") String repairTypeId);

        /**
         * postRepairLog and postRepairReplace share REPAIR_LOG; the action field decides how the
         * server treats the post.
         */
        @FormUrlEncoded
        @POST(ApiPaths.REPAIR_LOG)
        Observable<ResponseBody> postRepairLog(@Field("repairdetailid") String repairDetailId,
                @Field("taskid") String taskId, @Field("solutionid") String solutionId,
                @Field("username") String username, @Field("action") String action, @Field("remarks") String remarks);

        @FormUrlEncoded
        @POST(ApiPaths.REPAIR_LOG)
        Observable<ResponseBody> postRepairReplace(@Field("repairdetailid") String repairDetailId,
                @Field("taskid") String taskId, @Field("username") String username, @Field("action") String action,
                @Field("assetid") String assetCode, @Field("locationid") String locationId);

        @POST(ApiPaths.REPAIR_UNASSIGNED_WORK_ORDERS)
        Observable<ArrayList<UnassignedRepairDetails>> getUnassignedWorkOrder();

        @POST(ApiPaths.REPAIR_ASSIGN_USERS)
        Observable<ArrayList<WWWUserListItem>> getAssignWorkUsers();

        @FormUrlEncoded
        @POST(ApiPaths.REPAIR_ASSIGN)
        Observable<ResponseBody> postAssignWork(@Field("repairdetailid") String repairDetailId, @Field("taskid") String taskId,
                @Field("username") String username, @Field("userids") String userIds);

        /**
         * The whole repair form goes in one formdata field as its "key=value;" text.
         */
        @FormUrlEncoded
        @POST(ApiPaths.REPAIR_SUBMIT)
        Observable<Response<ResponseBody>> postRepairDetails(@Field("formdata") String formData);
    }
}
