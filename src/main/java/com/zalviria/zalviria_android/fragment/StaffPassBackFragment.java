/*
 * Shows the back of a staff pass: a fixed header logo and the user's QR code, which Glide loads
 * from a URL that the web service builds from the server address. The host activity has to be a
 * StaffPassActivity, which onCreateView casts it to before loadQRView uses it. The host also has
 * to implement BaseFragmentListener, which onAttach checks. The factory stores two string
 * arguments that onCreate reads back into fields.
 */
package com.zalviria.zalviria_android.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalviria.networklib.util.NetworkUtil;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.activity.StaffPassActivity;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link StaffPassBackFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class StaffPassBackFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    ImageView qrImageView, imgLogo;
    /**
     * Set in onCreateView, so loadQRView can only run after that assignment.
     */
    StaffPassActivity staffPassActivity;

    private void loadQRView() {
        // The URL comes from getUserQRCodeNoText, given the server URL that NetworkUtil returns.
        String url = ZalviriaWebService.sharedInstance(staffPassActivity).getUserQRCodeNoText(NetworkUtil.getServerUrl(staffPassActivity));
        // DiskCacheStrategy.RESOURCE keeps the decoded image in Glide's disk cache rather than the
        // downloaded data.
        Glide.with(staffPassActivity)
                .load(url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(qrImageView);
    }

    private BaseFragmentListener mListener;

    public StaffPassBackFragment() {
        // Required empty public constructor
    }

    public static StaffPassBackFragment newInstance(String param1, String param2) {
        StaffPassBackFragment fragment = new StaffPassBackFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    public void onButtonPressed(Uri uri) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that doesn't implement BaseFragmentListener makes attaching throw.
        if (context instanceof BaseFragmentListener) {
            mListener = (BaseFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to the host after detaching.
        mListener = null;
    }

    /**
     * Casting getActivity() throws ClassCastException when the host is not a StaffPassActivity.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        staffPassActivity = (StaffPassActivity) getActivity();
        View rootView = inflater.inflate(R.layout.fragment_staff_pass_back, container, false);
        qrImageView = (ImageView) rootView.findViewById(R.id.qrImageView);
        imgLogo = (ImageView) rootView.findViewById(R.id.staffPassHeaderLogo);
        imgLogo.setImageResource(R.drawable.staff_pass_logo);
        // Runs after both staffPassActivity and qrImageView are assigned, since loadQRView needs
        // them.
        loadQRView();
        return rootView;
    }

}
