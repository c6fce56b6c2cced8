/*
 * Receives a row's position and new checked state from BatchClaimItemsAdapter after each checkbox
 * click.
 */
package com.zalviria.zalviria_android.adapter;

public interface BatchClaimItemsAdapterListener {
    void onCheckBoxClicked(int position, boolean checked);
}
