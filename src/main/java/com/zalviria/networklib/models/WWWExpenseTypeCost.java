/*
 * Bundles an expense amount with its currency, type and type number.
 */
package com.zalviria.networklib.models;

public class WWWExpenseTypeCost {
    public double expenseAmount;
    public String currency;
    public String expenseType;
    public String expenseTypeNumber;
}
