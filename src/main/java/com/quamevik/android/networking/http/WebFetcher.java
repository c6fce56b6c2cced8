/*
 * Performs one HTTP or HTTPS request on Android, either on the calling thread or in an AsyncTask,
 * and hands the response bytes or an error label to a WebFetcherListener. A static factory picks a
 * constructor that builds the URL, adding a query string for GET, and returns null when the URL
 * cannot be built. Callers may then set headers, user agent and timeout before starting.
 * startFetching opens the connection, writes a multipart or raw body for POST, and stores
 * responseCode and responseBytes, which the sync and async paths map to callbacks. A Timer armed
 * at start cancels the async task if no result has arrived within the timeout.
 */
package com.quamevik.android.networking.http;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;

import com.quamevik.android.networking.commons.Constants;
import com.quamevik.android.networking.commons.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.HttpStatus;
import org.apache.http.util.ByteArrayBuffer;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance holds the state of a single request, so two concurrent fetches on one instance
 * would share and overwrite responseCode, responseBytes and the timer.
 */
public class WebFetcher {

    private String customUserAgent;

    /**
     * HTTP status of the last fetch, reset to 0 when a fetch starts and kept when the fetch
     * throws, so a 404 can be told apart from a network failure.
     */
    private int responseCode;

    /**
     * Request body for POST, built by buildPostRequest just before it is written.
     */
    private byte [] postBytes =null;
    /**
     * Body of the last response, or the error stream contents after an HTTP error status; null
     * until a fetch yields bytes.
     */
    private byte [] responseBytes = null;

    private WebFetcherListener listener;
    private int tag;

    /**
     * Multiplied by 1000 for the connect timeout, the read timeout and the watchdog timer, so 60
     * gives 60000 ms for each.
     */
    private int requestTimeoutIntervalInSeconds = 60;
    private boolean isSecureCall;
    private AsyncTask<Void, Void, Integer> asyncFetcherTask;
    private boolean isGetRequest;
    private Context context;

    private Hashtable<String, String> requestParams;
    /**
     * Shared by the completion paths and RemindTask: set when a result was delivered, so the
     * watchdog leaves a finished request alone.
     */
    private boolean listenerCalled = false;
    /**
     * Multipart boundary used both in the Content-Type header and between the form parts.
     */
    private final String BOUNDARY = "----------V2ymHFg03ehbqgZCaKO6jy";

    /**
     * Watchdog run by timeoutTimer on its own thread after the timeout; it cancels the request
     * only if no result was delivered, otherwise it clears the flag.
     */
    public class RemindTask extends TimerTask {
        private RemindTask() {}

        @Override
		public void run() {
            if(!listenerCalled){
                // Only cancels a pending or running async task; a synchronous fetch has no such
                // task to cancel.
                invalidateRequest();
            }else {
                listenerCalled = false;
            }
        }
    }

    /**
     * Created anew by each startTimer call and cancelled by the completion paths that follow it.
     */
    private Timer timeoutTimer;

    private URL requestURL = null;
    private HttpURLConnection connection = null;
    private String requestJson = null;
    private boolean isPostBodyJSON = false;
    /**
     * Extra request headers from addHeaderField; stays null until the first one is added.
     */
    private HashMap<String, String> headersToAdd = null;

    /**
     * Constructor for GET and multipart POST requests; requestParams feed the query string for GET
     * or the form parts for POST.
     */
    private WebFetcher(Context context , WebFetcherListener listener, String urlString, int tag, Hashtable<String, String> requestParams, boolean isGetReq, boolean isSecureReq){
        this.listener = listener;
        this.tag = tag;
        this.isSecureCall = isSecureReq;
        this.isGetRequest = isGetReq;
        this.context = context;
        this.requestParams = requestParams;
        try {

            final String url;
            if(isGetReq == true && requestParams != null){
                url = urlString + "?" + getQueryString();
            } else {
                url = urlString;
            }
            Logger.setSeverityLevel(3);
            Logger.i("URL", "the URL is : "+url);

            if (this.isSecureCall)
            {
                // Only the first occurrence of "http" is replaced, which is the scheme when the URL
                // has one. A URL that already contains "https" anywhere is
                // left as is.
                if(url.indexOf("http") != -1 && url.indexOf("https") == -1){
                    String requestUrl = url.replaceFirst("http", "https");
                    this.requestURL = new URL(requestUrl);
                }else if(url.indexOf("http") == -1){
                    this.requestURL = new URL("https", url, "");
                }else{
                    this.requestURL = new URL(url);
                }
            }
            else
            {
                this.requestURL = new URL(url);
            }

        } catch (Exception e) {
            // Any failure, such as a MalformedURLException, leaves requestURL null, which the
            // factory methods turn into a null return.
            Logger.e(WebFetcher.class.getName(), e);
            this.requestURL = null;
        }
    }

