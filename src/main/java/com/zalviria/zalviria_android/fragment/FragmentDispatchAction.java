/*
 * Acts as a shared Rx consumer that carries an untyped target plus a kind. On each call it casts
 * both the target and the delivered value to the types the chosen case needs, then calls a static
 * handler on that screen. The kind alone decides the target's class, so each constructor call must
 * pair the two correctly or the first cast throws ClassCastException. Cases mix success payloads
 * and Throwables, so one class can fill either the onNext or the onError slot of a subscription.
 */
package com.zalviria.zalviria_android.fragment;

import com.zalviria.networklib.models.WWWCurrStr;
import com.zalviria.networklib.models.WWWLocationResponse;
import com.zalviria.networklib.models.WWWTaxiRecieptResponse;
import com.zalviria.networklib.models.ZalviriaGetTodoListResponse;
import com.zalviria.networklib.models.ZalviriaProcessTaskResponse;
import com.zalviria.networklib.models.ZalviriaStaffListResponse;

import directory.DirectoryCallback;

import rx.functions.Action1;

public final class FragmentDispatchAction implements Action1 {
    public final int kind;
    /**
     * The target is held as Object because its class differs by kind: a fragment for most cases,
     * BatchClaimsDetailFragment$7 for kind 0, and a DirectoryCallback for kind 4.
     */
    public final Object target;

    public FragmentDispatchAction(Object obj, int i) {
        this.target = obj;
        this.kind = i;
    }

    @Override
    public final void call(Object obj) {
        int i = this.kind;
        Object target = this.target;
        // Kinds 0 to 12 each have their own case. Any value outside that range, including
        // negatives, goes to the TravelExpenseFragment business-trip error handler.
        switch (i) {
            case 0:
                BatchClaimsDetailFragment$7.showDeleteResult((BatchClaimsDetailFragment$7) target, (ZalviriaProcessTaskResponse) obj);
                return;
            case 1:
                BaseFragment.handleTaskDetailsError((BaseFragment) target, (Throwable) obj);
                return;
            case 2:
                DirectoryFragment.handlePageLoaded((DirectoryFragment) target, (ZalviriaStaffListResponse) obj);
                return;
            case 3:
                DirectoryOrganizationChartFragment.handleEmployeesError((DirectoryOrganizationChartFragment) target, (Throwable) obj);
                return;
            case 4:
                // The argument order is reversed here: the delivered value comes first and the
                // target, cast to DirectoryCallback, comes second.
                DirectoryProfileFragment.invokeStaffProfileCallback(obj, (DirectoryCallback) target);
                return;
            case 5:
                ExpenseItemsFragment.handleRefreshError((ExpenseItemsFragment) target, (Throwable) obj);
                return;
            case 6:
                FireRangeFragment.rangeListReceived((FireRangeFragment) target, (WWWLocationResponse) obj);
                return;
            case 7:
                FlexiExpenseFragment.balanceFailed((FlexiExpenseFragment) target, (Throwable) obj);
                return;
            case 8:
                MyRequestFragment.handleRefreshError((MyRequestFragment) target, (Throwable) obj);
                return;
            case 9:
                OTPermissionFragment.onCurrStrLoaded((OTPermissionFragment) target, (WWWCurrStr) obj);
                return;
            case 10:
                PublicTransportFragment.onTaxiLoaded((PublicTransportFragment) target, (WWWTaxiRecieptResponse) obj);
                return;
            case 11:
                TaskListFragment.onCheckedTasksError((TaskListFragment) target, (Throwable) obj);
                return;
            case 12:
                ToDoFragment.dispatchRefreshSuccess((ToDoFragment) target, (ZalviriaGetTodoListResponse) obj);
                return;
            default:
                TravelExpenseFragment.onBusinessTripError((TravelExpenseFragment) target, (Throwable) obj);
                return;
        }
    }
}
