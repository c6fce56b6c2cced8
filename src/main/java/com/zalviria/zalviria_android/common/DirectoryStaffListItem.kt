/*
 * Shows one staff member as a row in a sectioned FlexibleAdapter list. bindViewHolder fills the
 * row's text, hides empty fields, loads the photo with Glide and sets two click handlers. Tapping
 * the heart sends a local broadcast carrying the account. Tapping the row opens the profile screen
 * for that account. Equality and hashing use only the account, so two items with the same account
 * compare equal.
 */
package com.zalviria.zalviria_android.common

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalviria.networklib.models.ZalviriaStaffItemResponse
import com.zalviria.networklib.util.NetworkUtil
import com.zalviria.zalviria_android.R
import com.zalviria.zalviria_android.activity.DirectoryProfileActivity
import com.zalviria.zalviria_android.webservice.ZalviriaWebService
import de.hdodenhof.circleimageview.CircleImageView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractSectionableItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * The header may be null and is passed straight to the sectionable base class.
 */
class DirectoryStaffListItem(
    private val staff: ZalviriaStaffItemResponse,
    header: DirectoryStaffListHeader?,
    context: Context
) :
    AbstractSectionableItem<DirectoryStaffListItem.ViewHolder, DirectoryStaffListHeader>(header) {

    override fun getLayoutRes(): Int {
        return R.layout.list_item_staff
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // The context comes from the bound view, so Glide and the heart handler use the context
        // the row is attached to.
        val context = holder.itemView.context

        holder.fullName.text = staff.displayname
        // Visibility is reset on every bind because holders are recycled. An empty branchcode sets
        // GONE even if an earlier row had made the view VISIBLE.
        holder.entityCode.visibility = if (staff.branchcode.isNotEmpty()) View.VISIBLE else View.GONE
        holder.entityCode.text = staff.branchcode
        holder.departmentName.visibility = if (staff.dept.isNotEmpty()) View.VISIBLE else View.GONE
        holder.departmentName.text = staff.dept
        holder.jobTitle.visibility = if (staff.title.isNotEmpty()) View.VISIBLE else View.GONE
        holder.jobTitle.text = staff.title

        // Listeners are set again on each bind, so the captured item is always the one now shown
        // in the row.
        holder.btnHeart.setOnClickListener { view -> onHeartClick(this, context, view) }

        // The photo URL is built from staff.photo and the configured server URL.
        val url =
            ZalviriaWebService.sharedInstance(context)
                .getUserPhotoUrl(
                    staff.photo, NetworkUtil.getServerUrl(context),
                    false
                )

        // The placeholder shows until the image loads, or stays if loading fails.
        Glide.with(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .centerCrop()
            .placeholder(R.drawable.user_icon_yellow)
            .into(holder.profileImage)

        holder.itemView.setOnClickListener { view -> onProfileClick(this, view) }
    }

    companion object {

        // Broadcasts a local recognition event for the staff member's account
        private fun onHeartClick(
            item: DirectoryStaffListItem,
            context: Context,
            view: View
        ) {
            // Receivers must register for the "recognition-event" action through
            // LocalBroadcastManager and read the "account" extra. The broadcast stays inside this
            // app's process.
            val intent = Intent()
            intent.action = "recognition-event"
            intent.putExtra("account", item.staff.account)

            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }

        private fun onProfileClick(item: DirectoryStaffListItem, view: View) {
            val context = view.context
            val account = item.staff.account

            // The account is the only value from the item that is passed to the profile screen.
            val intent = DirectoryProfileActivity.newIntent(context, account, false, "")
            view.context.startActivity(intent)
        }
    }

    inner class ViewHolder(view: View, adapter: FlexibleAdapter<*>) :
        FlexibleViewHolder(view, adapter) {
        var profileImage: CircleImageView
        var fullName: TextView
        var entityCode: TextView
        var departmentName: TextView
        var jobTitle: TextView
        var btnHeart: Button

        init {
            // Each !! throws if list_item_staff lacks that id, so the layout must contain all six
            // views.
            profileImage = view.findViewById<CircleImageView>(R.id.profileImage)!!
            fullName = view.findViewById<TextView>(R.id.fullName)!!
            entityCode = view.findViewById<TextView>(R.id.entityCode)!!
            departmentName = view.findViewById<TextView>(R.id.departmentName)!!
            jobTitle = view.findViewById<TextView>(R.id.jobTitle)!!
            btnHeart = view.findViewById<Button>(R.id.btnHeart)!!
        }
    }

    /**
     * Only the account is compared; the other fields are ignored. hashCode uses the same key,
     * which keeps the equals/hashCode contract.
     */
    override fun equals(other: Any?): Boolean {
        if (other is DirectoryStaffListItem) {
            return this.staff.account == other.staff.account
        }
        return false
    }

    override fun hashCode(): Int {
        return this.staff.account.hashCode()
    }
}
