/*
 * Wraps the Repair option entries sent under the JSON key solutions. In the example reply the same
 * value text repeats under different keys, so only the key tells entries apart.
 */
package com.zalviria.networklib.models;

import java.util.ArrayList;

public class WWWRepairFixBaseInfoResponse {

    /**
     * solutions : [{"key":"0","value":"Return For Refund"},{"key":"1","value":"Repair"},{"key":"2","value":"Warranty Return"},{"key":"3","value":"Replace item"},{"key":"4","value":"Return For Refund"},{"key":"5","value":"Repair"},{"key":"6","value":"Warranty Return"},{"key":"7","value":"Replace item"},{"key":"8","value":"Return For Refund"},{"key":"9","value":"Repair"},{"key":"10","value":"Warranty Return"},{"key":"11","value":"Replace item"},{"key":"17","value":"Commissioning"}]
     */

    private ArrayList<Repair> solutions;

    public ArrayList<Repair> getSolutions() {
        return solutions;
    }

    public void setSolutions(ArrayList<Repair> solutions) {
        this.solutions = solutions;
    }

}
