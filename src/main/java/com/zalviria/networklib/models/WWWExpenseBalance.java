/*
 * Holds a balance and three flag strings parsed from an org.json object, and isAllowSubmit decides
 * from them whether an amount may be submitted. The private constructor leaves objectWithJSON as
 * the only factory in this code.
 */
package com.zalviria.networklib.models;

import com.zalviria.networklib.util.NetworkUtil;

import org.json.JSONObject;

public class WWWExpenseBalance {

    private String balance;
    private String islimit;
    private String isshowbalance;
    private String istimes;

    private WWWExpenseBalance() {

    }

    public static WWWExpenseBalance objectWithJSON(JSONObject json) {
        if (json == null) return null;
        try {

            WWWExpenseBalance obj = new WWWExpenseBalance();

            // A missing balance defaults to "0.00" and a missing flag to "0".
            obj.setBalance((String) NetworkUtil.getObject(json, "balance", "0.00"));
            obj.setIslimit((String) NetworkUtil.getObject(json, "islimit", "0"));
            obj.setIstimes((String) NetworkUtil.getObject(json, "istimes", "0"));
            obj.setIsshowbalance((String) NetworkUtil.getObject(json, "isshowbalance", "0"));

            return obj;

        } catch (Exception e) {
            // Any exception while reading, such as a non-string value failing the cast, gives null
            // instead of a partial object.
            return null;
        }

    }

    public String getBalance() {
        return balance;
    }

    public String getIslimit() {
        return islimit;
    }

    public String getIsshowbalance() {
        return isshowbalance;
    }

    public String getIstimes() {
        return istimes;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setIslimit(String islimit) {
        this.islimit = islimit;
    }

    public void setIsshowbalance(String isshowbalance) {
        this.isshowbalance = isshowbalance;
    }

    public void setIstimes(String istimes) {
        this.istimes = istimes;
    }

    /**
     * Checks run in order: isshowbalance 0, then islimit 0, each allow at once; istimes 1 needs
     * only a positive balance; otherwise the balance must cover the amount. Example: balance
     * "50.00" with flags 1, 1, 0 gives false for an amount of 60 and true for 50. Non-numeric text
     * throws NumberFormatException.
     */
    public boolean isAllowSubmit(float expenseAmount) {
        // A missing flag defaults to "0", so it reads as zero here.
        if (getIsshowbalance() != null && Integer.parseInt(getIsshowbalance()) == 0) return true;
        if (getIslimit() != null && Integer.parseInt(getIslimit()) == 0) return true;
        if (getIstimes() != null && Integer.parseInt(getIstimes()) == 1) {
            return Float.parseFloat(getBalance()) > 0;
        }
        return Float.parseFloat(getBalance()) >= expenseAmount;
    }
}
