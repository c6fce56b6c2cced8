/*
 * Holds one page of ExpenseProjectID rows together with a flag named next.
 */
package com.zalviria.networklib.models;

import java.util.ArrayList;

public class ExpenseProjectIDResponse {
	
	public ArrayList<ExpenseProjectID> rows;
	public boolean next;
	
}
