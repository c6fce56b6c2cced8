package com.zalviria.zalviria_android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import androidx.core.view.ViewCompat;

/**
 * TextInputLayout that remembers its EditText's hint and sets it again once, on a later draw.
 */
public class WFTextInputLayout extends TextInputLayout {

    private boolean mIsHintSet;
    private CharSequence mHint;

    public WFTextInputLayout(Context context) {
        super(context);
    }

    public WFTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The EditText's hint is captured as the child is added, before the layout can take it
        // over.
        if (child instanceof EditText) {
            mHint = ((EditText) child).getHint();
        }
        super.addView(child, index, params);
    }

    @Override
    public void onDraw(Canvas c) {
        // Skipped until the view has been laid out. After the hint is applied once,
        // mIsHintSet stops any further changes.
        super.onDraw(c);

        // apply the hint once, after the view has been laid out
        if (!mIsHintSet && ViewCompat.isLaidOut(this)) {
            // The hint is cleared first, then set again, so that a new value is actually applied.
            // A non-empty hint now on the EditText takes priority over the one captured in
            // addView.
            setHint(null);
            CharSequence editTextHint = getEditText().getHint();
            if (editTextHint != null && editTextHint.length() > 0) mHint = editTextHint;
            setHint(mHint);
            mIsHintSet = true;
        }
    }
}
