/*
 * Uploads one stored punch card: execute reads the picture and QR data for the item's guid from
 * the main or backlog database, checks connectivity, and sends them through the shared
 * NetworkManager with Retrofit. Outcomes go to the caller's Callback, either onSuccess with the
 * Retrofit response or onFailure with a ScanUploadError and a message. The executing flag is set
 * when execute starts and cleared when the network call completes.
 */
package com.zalviria.modulepunchcard.queue;

import android.content.Context;

import com.zalviria.modulepunchcard.database.model.PunchCardItem;
import com.zalviria.modulepunchcard.network.PunchcardNetworkManager;
import com.zalviria.networklib.models.PunchCardUploadResponse;
import com.zalviria.networklib.util.NetworkUtil;

import retrofit2.Call;
import retrofit2.Response;

public class ScanUploadTask implements MyTask<ScanUploadTask.Callback> {
    Context context;
    private boolean executing;
    private PunchCardItem item;
    /**
     * Chooses DatabaseBackLogHelper over DatabaseHelper for both data lookups.
     */
    private boolean isFromBacklog;

    public ScanUploadTask(Context context, PunchCardItem item, boolean isFromBacklog) {
        setItem(item);
        this.context = context;
        this.isFromBacklog = isFromBacklog;
    }

    public PunchCardItem getItem() {
        return item;
    }

    @Override
    public void execute(final Callback callback) {
        this.executing = true;

        // Picture data may be null and is still sent; only missing QR data stops the upload.
        String picData = getItem().getPicDataFromDatabase(context, isFromBacklog);
        String qrCode = getItem().getQrDataFromDatabase(context, isFromBacklog);

        // These checks fail synchronously inside execute, before any request is made, and missing
        // QR data is reported ahead of a missing network.
        if (qrCode == null) {
            callback.onFailure(this, ScanUploadError.NO_PIC_DATA_OR_CONTENT_ERROR, "");
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(context)) {
            callback.onFailure(this, ScanUploadError.NO_NETWORK_ERROR, "");
            return;
        }

        PunchcardNetworkManager.manager(context).uploadBarcode("null", qrCode, picData, getItem().getGuid()).enqueue(new retrofit2.Callback<PunchCardUploadResponse>() {

            @Override
            public void onFailure(Call<PunchCardUploadResponse> call, Throwable t) {
                // Transport failures, such as a lost connection, all map to UNKNOWN_ERROR with an
                // empty message.
                executing = false;
                callback.onFailure(ScanUploadTask.this, ScanUploadError.UNKNOWN_ERROR, "");
            }

            @Override
            public void onResponse(Call<PunchCardUploadResponse> call, Response<PunchCardUploadResponse> response) {
                executing = false;
				boolean success = true;
                okhttp3.Response rawResponse = response.raw();

                // Success needs both a 2xx response and exactly 200, so for example a 201 goes to
                // the error branch.
                if (!rawResponse.isSuccessful() || rawResponse.code() != 200) success = false;
                PunchCardUploadResponse res = (PunchCardUploadResponse) response.body();

                if (success) {
                    // Status is compared case-insensitively, so "ok" also counts as success.
                    if (res.getStatus().equalsIgnoreCase("OK")) {
                        callback.onSuccess(ScanUploadTask.this, response);
                    } else {
                        // Starts as UNKNOWN_ERROR and is overwritten only when status is ERR with
                        // one of the three known msgid values; for example status "ERR" with msgid
                        // "ERR01" yields NO_QR_CODE_FOUND_ERROR, while status "FAIL" stays
                        // UNKNOWN_ERROR.
                        ScanUploadError err = ScanUploadError.UNKNOWN_ERROR;
                        if (res.getStatus().equalsIgnoreCase("ERR") && res.getMsgid().equalsIgnoreCase("err00")) {
                            err = ScanUploadError.TOKEN_ERROR;
                        }
                        if (res.getStatus().equalsIgnoreCase("ERR") && res.getMsgid().equalsIgnoreCase("err01")) {
                            err = ScanUploadError.NO_QR_CODE_FOUND_ERROR;
                        }
                        if (res.getStatus().equalsIgnoreCase("ERR") && res.getMsgid().equalsIgnoreCase("err02")) {
                            err = ScanUploadError.INTERNAL_ERROR;
                        }
                        callback.onFailure(ScanUploadTask.this, err, res.prettyString());
                    }
                } else {

                    // Non-200 responses are always UNKNOWN_ERROR, with the raw error body text as
                    // the message.
                    ScanUploadError err = ScanUploadError.UNKNOWN_ERROR;
                    String msg = "";
                    try {
                        msg = response.errorBody().string();
                    } catch (Exception e) {
                        msg = res != null ? res.prettyString() : "";
                        e.printStackTrace();
                    }
                    callback.onFailure(ScanUploadTask.this, err, msg);
                }
            }
        });
    }

    public void setItem(PunchCardItem item) {
        this.item = item;
    }

    /**
     * Each constant's value string equals its name.
     */
    public enum ScanUploadError {
        TOKEN_ERROR("TOKEN_ERROR"),
        NO_QR_CODE_FOUND_ERROR("NO_QR_CODE_FOUND_ERROR"),
        INTERNAL_ERROR("INTERNAL_ERROR"),
        UNKNOWN_ERROR("UNKNOWN_ERROR"),
        NO_PIC_DATA_OR_CONTENT_ERROR("NO_PIC_DATA_OR_CONTENT_ERROR"),
        NO_NETWORK_ERROR("NO_NETWORK_ERROR");

        private String value;

        ScanUploadError(String val) {
            value = val;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * execute reports its outcome through one of these two methods.
     */
    public interface Callback {
        public void onFailure(ScanUploadTask task, ScanUploadError error, String errorMessage);

        public void onSuccess(ScanUploadTask task, Object result);
    }
}
