/*
 * Adapts a list of staff records to an expandable list in which each record serves as both its
 * group and its only child. The group row shows the name, falling back from display name to name,
 * along with the email and photo. The child row shows department, job title and mobile, with dial
 * and SMS buttons. Rows are recycled through convertView, so each bind resets every text and
 * listener it uses.
 */
package com.zalviria.zalviria_android.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quamevik.zalviria.PhotoActivity;
import com.zalviria.networklib.models.ZalviriaStaffItemResponse;
import com.zalviria.networklib.util.NetworkUtil;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.util.ArrayList;

/**
 * The staff directory as an expandable list: each staff member is a group (name, email, photo;
 * a tap on the photo enlarges it) with one child row of details (department, job title, work
 * mobile, with call and message buttons).
 */
public class DirectoryAdapter extends BaseExpandableListAdapter {

    private final Context context;
    /**
     * May be null, in which case getGroupCount reports zero groups.
     */
    private ArrayList<ZalviriaStaffItemResponse> arrayList;

    public DirectoryAdapter(Context context, ArrayList<ZalviriaStaffItemResponse> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    /**
     * Does not call notifyDataSetChanged, so the list view keeps showing old rows until that is
     * called.
     */
    public void setArrayList(ArrayList<ZalviriaStaffItemResponse> arrayList) {
        this.arrayList = arrayList;
    }

    @Override
    public int getGroupCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every staff member has exactly one child row, which holds the details.
        return 1;
    }

    @Override
    public ZalviriaStaffItemResponse getGroup(int groupPosition) {
        return arrayList.get(groupPosition);
    }

    @Override
    public ZalviriaStaffItemResponse getChild(int groupPosition, int childPosition) {
        // The child is the same record as its group; childPosition is ignored.
        return arrayList.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Always 0, since each group has one child; hasStableIds reports false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.view_directoryheader, parent, false);
        // displayname must be non-null, because isEmpty is called on it. An empty display name
        // falls back to name.
        ZalviriaStaffItemResponse staff = getGroup(groupPosition);
        ((TextView) view.findViewById(R.id.header_name)).setText(staff.displayname.isEmpty() ? staff.name : staff.displayname);
        ((TextView) view.findViewById(R.id.header_email)).setText(staff.email);
        ImageView photo = view.findViewById(R.id.imageView1);
        // Built on each bind from the record's photo and the server URL.
        String photoUrl = ZalviriaWebService.sharedInstance(context).getUserPhotoUrl(staff.photo, NetworkUtil.getServerUrl(context), false);
        Glide.with(context).load(photoUrl).apply(new RequestOptions().centerCrop().placeholder(R.drawable.user_icon_blue)).into(photo);
        // A null URL clears the listener, so a recycled header does not keep the previous staff
        // member's tap handler.
        photo.setOnClickListener(photoUrl == null ? null : v -> handleStaffClick(photoUrl, staff, v));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.view_directoryexpanded, parent, false);
        ZalviriaStaffItemResponse staff = getChild(groupPosition, childPosition);
        ((TextView) view.findViewById(R.id.directory_department)).setText(staff.dept);
        ((TextView) view.findViewById(R.id.directory_job_title)).setText(staff.title);
        ((TextView) view.findViewById(R.id.directory_work_mobile)).setText(staff.mobile);
        // Replaced on each bind so a recycled row uses the current mobile. For example, mobile
        // "0123" gives "tel:0123", which opens the dialler with the number filled in rather than
        // placing the call.
        view.findViewById(R.id.directory_call_button).setOnClickListener(v ->
                context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + staff.mobile))));
        view.findViewById(R.id.directory_msg_button).setOnClickListener(v ->
                context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + staff.mobile))));
        return view;
    }

    /** Shows the staff member's photo full screen. */
    static void handleStaffClick(String photoUrl, ZalviriaStaffItemResponse staff, View view) {
        Intent intent = new Intent(view.getContext(), PhotoActivity.class);
        intent.putExtra(PhotoActivity.PHOTO_PATH, Uri.parse(photoUrl));
        intent.putExtra("PHOTO_NAME", staff.name);
        view.getContext().startActivity(intent);
    }
}
