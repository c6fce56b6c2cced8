package com.zalviria.zalviria_android.crm;

import android.net.Uri;

import com.zalviria.networklib.WebServiceListener;
import com.zalviria.networklib.models.CrmGeneralObject;
import com.zalviria.networklib.util.NetworkUtil;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.datamodel.PhotoData;
import com.zalviria.zalviria_android.fragment.BaseFragment;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The base of the CRM forms: each names its module, maps the names its pickers show back to
 * codes, submits with a wait dialog, and uploads its new photos under the id the server gave the
 * new record.
 */
public abstract class CRMBaseFragment extends BaseFragment {

    /** The attachment file of the record, sent with the form; cleared when its picture is deleted. */
    public String fileid = "";

    /**
     * Sent as the module of the uploaded photos.
     */
    public abstract String moduleName();

    /** The code of the entry with that name (ignoring case), or null when there is none. */
    public String getCodeForName(List<CrmGeneralObject> types, String name) {
        if (types != null && name != null) {
            for (CrmGeneralObject type : types) {
                // Case is ignored and the first match wins when names repeat.
                if (name.equalsIgnoreCase(type.getName())) {
                    return type.getCode();
                }
            }
        }
        return null;
    }

    /** Shows the wait dialog and sends the form; the form's reply handlers hide it. */
    public void postCrmSubmit() {
        // The wait dialog must be hidden by every path of submitForm, including a failed mandatory
        // check.
        showLoadingDialogue(getResources().getString(R.string.please_wait));
        submitForm();
    }

    /** Uploads the photos added on this form under the record id, then tells whether all went up. */
    public void uploadMedia(String id, Action1<Boolean> done) {
        ArrayList<Uri> images = new ArrayList<>();
        if (newPhotoDatas != null) {
            for (PhotoData photoData : newPhotoDatas) {
                // Only pictures are uploaded; other photo data types are skipped.
                if (photoData.dataType == PhotoData.PhotoDataType.PICTURE) {
                    images.add(photoData.mUri);
                }
            }
        }
        // With nothing to upload, done runs at once with true, just as after a full upload.
        if (images.isEmpty()) {
            done.call(true);
            return;
        }
        ZalviriaWebService.sharedInstance(mContext).submitPhotoForTaskID(id, null, NetworkUtil.getServerUrl(mContext), id, images,
                moduleName(), new WebServiceListener() {
                    @Override
                    public void onSuccess(Object object) {
                        done.call(true);
                    }

                    @Override
                    public void onFailure(Object object) {
                        // One failure reports false for the whole batch.
                        done.call(false);
                    }
                });
    }
}
