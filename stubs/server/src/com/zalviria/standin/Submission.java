package com.zalviria.standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A submitted request (leave, time track, business trip, ...) as the stand-in server stores it. */
public class Submission {

    /** One audit trail entry: who did what, with which note, when. */
    public static class Audit {
        public final String user, action, note, time;

        Audit(String user, String action, String note, String time) {
            this.user = user;
            this.action = action;
            this.note = note;
            this.time = time;
        }
    }

    /** kind = the req name it came in by (postLeave...); flow = the to-do codename (leave, travel, timetrack). */
    public final String kind, flow, id, taskId, no, account, submitted;
    /** The app's status number: the Status= of the last posted formdata ("0" when none was posted). */
    public String status;
    /** The decoded formdata, in order; processTask merges its formData in. */
    public final Map<String, String> fields = new LinkedHashMap<>();
    public final List<Audit> audit = new ArrayList<>();

    Submission(String kind, String flow, String id, String taskId, String no, String account, String submitted) {
        this.kind = kind;
        this.flow = flow;
        this.id = id;
        this.taskId = taskId;
        this.no = no;
        this.account = account;
        this.submitted = submitted;
    }
}
