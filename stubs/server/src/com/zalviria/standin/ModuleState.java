package com.zalviria.standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What the checklist, repair, punch-card and attachment calls store (State.modules): checked
 * tasks, reported repairs with their logged actions, uploaded scans and the staff codes the
 * punch card knows, and uploaded files. Guarded by the State's lock, as the handlers run under it.
 */
public class ModuleState {

    /** Checked care tasks: plan id, then package item id, then the task as last posted. */
    public final Map<String, Map<String, JsonObject>> checks = new LinkedHashMap<>();
    /** Reported repairs in RepairDetails form, in order. */
    public final List<JsonObject> workOrders = new ArrayList<>();
    /** Each work order's logged actions in WWWRepairHistory form, by repairdetailid. */
    public final Map<String, List<JsonObject>> repairHistory = new LinkedHashMap<>();
    /** Staff codes whose QR passes the punch card knows (seeded, more may be added). */
    public final Set<String> staffCodes = new HashSet<>();
    /** Uploaded scans (guid, qrcode, staffcode, account, time), by guid. */
    public final Map<String, JsonObject> scans = new LinkedHashMap<>();
    /** Uploaded files: "module/id" (module in lower case), then stored name, then the bytes. */
    public final Map<String, Map<String, byte[]>> files = new LinkedHashMap<>();
    public int counter;
}