    //Private constructor for JSON POST
    private WebFetcher(Context context , WebFetcherListener listener, String url, int tag, String requestJson, boolean isGetReq, boolean isSecureReq){
        this.listener = listener;
        this.tag = tag;
        this.isSecureCall = isSecureReq;
        this.isGetRequest = isGetReq;
        this.context = context;
        this.requestParams = null;
        this.requestJson = requestJson;
        // Makes buildPostRequest write requestJson raw and writePostBytes skip the multipart
        // Content-Type.
        this.isPostBodyJSON = true;
        try {


            Logger.i("URL", "the URL is : "+url);

            // Same scheme handling as the form constructor: an http URL is upgraded and a bare
            // host gets https.
            if (this.isSecureCall)
            {
                if(url.indexOf("http") != -1 && url.indexOf("https") == -1){
                    String requestUrl = url.replaceFirst("http", "https");
                    this.requestURL = new URL(requestUrl);
                }else if(url.indexOf("http") == -1){
                    this.requestURL = new URL("https", url, "");
                }else{
                    this.requestURL = new URL(url);
                }
            }
            else
            {
                this.requestURL = new URL(url);
            }

        } catch (Exception e) {
            Logger.e(WebFetcher.class.getName(), e);
            this.requestURL = null;
        }
    }

    /**
     *
     *
     * private methods
     */

    private void buildPostRequest(){
        //Post data

        try
        {
        	// Any exception is logged and leaves postBytes unchanged; while it is still null,
        	// writePostBytes writes no body.
        	ByteArrayOutputStream bos = new ByteArrayOutputStream();
           if (this.isPostBodyJSON) {
               if(this.requestJson != null) {
                   // Uses the platform default charset, which is UTF-8 on Android.
                   bos.write(requestJson.getBytes());
               }
           } else {
               String boundaryMessage = getBoundaryMessage(BOUNDARY,
                       this.requestParams);

               bos.write(boundaryMessage.getBytes());

               // Closing delimiter of the multipart body, written after the last part.
               String endMessage = "\r\n"
                       + "------------V2ymHFg03ehbqgZCaKO6jy--" + "\r\n";

               // Round-trips through a String, so the bytes written are the default-charset bytes
               // of endMessage.
               bos.write(new String(endMessage.getBytes(), "UTF-8").getBytes());
           }
        	

            this.postBytes = bos.toByteArray();
            bos.close();

        } catch (Exception e) {

            Logger.e(WebFetcher.class.getName(), e);

        }
    }

