package com.zalviria.zalviria_android.fragment;

/**
 * Implement this interface in content fragment which need close the fragment itself.
 */
public interface BaseFragmentListener {
    /**
     * Called by a content fragment when it wants itself removed.
     */
    void closeFragment();
}
