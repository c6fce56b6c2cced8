/*
 * Passes one RxJava success or error value to a static handler on BaseExpenseFragment, chosen by
 * the integer fixed at construction, after casting the value to the type that handler expects.
 */
package com.zalviria.zalviria_android.fragment;

import com.zalviria.networklib.models.WWWCurrStr;

import java.util.ArrayList;

import rx.functions.Action1;

public final class ExpenseResultAction implements Action1 {
    public final int callbackType;
    public final BaseExpenseFragment expenseFragment;


    public ExpenseResultAction(BaseExpenseFragment headFragment, int input) {
        this.callbackType = input;
        this.expenseFragment = headFragment;
    }


    @Override
    public void call(Object result) {
        // A code of 0 casts to ArrayList, 1 to Throwable, and any other value to WWWCurrStr, so
        // callers must pair each code with the matching stream and its success or error side.
        switch (this.callbackType) {
            case 0: BaseExpenseFragment.handleExpenseDetailLoaded(this.expenseFragment, (ArrayList) result); break;
            case 1: BaseExpenseFragment.handleExpenseTypeError(this.expenseFragment, (Throwable) result); break;
            default: BaseExpenseFragment.handleCurrentCurrencyLoaded(this.expenseFragment, (WWWCurrStr) result); break;
        }

    }
}
