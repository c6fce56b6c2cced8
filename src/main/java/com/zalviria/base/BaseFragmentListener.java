/*
 * Lets a fragment ask its host to close it.
 */
package com.zalviria.base;

public interface BaseFragmentListener {

    void closeFragment();
}
