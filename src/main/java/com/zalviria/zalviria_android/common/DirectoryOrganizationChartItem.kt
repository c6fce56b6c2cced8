/*
 * Represents one person in the organization chart list, drawn in one of three layouts chosen by
 * OrganizationChartViewType and grouped under a DirectoryOrganizationChartHeader section. The view
 * type decides the layout, the grid span and which of the holder's view fields bind fills. Each
 * branch sets the name text, loads the photo through Glide from a URL built by the shared web
 * service and sets a click that opens another screen. Identity is the staff member's validemail,
 * so the adapter treats two items with the same email as the same entry.
 */
package com.zalviria.zalviria_android.common

import android.view.View
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.zalviria.networklib.WebService
import com.zalviria.networklib.models.Staff
import com.zalviria.networklib.util.NetworkUtil
import com.zalviria.zalviria_android.R
import com.zalviria.zalviria_android.activity.DirectoryOrganizationChartActivity
import com.zalviria.zalviria_android.activity.DirectoryProfileActivity
import com.zalviria.zalviria_android.webservice.ZalviriaWebService

import de.hdodenhof.circleimageview.CircleImageView

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractSectionableItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class DirectoryOrganizationChartItem(private val staff: Staff?,
                                     private val viewType: OrganizationChartViewType,
                                     header: DirectoryOrganizationChartHeader?) :
    AbstractSectionableItem<DirectoryOrganizationChartItem.ViewHolder, DirectoryOrganizationChartHeader>(header) {

    /**
     * Both equals and hashCode dereference staff with !!, so an item built with a null staff
     * throws as soon as the adapter compares or hashes it.
     */
    override fun equals(other: Any?): Boolean {
        return other is DirectoryOrganizationChartItem && staff!!.validemail == other.staff!!.validemail
    }

    override fun hashCode(): Int {
        return staff!!.validemail.hashCode()
    }

    override fun getLayoutRes(): Int {
        return when (viewType) {
            OrganizationChartViewType.STAFF -> R.layout.item_organization_chart_staff
            OrganizationChartViewType.MANAGER -> R.layout.item_organization_chart_manager
            OrganizationChartViewType.EMPLOYEE -> R.layout.item_organization_chart_employee
        }
    }

    /**
     * Staff and manager rows fill a whole row, while each employee takes one column, so with
     * spanCount 3 three employees sit side by side.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return when (viewType) {
            OrganizationChartViewType.STAFF -> spanCount
            OrganizationChartViewType.MANAGER -> spanCount
            OrganizationChartViewType.EMPLOYEE -> 1
        }
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: ViewHolder, position: Int, payloads: List<Any>) {
        // The item view's context serves every branch for resources, the web service, Glide and
        // starting activities.
        holder.let { holder ->
            val context = holder.itemView.context
            when (viewType) {
                OrganizationChartViewType.STAFF -> {
                    holder.staffFullName?.text = staff?.displayname
                    holder.staffDepartment?.text = staff?.department

                    var webService: WebService = ZalviriaWebService.sharedInstance(context)
                    // The photo URL comes from the staff photo field and the configured server
                    // URL; RESOURCE disk caching keeps the decoded image, and user_icon_yellow
                    // shows while loading.
                    var url = webService.getUserPhotoUrl(staff?.photo, NetworkUtil.getServerUrl(context), false)
                    Glide.with(context)
                            .load(url)
                            .apply(RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .centerCrop()
                                    .placeholder(R.drawable.user_icon_yellow))
                            .into(holder.staffProfileImage!!)


                    // Tapping a staff row opens the profile screen for the work email; staff is
                    // forced non-null here, so the click throws if staff is null.
                    holder.itemView.setOnClickListener { view ->
                        context.startActivity(DirectoryProfileActivity.newIntent(view.context, staff!!.workemail, false, ""))
                    }
                }
                OrganizationChartViewType.MANAGER -> {
                    holder.managerFullName?.text = staff?.displayname
                    holder.managerDepartment?.text = staff?.department

                    val webService: WebService = ZalviriaWebService.sharedInstance(context)
                    val url = webService.getUserPhotoUrl(staff?.photo, NetworkUtil.getServerUrl(context), false)
                    Glide.with(context)
                            .load(url)
                            .apply(RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .centerCrop()
                                    .placeholder(R.drawable.user_icon_yellow))
                            .into(holder.managerProfileImage!!)

                    // Managers and employees instead open the organization chart screen for that
                    // person's work email, moving the chart to them.
                    holder.itemView.setOnClickListener { view ->
                        context.startActivity(DirectoryOrganizationChartActivity.newIntent(view.context, staff!!.workemail))
                    }
                }
                OrganizationChartViewType.EMPLOYEE -> {
                    // Employee rows have no department field, so only the name is set.
                    holder.employeeFullName?.text = staff?.displayname

                    val webService: WebService = ZalviriaWebService.sharedInstance(context)
                    val url = webService.getUserPhotoUrl(staff?.photo, NetworkUtil.getServerUrl(context), false)
                    Glide.with(context)
                            .load(url)
                            .apply(RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .centerCrop()
                                    .placeholder(R.drawable.user_icon_yellow))
                            .into(holder.employeeProfileImage!!)

                    holder.itemView.setOnClickListener { view ->
                        context.startActivity(DirectoryOrganizationChartActivity.newIntent(view.context, staff!!.workemail))
                    }
                }
            }
        }
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        return ViewHolder(view, adapter)
    }

    inner class ViewHolder(view: View, adapter: FlexibleAdapter<*>) :
        FlexibleViewHolder(view, adapter) {

        /**
         * Every field is nullable because one holder class serves all three layouts, and bind
         * touches only the group that matches the view type; the image views are forced with !!
         * when Glide loads into them.
         */
        var staffFullName: TextView? = view.findViewById(R.id.staffFullName)
        var staffDepartment: TextView? = view.findViewById(R.id.staffDepartment)
        var staffProfileImage: CircleImageView? = view.findViewById(R.id.staffProfileImage)

        var managerFullName: TextView? = view.findViewById(R.id.managerFullName)
        var managerDepartment: TextView? = view.findViewById(R.id.managerDepartment)
        var managerProfileImage: CircleImageView? = view.findViewById(R.id.managerProfileImage)

        var employeeFullName: TextView? = view.findViewById(R.id.employeeFullName)
        var employeeProfileImage: CircleImageView? = view.findViewById(R.id.employeeProfileImage)
    }

}
