/*
 * Renders the front of a staff pass card. onCreate copies seven strings from the arguments, then
 * onCreateView inflates the layout, fills the text views, stamps the current date and time and
 * starts Glide downloads of the profile photo and the header background. Each downloaded bitmap is
 * written into the directory returned by Util.getExternalDirectory and then shown, with a bundled
 * drawable used instead when that step throws. A swipe on the profile photo spins it around its
 * vertical axis, and a one-shot layout listener turns the details block vertical when it is taller
 * than 400 dp. The host context must implement BaseFragmentListener, which onAttach checks.
 */
package com.zalviria.zalviria_android.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalviria.base.Util;
import com.zalviria.modulepunchcard.util.OnSwipeTouchListener;
import com.zalviria.networklib.util.NetworkUtil;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.activity.StaffPassActivity;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.jetbrains.annotations.NotNull;

public class StaffPassFrontFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param2";
    private static final String ARG_PARAM4 = "param2";
    private static final String ARG_PARAM5 = "param2";

    /**
     * Holds the host context between onAttach and onDetach.
     */
    private BaseFragmentListener mListener;

    // UI
    TextView staffNameTV;
    TextView companyNameTV;
    TextView departmentNameTV;
    TextView businessTitleTV;
    TextView staffIdTV;
    TextView dateTV;
    /**
     * onCreateView casts the host activity to this type, so hosting the fragment in any other
     * activity throws a ClassCastException there.
     */
    StaffPassActivity staffPassActivity;
    CircleImageView profileImageView;
    ImageView imgLogo;
    Bitmap bitmap, bgBitmap;
    ImageView staffPassHeaderImageView;
    LinearLayout detailsView;
    RelativeLayout bottomView;

    /**
     * Empty until onCreate copies the arguments; a key missing from a non-null bundle makes
     * getString return null, which TextView.setText shows as empty text.
     */
    String displayName = "";
    String companyName = "";
    String departmentName = "";
    String businessTitle = "";
    String staffId = "";
    /**
     * Both are raw values that downloadProfilePic hands to ZalviriaWebService together with the
     * server URL to build the image URLs.
     */
    String photoUrl = "";
    String bgPhotoUrl = "";

    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Returns empty creation extras instead of the Fragment default, so ViewModels made
        // through the default factory get no application, saved-state or argument extras from this
        // fragment.
        return CreationExtras.Empty.INSTANCE;
    }

    public StaffPassFrontFragment() {
        // Required empty public constructor
    }

    /**
     * The bundle should carry the keys read in onCreate (displayName, companyName, departmentName,
     * businessTitle, staffId, photoUrl, bgPhotoUrl); it is stored as the fragment arguments so it
     * survives recreation.
     */
    public static StaffPassFrontFragment newInstance(Bundle bundle) {
        StaffPassFrontFragment fragment = new StaffPassFrontFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach time rather than later, so a host without BaseFragmentListener
        // never reaches onCreate.
        if (context instanceof BaseFragmentListener) {
            mListener = (BaseFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    public void onButtonPressed(Uri uri) {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments at all the fields keep their empty defaults.
        if (getArguments() != null) {
            displayName = getArguments().getString("displayName");
            companyName = getArguments().getString("companyName");
            departmentName = getArguments().getString("departmentName");
            businessTitle = getArguments().getString("businessTitle");
            staffId = getArguments().getString("staffId");
            photoUrl = getArguments().getString("photoUrl");
            bgPhotoUrl = getArguments().getString("bgPhotoUrl");
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        staffPassActivity = (StaffPassActivity) getActivity();
        // Inflate the layout for this fragment
        View staffPassFrontFragment =
                inflater.inflate(R.layout.fragment_staff_pass_front, container, false);

        profileImageView = (CircleImageView) staffPassFrontFragment.findViewById(R.id.profile_image);
        imgLogo = (ImageView) staffPassFrontFragment.findViewById(R.id.staffPassHeaderLogo);

        staffNameTV = (TextView) staffPassFrontFragment.findViewById(R.id.staffNameTV);
        companyNameTV = (TextView) staffPassFrontFragment.findViewById(R.id.companyNameTV);
        departmentNameTV = (TextView) staffPassFrontFragment.findViewById(R.id.departmentNameTV);
        businessTitleTV = (TextView) staffPassFrontFragment.findViewById(R.id.businessTitleTV);
        staffIdTV = (TextView) staffPassFrontFragment.findViewById(R.id.staffIdTV);
        dateTV = (TextView) staffPassFrontFragment.findViewById(R.id.dateTV);
        staffPassHeaderImageView = (ImageView) staffPassFrontFragment.findViewById(R.id.staffPassHeaderImage);
        detailsView = (LinearLayout) staffPassFrontFragment.findViewById(R.id.detailsView);
        bottomView = (RelativeLayout) staffPassFrontFragment.findViewById(R.id.bottomView);
        // Set rounded corners
        staffPassHeaderImageView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The rounded rectangle extends 36 px below the view, so its bottom corners fall
                // outside the visible area and clipping rounds only the top two corners, each with
                // a 24 px radius.
                int curveRadius = 24;
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + 36, curveRadius);
            }
        });
        staffPassHeaderImageView.setClipToOutline(true);

        // Rotate image left or right on swipe
        profileImageView.setOnTouchListener(new OnSwipeTouchListener(getActivity()) {
            // A right swipe spins toward positive rotationY, a left swipe toward negative.
            public void onSwipeRight() {
                rotateProfileImage(profileImageView, true);
            }

            public void onSwipeLeft() {
                rotateProfileImage(profileImageView, false);
            }
        });

        staffNameTV.setText(displayName);
        companyNameTV.setText(companyName);
        departmentNameTV.setText(departmentName);
        businessTitleTV.setText(businessTitle);
        staffIdTV.setText(staffId);

        // Orient the details view vertically if it is taller than 400dp
        detailsView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener is removed before anything else so it runs once;
                        // setOrientation triggers another layout pass that would otherwise call it
                        // again.
                        detailsView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                        // Get the height of the detailsView in pixels
                        int detailsViewHeightPx = detailsView.getHeight();

                        // Convert the height to dp
                        float scale = getResources().getDisplayMetrics().density;
                        // Heights are compared in dp so the 400 threshold is screen independent;
                        // for example 1200 px at density 2.625 gives about 457 dp, which is over
                        // 400.
                        float detailsViewHeightDp = detailsViewHeightPx / scale;

                        Log.d("details", String.valueOf(detailsViewHeightDp));

                        // The orientation is only ever switched to vertical here, never back.
                        if (detailsViewHeightDp > 400) {
                            detailsView.setOrientation(LinearLayout.VERTICAL);
                        }
                    }
                }
        );

        // Display Date and Time
        displayDateTime();

        // Display Profile Pic
        downloadProfilePic();

        return staffPassFrontFragment;
    }

    /**
     * Animates rotationY from 0 to 360 or -360 degrees over 700 ms; repeatCount 2 plays it three
     * times in all, so three full turns take about 2100 ms and end where they began.
     */
    private void rotateProfileImage(View profileImage, boolean rotateRight) {
        ObjectAnimator rotation;
        if (rotateRight) {
            rotation = ObjectAnimator.ofFloat(profileImage, "rotationY", 0f, 360f);
        } else {
            rotation = ObjectAnimator.ofFloat(profileImage, "rotationY", 0f, -360f);
        }
        rotation.setDuration(700);
        rotation.setRepeatCount(2);
        rotation.setInterpolator(new AccelerateDecelerateInterpolator());
        rotation.start();
    }

    /**
     * Formats the current time in the device's default time zone and locale as day-month-year with
     * a 24-hour clock; the text is set once per view creation and not updated afterwards.
     */
    public void displayDateTime() {
        Calendar c = Calendar.getInstance();
        System.out.println("Current time => " + c.getTime());

        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm");
        String formattedDate = df.format(c.getTime());
        dateTV.setText(formattedDate);
    }

    public void downloadProfilePic() {
        // The last argument is passed as false to the URL builder; the photo request is made even
        // when photoUrl is empty.
        String urlstring = ZalviriaWebService.sharedInstance(this.getActivity()).getUserPhotoUrl(photoUrl, NetworkUtil.getServerUrl(getActivity()), false);
        // Glide.with(getActivity()) ties the request to the activity lifecycle, so it is cancelled
        // when that activity is destroyed.
        Glide.with(getActivity())
                .asBitmap()
                .load(urlstring)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        try {
                            // Any exception here, such as a null directory or a file that cannot
                            // be opened, makes the catch show the fallback icon instead of the
                            // loaded bitmap.
                            String directoryFile = Util.getExternalDirectory(getContext()).toString();
                            File file = new File(directoryFile, "profilepics.jpg");
                            FileOutputStream out = new FileOutputStream(file);
                            // The bitmap is compressed as PNG, for which Android ignores the
                            // quality value of 90, and overwrites the same file on every load; it
                            // is shown only after the write succeeds.
                            resource.compress(Bitmap.CompressFormat.PNG, 90, out);
                            profileImageView.setImageBitmap(resource);
                        } catch (Exception e) {
                            profileImageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.user_icon_blue));
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });


        String urlBgImage = ZalviriaWebService.sharedInstance(this.getActivity()).getUserLogoUrl(bgPhotoUrl, NetworkUtil.getServerUrl(getActivity()), false);
        // The background is only requested for a non-empty URL; otherwise the header keeps the
        // image from the layout.
        if (urlBgImage != null && !urlBgImage.isEmpty()) {
            Glide.with(getActivity())
                    .asBitmap()
                    .load(urlBgImage)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            try {
                                String directoryFile = Util.getExternalDirectory(getContext()).toString();
                                File file = new File(directoryFile, "staffPassHeaderImage.jpg");
                                FileOutputStream out = new FileOutputStream(file);
                                resource.compress(Bitmap.CompressFormat.PNG, 90, out);
                                staffPassHeaderImageView.setImageBitmap(resource);
                            } catch (Exception e) {
                                // Falls back to the bundled header image whenever saving or
                                // showing the downloaded one throws.
                                staffPassHeaderImageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.staffpass_header_image));
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the detached fragment no longer holds the activity.
        mListener = null;
    }


}
