/*
 * Bundles a target object and an integer id into one callback that can stand in for several
 * interfaces. As an Action1, call uses the id to pick a static handler on one of sixteen classes.
 * It passes that handler the target and the emitted value, each cast to the types the handler
 * takes. The other entry points ignore the id: accept waits on the target's monitor, test forwards
 * to the target as a FailableDoublePredicate, and onImageProcessComplete hands the item to
 * PunchCardActivity. Both fields are fixed at construction, so an instance works only through the
 * interface method that matches its target's type.
 */
package com.zalviria.modulepunchcard;

import com.zalviria.modulepunchcard.database.model.PunchCardItem;
import com.zalviria.modulepunchcard.util.PunchcardImageProcessTask;
import com.zalviria.modulepunchcard.view.LoginView;
import com.zalviria.networklib.models.LoginResponse;
import com.zalviria.networklib.models.WWWCrmProductSelectResponse;
import com.zalviria.networklib.models.WWWGenericStringResponse;
import com.zalviria.networklib.models.WWWSaleStageOptionsResponse;
import com.zalviria.networklib.models.ZalviriaGetHomeResponse;
import com.zalviria.zalviria_android.activity.CancellationDetailsLeaveActivity;
import com.zalviria.zalviria_android.activity.CancellationsActivity;
import com.zalviria.zalviria_android.activity.ChangePasswordActivity;
import com.zalviria.zalviria_android.activity.LeaveListActivity;
import com.zalviria.zalviria_android.activity.MainMenuShangrilaActivity;
import com.zalviria.zalviria_android.activity.StaffPassActivity;
import com.zalviria.zalviria_android.activity.UserProfileActivity;
import com.zalviria.zalviria_android.adapter.ChecklistCommentsDialog;
import com.zalviria.zalviria_android.adapter.TaskListAdapter;
import com.zalviria.zalviria_android.crm.CRMNewOpportunityFragment;
import com.zalviria.zalviria_android.crm.CrmOpportunityNewProductActivity;
import com.zalviria.zalviria_android.crm.CrmOpportunityProductsActivity;
import com.zalviria.zalviria_android.hub.AddDocumentActivity;
import com.zalviria.zalviria_android.hub.DocumentCoverActivity;
import com.zalviria.zalviria_android.hub.GroupOTSelectUserActivity;


import java.util.ArrayList;

import listeners.CancellationDetailsListener;

import org.apache.commons.lang3.function.FailableBiConsumer;
import org.apache.commons.lang3.function.FailableDoublePredicate;

import rx.functions.Action1;

import functions.FailableBiConsumers;
import functions.FailableDoublePredicateOps;

public final class CheckItemErrorAction implements PunchcardImageProcessTask.PunchcardImageProcessTaskListener, Action1, org.apache.commons.lang3.function.FailableBiConsumer, org.apache.commons.lang3.function.FailableDoublePredicate {
    /**
     * Selects the branch in call; no other method reads it.
     */
    public final int callbackId;
    /**
     * Receiver handed to the chosen handler; the type it must have depends on the id and on which
     * interface method runs, and a mismatch ends in ClassCastException.
     */
    public final Object target;

    public CheckItemErrorAction(Object obj, int i) {

        this.callbackId = i;
        this.target = obj;
    }