    /**
     * Builds the form body as text: a leading CRLF, then for each parameter a CRLF, "--" plus
     * boundary, CRLF, a Content-Disposition line naming the key, a blank line and the raw value.
     * Keys and values are not escaped, and parts follow Hashtable enumeration order.
     */
    private String getBoundaryMessage(String boundary, Hashtable<String, String> params) {
        String CRLF = "\r\n";
        StringBuffer res = new StringBuffer(CRLF.getBytes().length);

        try {
            res.append(new String(CRLF.getBytes(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            Logger.e(WebFetcher.class.getName(), e);
        }

        // A null table yields just the leading CRLF, so the body is that CRLF plus the closing
        // delimiter.
        if(params == null)
            return res.toString();

        Enumeration<String> keys = params.keys();
        while(keys.hasMoreElements())
        {
            String key             = (String)keys.nextElement();
            String encodedKey     = key;
            String encodedValue = (String)params.get(key);
            try
            {               res.append(new String((CRLF + "--" + boundary + CRLF).getBytes(), "UTF-8"));

                String content = "Content-Disposition: form-data; name=\"" + encodedKey + "\"" + CRLF + CRLF;
                res.append(new String(content.getBytes(), "UTF-8"));
                res.append(new String(encodedValue.getBytes(), "UTF-8"));
            }
            catch(UnsupportedEncodingException e)
            {
                Logger.e(WebFetcher.class.getName(), e);
            }
        }
        return res.toString();
    }

    /**
     * Joins URL-encoded key=value pairs with "&" in Hashtable enumeration order, which is not
     * insertion order; returns null for a null table.
     */
    private String getQueryString(){
        if(requestParams == null)
            return null;

        StringBuffer result = new StringBuffer("");

        Enumeration<String> keys = this.requestParams.keys();
        while(keys.hasMoreElements())
        {
            String key             = (String)keys.nextElement();
            String encodedKey     = key;
            String encodedValue = (String)requestParams.get(key);
            try
            {
                encodedKey = URLEncoder.encode(key, "UTF-8");
                encodedValue = URLEncoder.encode(encodedValue, "UTF-8");
            }
            catch(Exception e)
            {
                // On failure, whichever of key or value was not yet encoded is appended raw.
                Logger.e(WebFetcher.class.getName(), e);
            }
            result.append(encodedKey + "=" + encodedValue);
            // Adds the separator only between pairs, so there is no trailing "&".
            if (keys.hasMoreElements())
            {
                result.append("&");
            }
        }
        return result.toString();

    }

    /**
     * Text of the last async failure: the message for an unknown host, or the full stack trace for
     * other exceptions; timeouts leave it unchanged.
     */
    String errorMessage = "";
    private static String getStackTrace(final Throwable throwable) {
        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        return sw.getBuffer().toString();
    }
    
    /**
     * Builds a fresh AsyncTask for each asynchronous start, since an AsyncTask instance can run
     * only once.
     */
    private AsyncTask<Void, Void, Integer> getTask(){

        AsyncTask<Void, Void, Integer> asyTask = new AsyncTask<Void, Void, Integer>() {

            @Override
            public void onCancelled(){
                super.onCancelled();
                timeoutTimer.cancel();
                if(listener!= null){
                    listener.onCancel(WebFetcher.this);
                }
            }

            @Override
            public Integer doInBackground(Void... params) {

                int statusCode = 0;
                try {
                    startFetching();
                } catch (SocketTimeoutException ex) {
                    Logger.e(WebFetcher.class.getName(), ex);
                    statusCode = 0;
                    return statusCode;
                } catch (UnknownHostException ex) {
                	errorMessage = ex.getMessage();
                    Logger.e(WebFetcher.class.getName(), ex);
                    statusCode = 1;
                    return statusCode;
                }  catch (IOException ex) {
                    errorMessage = getStackTrace(ex);
                    Logger.e(WebFetcher.class.getName(), ex);
                    // Example: a 404 makes getInputStream throw after responseCode was read, so
                    // the task returns 404 rather than 4.
                    statusCode = responseCode >= 400 ? responseCode : 4;
                    return statusCode;
                } catch (Exception ex) {

                	errorMessage = getStackTrace(ex);
                    Logger.e(WebFetcher.class.getName(), ex);
                    statusCode = 4;
                    return statusCode;
                }

                // A success status other than 200, such as 201 or 204, takes the else branch and
                // is later reported through onError with that number.
                if(responseCode == 200)
                    statusCode = 5;
                else
                    statusCode = responseCode;

                return statusCode;
            }

            @Override
            public void onPostExecute(Integer result) {

                listenerCalled = true;

                timeoutTimer.cancel();

                if(result == 0){
                    if(listener != null){
                        listener.onError(WebFetcher.this, Constants.StatusType.kResponseFailure, "SOCKET_TIMEOUT_EXCEPTION", responseBytes);
                    }
                }else if(result == 1){
                    if(listener != null){
                        listener.onError(WebFetcher.this, Constants.StatusType.kResponseFailure, "UNKNOWN_HOST_EXCEPTION", responseBytes);
                    }
                }else if(result == 2){
                    if(listener != null){
                        listener.onError(WebFetcher.this, Constants.StatusType.kResponseFailure, "CLIENT_PROTOCOL_EXCEPTION", responseBytes);
                    }
                }else if(result == 3){
                    if(listener != null){
                        listener.onError(WebFetcher.this, Constants.StatusType.kResponseFailure, "INTERNET_NOT_AVAILABLE_ERROR", responseBytes);
                    }
                }else if(result == 4){
                    if(listener != null){
                        listener.onError(WebFetcher.this, Constants.StatusType.kResponseFailure, "UN_EXPECTED_ERROR", responseBytes);
                    }
                }else if(result == 5){
                    if(listener != null){
                        listener.onSuccess(WebFetcher.this, responseBytes);
                    }
                }else{
                    // unknown status code
                    if(listener != null){
                        // Any other status, such as 404 or 201, is passed as its decimal text.
                        listener.onError(WebFetcher.this, Constants.StatusType.kResponseFailure, String.valueOf(WebFetcher.this.responseCode), responseBytes);
                    }
                }
            }
        };
        return asyTask;
    }

    /**
     * Needs a non-null context and the network-state permission that getActiveNetworkInfo
     * requires; also true while a connection is still being set up.
     */
    private boolean isConnectedToInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Runs the request on the calling thread. On success responseBytes holds the body; on failure
     * it holds the error stream contents, possibly empty, and the exception is rethrown so callers
     * can map its type.
     */
    private void startFetching() throws Exception {

        try{
            // Cleared so a failure before the status is read does not leave the previous fetch's
            // status.
            responseCode = 0;

            // Local array shadows the field; the field is updated only after the read completes.
            byte[] responseBytes = null;

            if(this.requestURL != null)
            {
                if (this.isSecureCall)
                {
                    connection = (HttpsURLConnection)requestURL.openConnection();
                }
                else{
                    connection = (HttpURLConnection)requestURL.openConnection();
                }

                // Timeouts and headers must be set before connect or getOutputStream, after which
                // the connection no longer accepts them.
                connection.setConnectTimeout(requestTimeoutIntervalInSeconds * 1000);

                //Set response timeout
                connection.setReadTimeout(requestTimeoutIntervalInSeconds * 1000);

                // custom headers
                if (headersToAdd != null) {
                    for (String key : headersToAdd.keySet()) {
                        String headerValue = headersToAdd.get(key);
                        if (key != null && headerValue != null) {
                            // addRequestProperty appends rather than replaces, so a key also set
                            // elsewhere, such as User-Agent, can carry more than one value.
                            connection.addRequestProperty(key, headerValue);
                        }
                    }
                }

                if (customUserAgent != null)
                {
                    connection.addRequestProperty("User-Agent", customUserAgent);
                }

                if(isGetRequest == true){
                    // execute get request
                    connection.connect();
                } else {
                    // execute post request
                    buildPostRequest();
                    // writePostBytes opens the output stream, which connects implicitly, so no
                    // connect call is needed here.
                    writePostBytes(connection);
                }
                // Read before getInputStream, so responseCode is set even when getInputStream then
                // throws for a 4xx or 5xx status.
                responseCode = connection.getResponseCode();

                //receiving the rest of data
                InputStream is = connection.getInputStream();

                int ch;
                ByteArrayBuffer baf = new ByteArrayBuffer(1000);

                // Reads one byte at a time into a buffer that grows past its initial 1000 bytes as
                // needed.
                while ((ch = is.read()) != -1) {
                    baf.append((byte)ch);
                }
                responseBytes = baf.toByteArray();

            }

            if (responseBytes != null)
            {
                this.responseBytes = responseBytes;
            }
            else
            {
                // Only reached when requestURL is null, since a completed read always yields an
                // array, possibly empty.
                throw new Exception();
            }
        }catch (Exception e)
        {
            // The error stream holds the server's error body after an HTTP error status.
            InputStream is = connection.getErrorStream();
            ByteArrayBuffer baf = new ByteArrayBuffer(1000);
            int ch;
            byte[] responseBytes = null;

            if(is != null) {
                while ((ch = is.read()) != -1) {
                    baf.append((byte) ch);
                }
            }
            else if("Received authentication challenge is null".equalsIgnoreCase(e.getMessage())){
                responseCode = HttpStatus.SC_UNAUTHORIZED;
            }

            // toByteArray returns an empty array when nothing was read, so the field is always
            // overwritten below.
            responseBytes = baf.toByteArray();

            if (responseBytes != null)
            {
                this.responseBytes = responseBytes;
            }

            Logger.e(WebFetcher.class.getName(), e);
            // Rethrown unchanged so the caller's catch blocks can tell timeouts and unknown hosts
            // apart.
            throw e;
        }
    }

    /**
     * Arms the watchdog; it reads the timeout at this moment, so setTimeout must come first.
     */
    private void startTimer(){
        timeoutTimer = new Timer();
        timeoutTimer.schedule(new RemindTask(), requestTimeoutIntervalInSeconds * 1000);
    }

    /**
     * Sends postBytes as the body; with a null postBytes nothing is written and the later
     * getResponseCode call makes the connection.
     */
    private void writePostBytes(URLConnection connection) throws Exception
    {
        if(this.postBytes != null)
        {
            try
            {
                if (!this.isPostBodyJSON) {
                    // JSON and XML bodies get no Content-Type here; one can be supplied through
                    // addHeaderField.
                    connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
                }

                // setDoOutput(true) makes HttpURLConnection use POST, since its default method is
                // GET.
                connection.setDoOutput(true);
                OutputStream os = connection.getOutputStream();

                os.write(postBytes);
                os.flush();
                os.close();
            }
            catch (MalformedURLException e)
            {
                Logger.e(WebFetcher.class.getName(), e);
                throw e;
            }
            catch (IOException e)
            {
                Logger.e(WebFetcher.class.getName(), e);
                throw e;
            }
        }
    }

    /**
     *
     *
     * public methods
     */

    /**
     * Adds given headers to web request
     */
    public void addHeaderField(String key, String value) {
        // A later call with the same key replaces the earlier value; null keys or values are
        // stored but skipped when the request is sent.
        if (this.headersToAdd == null) {
            this.headersToAdd = new HashMap<String, String>();
        }
        this.headersToAdd.put(key, value);
    }

    /**
     * Get custom User-Agent header value
     * @return userAgent or null if not set
     */
    public String getCustomUserAgent()
    {
        return this.customUserAgent;
    }

    public int getTag(){
        return tag;
    }
    /**
     * @return   timeout of web-request
     */
    public int getTimeout(){
        return this.requestTimeoutIntervalInSeconds;
    }

    /**
     *
     * @return URL of web-request
     */
    public URL getUrl(){
        return this.requestURL;
    }

    /**
     * Invalidates(cancels) this request
     */
    public void invalidateRequest(){
        // cancel(true) also interrupts the worker thread, and AsyncTask then calls onCancelled
        // instead of onPostExecute.
        if(asyncFetcherTask != null && (asyncFetcherTask.getStatus() == AsyncTask.Status.RUNNING || asyncFetcherTask.getStatus() == AsyncTask.Status.PENDING) ){
            asyncFetcherTask.cancel(true);
        }
    }

    /**
     * If custom User-Agent defines in this fetcher, then return this to default value
     * Otherwise, don't do anything
     *
     */
    public void removeCustomUserAgent()
    {
        // With no custom value, no User-Agent header is added and the connection's default
        // applies.
        this.customUserAgent = null;
    }

    /**
     * Returns response code of already executed request
     * @return response code
     */
    public int responseCode(){
        // Returns 0 when the last fetch failed before a status was read, for example on a timeout
        // or unknown host.
        return responseCode;
    }

    /**
     * If user specified custom User-Agent string, then customUserAgent will be used for each request.
     * The User-Agent is a string built by pattern: 'applicationPackage appVersion/Android SYSTEM_VERSION/SYSTEM_MODEL'.
     * <br><br>
     * <strong>Example for Android 4.3.1, Nexus 5:</strong><br>
     * <strong>customApplicationName</strong> is set.
     * <br>'customApplicationName 1.0/Android 4.3.1/Nexus 5'
     * <br><br>
     * <strong>customApplicationName</strong> is not set. /Android package name is returned/
     * <br>'com.example.app 1.0/Android 4.3.1/Nexus 5'
     * @param aCustomApplicationName - custom application name or null.
     */
    public void setAutoUserAgent(String aCustomApplicationName)
    {
        // A null context, or a package name the PackageManager cannot find, leaves the current
        // user agent unchanged.
        if (null != context)
        {
            try
            {
                String applicationVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                String customUserAgent = aCustomApplicationName != null ? aCustomApplicationName : context.getPackageName();
                setCustomUserAgent(customUserAgent, applicationVersion, Build.VERSION.RELEASE, Build.MODEL);
            }
            catch (PackageManager.NameNotFoundException aE)
            {
                aE.printStackTrace();
            }
        }
    }

    /**
     * Sets custom user-agent of the fetcher, built by pattern: 'applicationPackage appVersion/Android SYSTEM_VERSION/SYSTEM_MODEL'.
     */

    public void setCustomUserAgent(String applicationPackage, String appVersion, String systemVersion, String systemModel)
    {
        // Example: ("com.example.app", "1.0", "9", "ModelX") gives "com.example.app 1.0/Android
        // 9/ModelX".
        customUserAgent = String.format("%s %s/Android %s/%s", applicationPackage, appVersion, systemVersion, systemModel);
    }

    /**
     * Updates custom tag. Allows to identify fetcher in set tag in fetcher callback.
     * @param newTag
     */
    public void setTag(int newTag){
        tag = newTag;
    }

    /**
     * Updates timeout of the web-request.
     * @param seconds
     */
    public void setTimeout(int seconds){
        // Takes effect only for fetches started afterwards, because the timer and the connection
        // read it at start.
        requestTimeoutIntervalInSeconds = seconds;
    }

    /**
     * Updates URL of the web-request.
     * @param url
     */
    public void setUrl(URL url){
        // Replaces the URL built by the constructor; no scheme adjustment or query string is
        // applied to it.
        requestURL = url;
    }

    /**
     * Sends web-request synchronously and parse response and sends result as JSONObject.
     * @return returns JSONObject if response body content is parsable. If the request fails or the response isn't valid JSON returns null.
     */
    public JSONObject startDirectFetchingJSONObject(){

        // Runs on the calling thread with no connectivity check, no watchdog timer and no listener
        // callbacks.
        JSONObject jObject = null;

        try{
            startFetching();

            // Decodes with the platform default charset; a non-JSON body or any fetch failure
            // gives null.
            String responseString = new String(responseBytes);
            jObject = new JSONObject(responseString);

        }catch (JSONException jsonExp){
            jObject = null;
        }catch (Exception exp){
            jObject = null;
        }

        return jObject;
    }

    /**
     * Start Asynchronously Fetching request.
     */
    public void startFetchingAsynchronously(){

        // Reports through onError without starting the timer, so no onCancel or timeout follows.
        if(!isConnectedToInternet()){
            if(listener != null){
                listener.onError(WebFetcher.this, Constants.StatusType.kResponseFailure, "INTERNET_NOT_AVAILABLE_ERROR", responseBytes);
            }
            return;
        }

        startTimer();

        // A new task each time, so the fetcher can be started again after a previous run finished.
        asyncFetcherTask = getTask();
        asyncFetcherTask.execute();
    }

    /**
     * Start synchronously Fetching request.
     * Response bytes are returned only when no listener is set.
     */
    public byte[] startFetchingSynchronously() {

        // Blocks the calling thread for the whole request; Android rejects network use on the main
        // thread, which would surface here as UN_EXPECTED_ERROR.
        if(!isConnectedToInternet()){
            if(listener != null){
                listener.onError(WebFetcher.this, Constants.StatusType.kResponseFailure, "INTERNET_NOT_AVAILABLE_ERROR", responseBytes);
            }
            return null;
        }

        startTimer();
        try {
            startFetching();
            listenerCalled = true;
            timeoutTimer.cancel();
            if(listener != null){
                listener.onSuccess(WebFetcher.this, responseBytes);
            }else{
                // Bytes are returned only on success with no listener; every other path returns
                // null.
                return responseBytes;
            }
        } catch (SocketTimeoutException ex) {
            Logger.e(WebFetcher.class.getName(), ex);
            listenerCalled = true;
            timeoutTimer.cancel();
            if(listener != null){
                listener.onError(WebFetcher.this, Constants.StatusType.kResponseFailure, "SOCKET_TIMEOUT_EXCEPTION", responseBytes);
            }
        } catch (UnknownHostException ex){
            Logger.e(WebFetcher.class.getName(), ex);
            listenerCalled = true;
            timeoutTimer.cancel();
            if(listener != null){
                listener.onError(WebFetcher.this, Constants.StatusType.kResponseFailure, "UNKNOWN_HOST_EXCEPTION", responseBytes);
            }
        }catch (IOException ex){
            Logger.e(WebFetcher.class.getName(), ex);
            listenerCalled = true;
            timeoutTimer.cancel();
            if(listener != null){
                // An IOException with an HTTP error status is reported as that status. Any other
                // IOException besides a timeout or unknown host is reported as
                // INTERNET_NOT_AVAILABLE_ERROR here, whereas the async path reports
                // UN_EXPECTED_ERROR.
                listener.onError(WebFetcher.this, Constants.StatusType.kResponseFailure, responseCode >= 400 ? String.valueOf(responseCode) : "INTERNET_NOT_AVAILABLE_ERROR", responseBytes);
            }
        }catch (Exception ex){
            Logger.e(WebFetcher.class.getName(), ex);
            timeoutTimer.cancel();
            listenerCalled = true;
            if(listener != null){
                listener.onError(WebFetcher.this, Constants.StatusType.kResponseFailure, "UN_EXPECTED_ERROR", responseBytes);
            }
        }
        return null;
    }

    /**
     *
     *
     * public static methods
     */

    public static WebFetcher webFetcherGetRequest(Context context, WebFetcherListener listener, String urlString,  Hashtable<String, String> requestParams, int tag, boolean isSecureCall)
    {
        // Returns null when the URL could not be built, so callers must check before starting.
        WebFetcher fetcher = new WebFetcher(context, listener, urlString, tag, requestParams, true, isSecureCall);

        if(fetcher.requestURL == null)
            return null;
        else
            return fetcher;
    }

    public static WebFetcher webFetcherPostRequest(Context context, WebFetcherListener listener, String urlString, int tag, Hashtable<String, String> requestParams, boolean isSecureCall)
    {
        // Form parameters are sent as multipart/form-data, not URL-encoded.
        WebFetcher fetcher = new WebFetcher(context, listener, urlString, tag, requestParams, false, isSecureCall);

        if(fetcher.requestURL == null)
            return null;
        else
            return fetcher;
    }

    public static WebFetcher webFetcherXMLPostRequest(Context context, WebFetcherListener listener, String urlString, int tag, String requestXML, boolean isSecureCall)
    {
        // Uses the string-body constructor, so the XML is sent raw like a JSON body, with no
        // Content-Type set here.
        WebFetcher fetcher = new WebFetcher(context, listener, urlString, tag, requestXML, false, isSecureCall);

        if(fetcher.requestURL == null)
            return null;
        else
            return fetcher;
    }

    public static WebFetcher webFetcherJsonPostRequest(Context context, WebFetcherListener listener, String urlString, int tag, String requestJson, boolean isSecureCall)
    {
        WebFetcher fetcher = new WebFetcher(context, listener, urlString, tag, requestJson, false, isSecureCall);

        if(fetcher.requestURL == null)
            return null;
        else
            return fetcher;
    }

}
