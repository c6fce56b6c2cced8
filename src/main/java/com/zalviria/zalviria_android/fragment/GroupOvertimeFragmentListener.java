/*
 * Callback that passes the list of chosen overtime users to its receiver.
 */
package com.zalviria.zalviria_android.fragment;

import com.zalviria.networklib.models.WWWOTUser;

import java.util.ArrayList;

public interface GroupOvertimeFragmentListener {

    public void usersSelected(ArrayList<WWWOTUser> selectedUsers);

}
