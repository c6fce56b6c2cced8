/*
 * A list row that shows a user's name, or their work email when the name is not valid, next to a
 * checkbox that reports selection changes to a UserListCellViewListener. Each of the three
 * setupView overloads takes one user model type, stores it in its own field and binds the child
 * views, which must already be inflated inside this layout. onCheckedChanged passes the event on
 * with whichever stored user is set, checking the OT user first, then the library user, then the
 * list item.
 */
package com.zalviria.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalviria.networklib.models.WWWLibraryUser;
import com.zalviria.networklib.models.WWWOTUser;
import com.zalviria.networklib.models.WWWUserListItem;
import com.zalviria.networklib.util.NetworkUtil;
import com.zalviria.repair.R;

public class UserListCellView extends RelativeLayout implements CompoundButton.OnCheckedChangeListener {
    /**
     * Each setupView sets only its own user field and leaves the other two unchanged. A row
     * rebound with a different model type therefore keeps the older reference, and
     * onCheckedChanged chooses by its fixed priority.
     */
    WWWLibraryUser _user;
    UserListCellViewListener _listener;
    TextView _txtuserName;
    CheckBox _checkbox;
    WWWUserListItem _assignWorkUser;
    WWWOTUser _otUser;

    public UserListCellView(Context context) {
        super(context);
    }

    public UserListCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserListCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setupView(WWWLibraryUser ouser, UserListCellViewListener listener, boolean isSelected) {
        _user = ouser;
        _listener = listener;
        _txtuserName = (TextView) findViewById(R.id.txt_user_name);
        _checkbox = (CheckBox) findViewById(R.id.checkBox);

        // On a first bind no change listener is set yet, so this fires nothing. On a rebind, the
        // earlier listener is still this view, so a changed state calls onCheckedChanged with the
        // newly stored user and listener.
        if (isSelected) {
            _checkbox.setChecked(true);
        } else {
            _checkbox.setChecked(false);
        }

        _checkbox.setOnCheckedChangeListener(this);

        // A null user leaves whatever text the reused TextView already held.
        if (ouser != null) {
            String displayTitle = ouser.fullName;
            if (!NetworkUtil.isValidString(displayTitle))
                displayTitle = ouser.workEmail;
            _txtuserName.setText(displayTitle);
        }
    }

    public void setupView(WWWOTUser ouser, UserListCellViewListener listener, boolean isSelected) {
        _otUser = ouser;
        _listener = listener;
        _txtuserName = (TextView) findViewById(R.id.txt_user_name);
        _checkbox = (CheckBox) findViewById(R.id.checkBox);

        if (isSelected) {
            _checkbox.setChecked(true);
        } else {
            _checkbox.setChecked(false);
        }

        _checkbox.setOnCheckedChangeListener(this);

        if (ouser != null) {
            String displayTitle = ouser.fullName;
            if (!NetworkUtil.isValidString(displayTitle))
                displayTitle = ouser.workEmail;
            _txtuserName.setText(displayTitle);
        }
    }

    public void setupView(WWWUserListItem ouser, UserListCellViewListener listener, boolean isSelected) {
        _assignWorkUser = ouser;
        _listener = listener;
        _txtuserName = (TextView) findViewById(R.id.txt_user_name);
        _checkbox = (CheckBox) findViewById(R.id.checkBox);

        if (isSelected) {
            _checkbox.setChecked(true);
        } else {
            _checkbox.setChecked(false);
        }

        _checkbox.setOnCheckedChangeListener(this);

        if (ouser != null) {
            String displayTitle = ouser.getFullname();
            if (!NetworkUtil.isValidString(displayTitle))
                displayTitle = ouser.getWorkemail();
            _txtuserName.setText(displayTitle);
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            if (_listener != null) {
                // The order matters: the OT user is checked first, then the library user, then the
                // list item. The last branch passes null if no setupView stored a user.
                if (_otUser != null) {
                    _listener.userSelected(_otUser);
                } else if (_user != null) {
                    _listener.userSelected(_user);
                } else {
                    _listener.userSelected(_assignWorkUser);
                }
            }
        } else {
            if (_listener != null) {
                if (_otUser != null) {
                    _listener.userDeselected(_otUser);
                } else if (_user != null) {
                    _listener.userDeselected(_user);
                } else {
                    _listener.userDeselected(_assignWorkUser);
                }
            }
        }
    }
}
