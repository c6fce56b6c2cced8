/*
 * Passes one RxJava result to a static handler on BaseExpenseFragment, chosen by the integer fixed
 * at construction, after casting the result to the type that handler takes.
 */
package com.zalviria.zalviria_android.fragment;

import java.util.ArrayList;

import rx.functions.Action1;

public final class ExpenseEventAction implements Action1 {
    public final int callbackType;
    public final BaseExpenseFragment expenseFragment;


    public ExpenseEventAction(BaseExpenseFragment headFragment, int input) {
        this.callbackType = input;
        this.expenseFragment = headFragment;
    }


    @Override
    public void call(Object result) {
        // A code of 0 casts to Throwable, 1 to ArrayList, and any other value to Throwable, so a
        // result of another type throws ClassCastException.
        switch (this.callbackType) {
            case 0: BaseExpenseFragment.handleExpenseDetailError(this.expenseFragment, (Throwable) result); break;
            case 1: BaseExpenseFragment.handleExpenseTypesLoaded(this.expenseFragment, (ArrayList) result); break;
            default: BaseExpenseFragment.handleCurrentCurrencyError(this.expenseFragment, (Throwable) result); break;
        }

    }
}
