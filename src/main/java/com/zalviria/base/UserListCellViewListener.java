/*
 * Receives selection and deselection of a user from a list row. It has one overload pair for each
 * of the three user model types, so an implementer handles each type separately.
 */
package com.zalviria.base;

import com.zalviria.networklib.models.WWWLibraryUser;
import com.zalviria.networklib.models.WWWOTUser;
import com.zalviria.networklib.models.WWWUserListItem;

public interface UserListCellViewListener {

    void userSelected(WWWLibraryUser user);

    void userDeselected(WWWLibraryUser user);

    void userSelected(WWWOTUser user);

    void userDeselected(WWWOTUser user);

    void userSelected(WWWUserListItem user);

    void userDeselected(WWWUserListItem user);
}
