/*
 * Parses one calendar day from JSON into a day type and up to three lists: notes, out-of-office
 * entries and CRM activities. Each list is filled by passing every array element to the matching
 * model's objectWithDictionary and keeping the non-null results. A list stays null when its key is
 * absent or its array is empty, so callers must check for null rather than for an empty list. The
 * private constructor leaves objectWithDictionary as the only way to build an instance.
 */
package com.zalviria.networklib.models;

import com.zalviria.networklib.util.NetworkUtil;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class WWWCalendarDayInfo {
    public enum DayType {
        WORK(1), REST(2);
        int _val;

        DayType(int val) {
            _val = val;
        }
        public int getVal() {
            return _val;
        }
        /**
         * Maps 1 to WORK and 2 to REST; any other number, including the 0 parsed from the "0"
         * default for a missing datetype, falls back to WORK.
         */
        public static DayType fromInt(int i) {
            switch (i){
                case 1:
                    return WORK;
                case 2:
                    return REST;
            }
            return WORK;
        }
    }

    public DayType dayType; // 工作状态 (1=上班日，2=休息日）
    public ArrayList<WWWCalendarNote> notes; // [note], nullable
    /**
     * Typed by the displayable interface so entries of different model classes can share a list;
     * the parser stores WWWOutOfOfficeInfo objects here.
     */
    public ArrayList<WWWCalendarDisplayable> outOfOfficeInfos; // [outofoffice], nullable
    public ArrayList<WWWCalendarDisplayable> crm; // [crm], nullable

    /**
     * objectWithDictionary leaves both day and prettyDate null.
     */
    public String day;
    public Date prettyDate;
    
    public static WWWCalendarDayInfo objectWithDictionary(JSONObject dict) {
        if (dict == null)
            return null;
        WWWCalendarDayInfo dayInfo = new WWWCalendarDayInfo();
        dayInfo.dayType = DayType.fromInt(Integer.parseInt((String)NetworkUtil.getObject(dict, "datetype", "0")));

        JSONArray dayNotes = (JSONArray) NetworkUtil.getObject(dict, "note", null);
        if (dayNotes != null) {
            int count = dayNotes.length();
            // The list is created only for a non-empty array, which keeps the empty case null,
            // matching the absent-key case.
            if (count > 0) {
                dayInfo.notes = new ArrayList<WWWCalendarNote>();
                for (int i = 0; i < count; i++) {
                    JSONObject fakeNoteDict = (JSONObject) NetworkUtil.getObjectFromArray(dayNotes, i, null);
                    WWWCalendarNote note = WWWCalendarNote.objectWithDictionary(fakeNoteDict);
                    if (note != null)
                        dayInfo.notes.add(note);
                }
            }
        }

        JSONArray dayOutOffices = (JSONArray) NetworkUtil.getObject(dict, "outofoffice", null);
        if (dayOutOffices != null) {
            int count = dayOutOffices.length();
            if (count > 0) {
                dayInfo.outOfOfficeInfos = new ArrayList<WWWCalendarDisplayable>();
                for (int i = 0; i < count; i++) {
                    JSONObject fakeDetailDict = (JSONObject) NetworkUtil.getObjectFromArray(dayOutOffices, i, null);
                    WWWOutOfOfficeInfo info = WWWOutOfOfficeInfo.objectWithDictionary(fakeDetailDict);
                    if (info != null)
                        dayInfo.outOfOfficeInfos.add(info);
                }
            }
        }

        JSONArray dayCrms = (JSONArray) NetworkUtil.getObject(dict, "crm", null);
        if (dayCrms != null) {
            int count = dayCrms.length();
            if (count > 0) {
                dayInfo.crm = new ArrayList<WWWCalendarDisplayable>();
                for (int i = 0; i < count; i++) {
                    JSONObject fakeDetailDict = (JSONObject) NetworkUtil.getObjectFromArray(dayCrms, i, null);
                    WWWCalendarCrm crm = WWWCalendarCrm.objectWithDictionary(fakeDetailDict);
                    if (crm != null)
                        dayInfo.crm.add(crm);
                }
            }
        }
        return dayInfo;
    }

    private WWWCalendarDayInfo() {

    }
}
