/*
 * An empty platform Fragment subclass with no behaviour of its own.
 */
package com.zalviria.zalviria_android.fragment;

import android.app.Fragment;

public class LoginFragment extends Fragment  {
}
