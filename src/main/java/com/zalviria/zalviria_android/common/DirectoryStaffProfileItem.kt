/*
 * A FlexibleAdapter item that renders a staff member either as the profile cover or as one info
 * field, choosing the layout by viewType. One ViewHolder class serves both layouts with nullable
 * views, and each branch of bindViewHolder touches only its own views. The cover wires the email,
 * dial, organisation chart and heart actions, and the heart sends a local "recognition-event"
 * broadcast with the work email. An info field with a non-empty dataValue opens
 * DirectoryProfileActivity for that value.
 */
package com.zalviria.zalviria_android.common

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zalviria.networklib.models.Staff
import com.zalviria.networklib.models.StaffInfo
import com.zalviria.networklib.util.NetworkUtil
import com.zalviria.zalviria_android.R
import com.zalviria.zalviria_android.activity.DirectoryOrganizationChartActivity
import com.zalviria.zalviria_android.activity.DirectoryProfileActivity
import com.zalviria.zalviria_android.webservice.ZalviriaWebService

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * One page of a staff profile: the cover (photo, name, contacts, organisation chart, recognition
 * heart) or one info field. An info field that carries a data value (e.g. a manager's account)
 * opens that person's profile.
 */
class DirectoryStaffProfileItem(private val staff: Staff, private val info: StaffInfo?, private val viewType: StaffProfileViewType) :
    AbstractFlexibleItem<DirectoryStaffProfileItem.ViewHolder>() {

    /**
     * Equality uses viewType, work email and info fieldname only; changes to text or value do not
     * count. For example, two INFO items for the same email with fieldname "manager" are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is DirectoryStaffProfileItem && viewType == other.viewType && staff.workemail == other.staff.workemail &&
                info?.fieldname == other.info?.fieldname
    }

    /**
     * Built from the same three parts as equals, so equal items hash alike; a null info adds the
     * text "null".
     */
    override fun hashCode(): Int {
        return (staff.workemail + viewType + info?.fieldname).hashCode()
    }

    override fun getLayoutRes(): Int {
        // The when covers every StaffProfileViewType, so a new view type needs a layout added
        // here.
        return when (viewType) {
            StaffProfileViewType.COVER -> R.layout.item_staff_profile_cover
            StaffProfileViewType.INFO -> R.layout.item_staff_profile_info
        }
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: ViewHolder, position: Int, payloads: List<Any>) {
        val context = holder.itemView.context
        if (viewType == StaffProfileViewType.INFO) {
            holder.infoName?.text = info?.fieldtext
            holder.infoValue?.text = info?.value
            // A null info or a null dataValue makes isNullOrEmpty true, and an empty string does
            // too; in each case linked is false.
            val linked = !info?.dataValue.isNullOrEmpty()
            holder.organisationImage?.visibility = if (linked) View.VISIBLE else View.GONE
            // The listener is set or cleared on every bind, so a recycled holder does not keep an
            // old link.
            holder.itemView.setOnClickListener(if (linked) View.OnClickListener {
                // Only reached when linked was true for this info.
                context.startActivity(DirectoryProfileActivity.newIntent(context, info!!.dataValue!!, false, ""))
            } else null)
            // Info rows stop here; the cover views are null in the info layout.
            return
        }
        holder.fullName?.text = staff.displayname
        holder.email?.text = staff.workemail
        holder.mobile?.text = staff.workmobile
        holder.phone?.text = staff.directdial
        // coverImage is asserted non-null below, so the cover layout must contain R.id.coverImage
        // or the bind throws.
        val webService = ZalviriaWebService.sharedInstance(context)
        Glide.with(context)
            .load(webService.getUserPhotoUrl(staff.photo, NetworkUtil.getServerUrl(context), false))
            .apply(RequestOptions().centerCrop().placeholder(R.drawable.user_icon_yellow))
            .into(holder.coverImage!!)
        // Safe calls skip any of these views that the inflated layout lacks.
        holder.emailLayout?.setOnClickListener {
            context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + staff.workemail)))
        }
        holder.mobileLayout?.setOnClickListener {
            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + staff.workmobile)))
        }
        holder.phoneLayout?.setOnClickListener {
            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + staff.directdial)))
        }
        holder.organisationLayout?.setOnClickListener {
            context.startActivity(DirectoryOrganizationChartActivity.newIntent(context, staff.workemail))
        }
        holder.btnHeart?.setOnClickListener {
            // Sent within the app only; a receiver registered for "recognition-event" gets the
            // work email under "account".
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("recognition-event").putExtra("account", staff.workemail))
        }
    }

    /** One holder for both layouts; only the views of the inflated layout are non-null. */
    class ViewHolder(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter) {
        /**
         * findViewById returns null for ids that are absent from the inflated layout, which is why
         * every field here is nullable.
         */
        val coverImage: ImageView? = view.findViewById(R.id.coverImage)
        val fullName: TextView? = view.findViewById(R.id.fullName)
        val email: TextView? = view.findViewById(R.id.email)
        val mobile: TextView? = view.findViewById(R.id.mobile)
        val phone: TextView? = view.findViewById(R.id.phone)
        val emailLayout: View? = view.findViewById(R.id.emailLayout)
        val mobileLayout: View? = view.findViewById(R.id.mobileLayout)
        val phoneLayout: View? = view.findViewById(R.id.phoneLayout)
        val organisationLayout: View? = view.findViewById(R.id.organisationLayout)
        val btnHeart: Button? = view.findViewById(R.id.btnHeart)
        val infoName: TextView? = view.findViewById(R.id.infoName)
        val infoValue: TextView? = view.findViewById(R.id.infoValue)
        val organisationImage: ImageView? = view.findViewById(R.id.organisationImage)
    }
}
