/*
 * Binds an OvertimeFragment's two summary TextViews by id when constructed, after the base
 * binding, and nulls them on unbind before calling the base unbind. Since unbind also clears
 * target, a second call throws IllegalStateException.
 */
package com.zalviria.zalviria_android.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zalviria.zalviria_android.R;

public class OvertimeFragment_ViewBinding extends BaseFragment_ViewBinding {
    private OvertimeFragment target;

    public OvertimeFragment_ViewBinding(OvertimeFragment overtimeFragment, View view) {
        super(overtimeFragment, view);
        this.target = overtimeFragment;
        // If the view lacks either id or the view has another type, Butter Knife throws.
        overtimeFragment.summaryNameLabel = Utils.findRequiredViewAsType(view, R.id.summaryNameLabel, "field 'summaryNameLabel'", TextView.class);
        overtimeFragment.summaryDepartmentLabel = Utils.findRequiredViewAsType(view, R.id.summaryDepartmentLabel, "field 'summaryDepartmentLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        OvertimeFragment overtimeFragment = this.target;
        if (overtimeFragment != null) {
            this.target = null;
            overtimeFragment.summaryNameLabel = null;
            overtimeFragment.summaryDepartmentLabel = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
