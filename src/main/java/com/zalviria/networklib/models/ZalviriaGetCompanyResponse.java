/*
 * Builds ZalviriaGetCompanyResponse entries holding a valcol and showcol pair in three ways: from
 * two strings, from JSON, or by copying ExpenseProjectID objects. Only the JSON path also fills
 * code and email; the others leave them null.
 */
package com.zalviria.networklib.models;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ZalviriaGetCompanyResponse {
    public String valcol;
    public String showcol;
    public String code;
    public String email;

    public static ZalviriaGetCompanyResponse zalviriaGetCompanyResponse(String showcol, String valcol){
        ZalviriaGetCompanyResponse obj = new ZalviriaGetCompanyResponse();
        obj.showcol = showcol;
        obj.valcol = valcol;
        return obj;
    }


    /**
     * All four keys are required and read in order, so a missing key stops parsing there. A
     * missing "code" leaves code and email null while valcol and showcol are set.
     */
    public static ZalviriaGetCompanyResponse zalviriaGetCompanyResponseFromJSONObject(JSONObject json){
        ZalviriaGetCompanyResponse obj = null;
        try {
            obj = new ZalviriaGetCompanyResponse();
            obj.valcol = json.getString("valcol");
            obj.showcol = json.getString("showcol");
            obj.code = json.getString("code");
            obj.email = json.getString("email");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static ZalviriaGetCompanyResponse convertFromExpense(ExpenseProjectID projectid) {
        ZalviriaGetCompanyResponse newresp= new ZalviriaGetCompanyResponse();
        newresp.valcol = projectid.valcol;
        newresp.showcol = projectid.showcol;
        return newresp;
    }

    /**
     * The output keeps input order, with one new entry per ExpenseProjectID. An empty list gives
     * an empty list, and a null list throws NullPointerException.
     */
    public static ArrayList<ZalviriaGetCompanyResponse> convertFromExpenses(ArrayList<ExpenseProjectID> projectids) {
        ArrayList<ZalviriaGetCompanyResponse> newrespArray= new ArrayList<ZalviriaGetCompanyResponse>();
        for (ExpenseProjectID projectid:projectids) {
            ZalviriaGetCompanyResponse newresp= new ZalviriaGetCompanyResponse();
            newresp.valcol = projectid.valcol;
            newresp.showcol = projectid.showcol;
            newrespArray.add(newresp);
        }
        return newrespArray;
    }
}
