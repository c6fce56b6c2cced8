/*
 * Base fragment for repair screens, sharing lookup helpers, a reusable loading dialog and
 * forwarding of activity results to an attachments layout. The helpers search RepairMulti trees
 * depth-first (display data to attr id, id to data, id to node) and flat Repair lists (name to
 * code, code to name); all compare case-insensitively, return the first match, and return null on
 * null input or no match. The loading dialog is created lazily on first show and reused by later
 * show and hide calls.
 */
package com.zalviria.repair;

import android.app.ProgressDialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.quamevik.zalviria.AttachmentsLayout;
import com.zalviria.networklib.models.Repair;
import com.zalviria.networklib.models.RepairMulti;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RepairBaseFragment extends Fragment {
    public final String TAG = getClass().getSimpleName();
    protected AttachmentsLayout attachmentsLayout;
    protected ArrayList<String> attachmentIds = new ArrayList<String>();
    protected ArrayList<String> attachmentNames = new ArrayList<String>();
    protected ProgressDialog loadingDialog;
    protected static final String MODULE = "repair";

    /**
     * Depth-first, each node before its children, so a match on a parent wins over one deeper in
     * its subtree.
     */
    public String getAttrForData(List<RepairMulti> list, String data) {
        if(list != null && data != null) {
            for(RepairMulti rm : list) {
                if(data.equalsIgnoreCase(rm.getData())) {
                    return rm.getAttr().getId();
                }
                if(rm.getChildren() != null && rm.getChildren().size() > 0) {
                    String attr = getAttrForData(rm.getChildren(), data);
                    if(attr != null) {
                        return attr;
                    }
                }
            }
        }
        return null;
    }
    /**
     * Reverse of getAttrForData: finds the node whose attr id matches and returns its display
     * data.
     */
    public String getDataFromId(List<RepairMulti> list, String id) {
        if(list != null && id != null) {
            for(RepairMulti rm : list) {
                if(id.equalsIgnoreCase(rm.getAttr().getId())) {
                    return rm.getData();
                }
                if(rm.getChildren() != null && rm.getChildren().size() > 0) {
                    String attr = getDataFromId(rm.getChildren(), id);
                    if(attr != null) {
                        return attr;
                    }
                }
            }
        }
        return null;
    }
    /**
     * Returns the matching node itself, so callers can read its children or attr as well as its
     * data.
     */
    public RepairMulti getRepairFromId(List<RepairMulti> list, String id) {
        if(list != null && id != null) {
            for(RepairMulti rm : list) {
                if(id.equalsIgnoreCase(rm.getAttr().getId())) {
                    return rm;
                }
                if(rm.getChildren() != null && rm.getChildren().size() > 0) {
                    RepairMulti attr = getRepairFromId(rm.getChildren(), id);
                    if(attr != null) {
                        return attr;
                    }
                }
            }
        }
        return null;
    }
    public String getCodeForName(List<Repair> list, String name) {
        if(list != null && name != null) {
            for(Repair r : list) {
                if(name.equalsIgnoreCase(r.getName())) {
                    return r.getCode();
                }
            }
        }
        return null;
    }
    /**
     * Reverse of getCodeForName: the name of the first asset whose code matches.
     */
    public String getNameFromCode(List<Repair> list, String code) {
        if(list != null && code != null) {
            for(Repair r : list) {
                if(code.equalsIgnoreCase(r.getCode())) {
                    return r.getName();
                }
            }
        }
        return null;
    }
    /**
     * The dialog is built once, untitled and not cancelable so back cannot close it; the message
     * is replaced on every call and the dialog is shown only while an activity is attached.
     */
    public void showLoadingDialogue(String msg) {
        if(loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setTitle("");
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(msg);
        if(getActivity() != null) loadingDialog.show();
    }
    /**
     * Does nothing if the dialog was never created or is already hidden.
     */
    public void hideLoadingDialogue() {
        if(loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
    @Override
    public @NotNull CreationExtras getDefaultViewModelCreationExtras() { return CreationExtras.Empty.INSTANCE; }
    /**
     * Results are passed to attachmentsLayout when a subclass has set it; without one, only the
     * superclass handling runs.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (attachmentsLayout != null) {
            attachmentsLayout.handleActivityResult(requestCode, resultCode, data);
        }
    }
}
