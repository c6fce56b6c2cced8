/*
 * Stores an untyped target and a kind, and on each call casts the target and the delivered value
 * to what the chosen case expects before calling a static handler on a screen class. Many cases
 * handle Throwables, but several kinds take success payloads such as an expense balance, a to-do
 * list response or a TaskCheckCallback. The value type is therefore fixed per kind, not per class,
 * and a mismatched pairing fails with ClassCastException.
 */
package com.zalviria.zalviria_android.fragment;

import com.zalviria.networklib.models.WWWExpenseBalance;
import com.zalviria.networklib.models.ZalviriaGetTodoListResponse;

import directory.DirectoryCallback;

import rx.functions.Action1;

import taskcheck.TaskCheckCallback;

public final class FragmentErrorDispatchAction implements Action1 {
    public final int kind;
    public final Object target;

    public FragmentErrorDispatchAction(Object obj, int i) {
        this.target = obj;
        this.kind = i;
    }

    @Override
    public final void call(Object obj) {
        switch (this.kind) {
            case 0:
                BatchClaimsDetailFragment$7.showDeleteFailure((BatchClaimsDetailFragment$7) this.target, (Throwable) obj);
                return;
            case 1:
                BaseExpenseFragment.handleExpenseDetailError((BaseExpenseFragment) this.target, (Throwable) obj);
                return;
            case 2:
                CheckListDetailFragment.onLocalCheckedStateReceived((CheckListDetailFragment) this.target, (TaskCheckCallback) obj);
                return;
            case 3:
                DirectoryFragment.handlePageError((DirectoryFragment) this.target, (Throwable) obj);
                return;
            case 4:
                // The argument order flips for this case: the raw value goes first and the target
                // is cast to DirectoryCallback.
                DirectoryOrganizationChartFragment.consumeEmployeesResult(obj, (DirectoryCallback) this.target);
                return;
            case 5:
                DirectoryProfileFragment.onStaffProfileError((DirectoryProfileFragment) this.target, (Throwable) obj);
                return;
            case 6:
                FireRangeFragment.rangeListFailed((FireRangeFragment) this.target, (Throwable) obj);
                return;
            case 7:
                FlexiExpensePlusFragment.onBalanceLoaded((FlexiExpensePlusFragment) this.target, (WWWExpenseBalance) obj);
                return;
            case 8:
                MyRequestFragment.handleLoadMoreResult((MyRequestFragment) this.target, (ZalviriaGetTodoListResponse) obj);
                return;
            case 9:
                PublicTransportFragment.onTaxiLoadError((PublicTransportFragment) this.target, (Throwable) obj);
                return;
            case 10:
                TaskListFragment.onCheckedStatusLoaded((TaskListFragment) this.target, (TaskCheckCallback) obj);
                return;
            default:
                ToDoFragment.dispatchRefreshFailure((ToDoFragment) this.target, (Throwable) obj);
                return;
        }
    }
}
