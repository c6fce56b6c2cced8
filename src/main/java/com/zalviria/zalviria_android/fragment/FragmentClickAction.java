/*
 * Click listener that forwards a view click to a static handler on one of two fragment classes,
 * chosen by the id.
 */
package com.zalviria.zalviria_android.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class FragmentClickAction implements View.OnClickListener {
    public final int id;
    /**
     * Held as a plain Fragment; id 0 needs a BusinessTripFragment and any other id an
     * ImageEditorFragment, or the cast in onClick throws.
     */
    public final Fragment fragment;

    public FragmentClickAction(Fragment fragment, int i) {
        this.id = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                BusinessTripFragment.onOverseasClicked((BusinessTripFragment) fragment, view);
                return;
            default:
                ImageEditorFragment.onCropButtonClick((ImageEditorFragment) fragment, view);
                return;
        }
    }
}
