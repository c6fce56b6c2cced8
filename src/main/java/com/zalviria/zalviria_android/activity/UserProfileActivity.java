/*
 * Builds the user's own profile screen from two independent web calls started in onCreate. The
 * profile call fills the labelled rows through onProfileResult, and the directory call fills name,
 * job title, email and photo through onListResult. The callback objects are built with the
 * activity and an index of 0 or 1. The static result and error methods take the activity as a
 * parameter and write straight into its views. photoUrl is shared between onListResult and the
 * zoom button, and either failure shows the same connection error toast.
 */
package com.zalviria.zalviria_android.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quamevik.zalviria.PhotoActivity;
import com.zalviria.networklib.models.Staff;
import com.zalviria.networklib.models.WWWProfileData;
import com.zalviria.networklib.models.ZalviriaGetHomeResponse;
import com.zalviria.networklib.util.NetworkUtil;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.util.ArrayList;

/**
 * The user's own profile (main menu's contact-us and profile buttons): name, job title, email and
 * photo from the directory, the labelled profile fields (date of hire, emergency contact, employee
 * id, staff code, work mobile) from the profile call; opens the photo and the password change.
 */
public class UserProfileActivity extends BaseAppCompatActivity {

    /**
     * The three arrays are parallel, so all three must keep the same order and length: FIELDS[i]
     * is matched against a profile row's fieldname, and TITLES[i] and CONTENTS[i] are the two
     * views that row fills. For example, a row with fieldname "StaffCode" matches index 3 and
     * fills lbl_title_staffcode and lbl_content_staffcode.
     */
    private static final String[] FIELDS = {"doh", "emergencycontact", "employeeid", "staffcode", "workmobile"};
    private static final int[] TITLES = {R.id.lbl_title_doh, R.id.lbl_title_emergencycontact, R.id.lbl_title_employeeid,
            R.id.lbl_title_staffcode, R.id.lbl_title_workmobile};
    private static final int[] CONTENTS = {R.id.lbl_content_doh, R.id.lbl_content_emergencycontact, R.id.lbl_content_employeeid,
            R.id.lbl_content_staffcode, R.id.lbl_content_workmobile};

    /**
     * Set only in onListResult, so it stays null until the directory response arrives.
     */
    private String photoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userprofile);
        findViewById(R.id.btn_changepassword).setOnClickListener(v -> startActivity(new Intent(this, ChangePasswordActivity.class)));
        findViewById(R.id.btn_zoomin).setOnClickListener(v -> {
            // Before the directory result arrives photoUrl is null, and the tap is ignored.
            if (photoUrl != null) {
                startActivity(new Intent(this, PhotoActivity.class).putExtra(PhotoActivity.PHOTO_PATH, Uri.parse(photoUrl)));
            }
        });
        ZalviriaWebService manager = ZalviriaWebService.manager(this);
        // The two requests may finish in either order, which is harmless because each one writes
        // to different views.
        manager.getProfile().subscribe(new UserProfileCallback(this, 0), new UserProfileErrorCallback(this, 0));
        manager.getDirectoryOrganisationDetail(manager.getLoginAccount(), "3", "")
                .subscribe(new UserProfileCallback(this, 1), new UserProfileErrorCallback(this, 1));
    }

    /** Each profile row whose fieldname has a place on the page shows its display name and value. */
    static void onProfileResult(UserProfileActivity activity, ZalviriaGetHomeResponse response) {
        // A missing response or a missing profile list leaves the labels as the layout defines
        // them.
        if (response == null || response.dt_profile == null) {
            return;
        }
        for (WWWProfileData data : response.dt_profile) {
            for (int i = 0; i < FIELDS.length; i++) {
                // The match ignores case. A row whose fieldname matches none of FIELDS is skipped,
                // and if two rows match the same field the later row's text wins.
                if (FIELDS[i].equalsIgnoreCase(data.fieldname)) {
                    ((TextView) activity.findViewById(TITLES[i])).setText(data.displayname);
                    ((TextView) activity.findViewById(CONTENTS[i])).setText(data.value);
                }
            }
        }
    }

    /** The user's directory entry. */
    static void onListResult(UserProfileActivity activity, ArrayList<Staff> staffs) {
        if (staffs == null || staffs.isEmpty()) {
            return;
        }
        // Only the first directory entry is shown; any further entries are ignored.
        Staff staff = staffs.get(0);
        ((TextView) activity.findViewById(R.id.profileName)).setText(staff.getDisplayname());
        ((TextView) activity.findViewById(R.id.profileJobTitle)).setText(staff.getJobtitle());
        ((TextView) activity.findViewById(R.id.profileEmail)).setText(staff.getWorkemail());
        // Kept on the activity so the zoom button opens the same URL that Glide loads here.
        activity.photoUrl = ZalviriaWebService.sharedInstance(activity).getUserPhotoUrl(staff.getPhoto(), NetworkUtil.getServerUrl(activity), false);
        Glide.with(activity).load(activity.photoUrl).apply(new RequestOptions().centerCrop().placeholder(R.drawable.user_icon_blue))
                .into((ImageView) activity.findViewById(R.id.profileImage));
    }

    /**
     * The throwable is not examined; both failures show the same long toast.
     */
    static void onProfileError(UserProfileActivity activity, Throwable throwable) {
        Toast.makeText(activity, R.string.connection_error_message, Toast.LENGTH_LONG).show();
    }

    static void onListError(UserProfileActivity activity, Throwable throwable) {
        Toast.makeText(activity, R.string.connection_error_message, Toast.LENGTH_LONG).show();
    }
}
