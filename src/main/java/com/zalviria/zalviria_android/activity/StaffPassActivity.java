/*
 * Shows the signed-in user's staff pass as two fragment pages in one container. onCreate wires the
 * page markers and swipe gestures to showPage, builds the back page at once, and asks the web
 * service for the login account's directory details. The front page is built only when that reply
 * arrives, and showPage does nothing until then. A failed or empty reply shows a connection-error
 * dialog, and dismissing it closes the activity.
 */
package com.zalviria.zalviria_android.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zalviria.modulepunchcard.util.OnSwipeTouchListener;
import com.zalviria.networklib.models.Staff;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.fragment.BaseFragmentListener;
import com.zalviria.zalviria_android.fragment.StaffPassBackFragment;
import com.zalviria.zalviria_android.fragment.StaffPassFrontFragment;
import com.zalviria.zalviria_android.util.Util;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.util.ArrayList;

/**
 * The digital staff pass: two pages, the front (photo and details from the user's directory
 * entry) and the back (the user's QR code). A swipe on the pass, or a tap on a page marker
 * (pageView1, pageView2), turns it.
 */
public class StaffPassActivity extends AppCompatActivity implements BaseFragmentListener {

    /**
     * front stays null until the directory reply arrives, and showPage treats it as its ready
     * flag; back is built in onCreate.
     */
    private Fragment front, back;
    private View pageView1, pageView2;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_pass);
        pageView1 = findViewById(R.id.pageView1);
        pageView2 = findViewById(R.id.pageView2);
        // Marker taps and swipes all go through showPage, so they are ignored until the front page
        // exists.
        pageView1.setOnClickListener(v -> showPage(0));
        pageView2.setOnClickListener(v -> showPage(1));
        // A left swipe turns to the back page and a right swipe to the front.
        findViewById(R.id.staffPass_scene_root).setOnTouchListener(new OnSwipeTouchListener(this) {
            @Override
            public void onSwipeLeft() {
                showPage(1);
            }

            @Override
            public void onSwipeRight() {
                showPage(0);
            }
        });
        back = StaffPassBackFragment.newInstance("", "");
        ZalviriaWebService manager = ZalviriaWebService.manager(this);
        // The reply goes to onStaffLoaded and any error to onStaffPassError.
        manager.getDirectoryOrganisationDetail(manager.getLoginAccount(), "3", "")
                .subscribe(this::onStaffLoaded, error -> onStaffPassError(this, error));
    }

    private void onStaffLoaded(ArrayList<Staff> staffs) {
        // An empty or null reply is handled like a network failure: the same dialog is shown, then
        // the activity finishes.
        if (staffs == null || staffs.isEmpty()) {
            onStaffPassError(this, null);
            return;
        }
        Staff staff = staffs.get(0);
        // Only the first Staff in the reply is used, and its fields are copied into the bundle
        // under these keys, e.g. getBadgefile goes under bgPhotoUrl.
        Bundle bundle = new Bundle();
        bundle.putString("displayName", staff.getDisplayname());
        bundle.putString("companyName", staff.getBranchname());
        bundle.putString("departmentName", staff.getDepartment());
        bundle.putString("businessTitle", staff.getJobtitle());
        bundle.putString("staffId", staff.getEmployeeid());
        bundle.putString("photoUrl", staff.getPhoto());
        bundle.putString("bgPhotoUrl", staff.getBadgefile());
        front = StaffPassFrontFragment.newInstance(bundle);
        // The front page is shown first once it exists.
        showPage(0);
    }

    /** 0 the front, 1 the back; the marker of the shown page is highlighted. */
    private void showPage(int page) {
        // The early return keeps a tap or swipe that comes before the reply from placing a null
        // fragment. It also stops a reply that lands after the activity is finishing from touching
        // the fragment manager.
        if (front == null || isFinishing()) {
            return;
        }
        // commitAllowingStateLoss lets a late callback swap pages after the state has been saved,
        // where commit() would throw.
        getSupportFragmentManager().beginTransaction().replace(R.id.staffPass_scene_root, page == 0 ? front : back).commitAllowingStateLoss();
        // Page 0 lights pageView1 and page 1 lights pageView2, so exactly one marker is light
        // blue.
        pageView1.setBackgroundColor(ContextCompat.getColor(this, page == 0 ? R.color.light_blue2 : R.color.grey));
        pageView2.setBackgroundColor(ContextCompat.getColor(this, page == 1 ? R.color.light_blue2 : R.color.grey));
    }

    /** The pass cannot be shown without the user's details: say so and close. */
    static void onStaffPassError(StaffPassActivity activity, Throwable throwable) {
        // The throwable is not shown, so a null throwable from onStaffLoaded gives the same
        // message.
        Util.showDialog(activity, "", activity.getString(R.string.connection_error_message), activity.getString(R.string.ok), null,
                null, false).setOnDismissListener(dialog -> activity.finish());
    }

    @Override
    public void closeFragment() {
        finish();
    }
}