    /**
     * Treats the two arguments as a Long timeout in milliseconds and an Integer of extra
     * nanoseconds and waits on target. The caller must hold target's monitor, or wait throws
     * IllegalMonitorStateException. That exception, InterruptedException and any cast failure are
     * all rethrown unchanged.
     */
    @Override
    public void accept(Object obj, Object obj2) {
        try {
            ((Object) this.target).wait(((Long) obj).longValue(), ((Integer) obj2).intValue());
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Composition is left to FailableDoublePredicateOps, with this object as the left operand.
     */
    @Override
    public FailableDoublePredicate and(FailableDoublePredicate failableDoublePredicate) {
        return FailableDoublePredicateOps.and(this, failableDoublePredicate);
    }

    /**
     * Same pattern for consumers: FailableBiConsumers.andThen receives this as the first consumer.
     */
    @Override
    public FailableBiConsumer andThen(FailableBiConsumer failableBiConsumer) {
        return FailableBiConsumers.andThen(this, failableBiConsumer);
    }

    @Override
    public final void call(Object obj) {
        // Copied into locals before the switch; neither field changes after construction.
        int i = this.callbackId;
        Object target = this.target;
        // Example: an instance built with a ChangePasswordActivity and id 4, called with a
        // WWWGenericStringResponse, runs ChangePasswordActivity.handleChangePasswordResponse with
        // that target and response.
        switch (i) {
            case 1:
                LoginView.handleLoginResponse((LoginView) target, (LoginResponse) obj);
                return;
            case 2:
                // This branch passes the value first and the target second, and casts the target
                // to the CancellationDetailsListener interface rather than a concrete class.
                CancellationDetailsLeaveActivity.dispatchRequiredFields(obj, (CancellationDetailsListener) target);
                return;
            case 3:
                CancellationsActivity.onCancellationListError((CancellationsActivity) target, (Throwable) obj);
                return;
            case 4:
                ChangePasswordActivity.handleChangePasswordResponse((ChangePasswordActivity) target, (WWWGenericStringResponse) obj);
                return;
            case 5:
                LeaveListActivity.onLeaveListFailed((LeaveListActivity) target, (Throwable) obj);
                return;
            case 6:
                MainMenuShangrilaActivity.handleHomeResponse((MainMenuShangrilaActivity) target, (ZalviriaGetHomeResponse) obj);
                return;
            case 7:
                StaffPassActivity.onStaffPassError((StaffPassActivity) target, (Throwable) obj);
                return;
            case 8:
                UserProfileActivity.handleProfileResponse((UserProfileActivity) target, (WWWGenericStringResponse) obj);
                return;
            case 9:
                ChecklistCommentsDialog.handleCheckTaskError((ChecklistCommentsDialog) target, (Throwable) obj);
                return;
            case 10:
                TaskListAdapter.onCheckItemError((TaskListAdapter) target, (Throwable) obj);
                return;
            case 11:
                CRMNewOpportunityFragment.onSaleStageResponse((CRMNewOpportunityFragment) target, (WWWSaleStageOptionsResponse) obj);
                return;
            case 12:
                CrmOpportunityNewProductActivity.onProductsLoaded((CrmOpportunityNewProductActivity) target, (WWWCrmProductSelectResponse) obj);
                return;
            case 13:
                CrmOpportunityProductsActivity.onFetchFailure((CrmOpportunityProductsActivity) target, (Throwable) obj);
                return;
            case 14:
                AddDocumentActivity.handleSaveError((AddDocumentActivity) target, (Throwable) obj);
                return;
            case 15:
                DocumentCoverActivity.loadContentSucceeded((DocumentCoverActivity) target, (ArrayList) obj);
                return;
            // Any id outside 1 to 15, including 0 and negatives, lands here, and its target is
            // then cast to GroupOTSelectUserActivity.
            default:
                GroupOTSelectUserActivity.onUsersLoadError((GroupOTSelectUserActivity) target, (Throwable) obj);
                return;
        }
    }

    /**
     * Negation is delegated the same way as and and or.
     */
    @Override
    public FailableDoublePredicate negate() {
        return FailableDoublePredicateOps.negate(this);
    }

    /**
     * Ignores callbackId; target must be a PunchCardActivity, which receives the finished item
     * through queuePunchCardUpload.
     */
    @Override
    public void onImageProcessComplete(PunchCardItem punchCardItem) {
        PunchCardActivity.queuePunchCardUpload((PunchCardActivity) this.target, punchCardItem);
    }

    @Override
    public FailableDoublePredicate or(FailableDoublePredicate failableDoublePredicate) {
        return FailableDoublePredicateOps.or(this, failableDoublePredicate);
    }

    /**
     * Forwards d to target, treated as a FailableDoublePredicate; any Throwable it raises, checked
     * or not, is rethrown as is.
     */
    @Override
    public boolean test(double d) {
        try {
            return FailableDoublePredicateOps.test((FailableDoublePredicate) this.target, d);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable leaves unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(th), so the compiler
        // sees that path end.
        throw (T) thrown;
    }
}
