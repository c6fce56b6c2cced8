/*
 * Displays directory staff entries with a name, an optional branch code, a department and a job
 * title, plus a photo loaded through Glide. Tapping a row opens DirectoryProfileActivity for the
 * staff account. Tapping the photo opens PhotoActivity with the photo URL and the name, but only
 * when a URL exists. The photo URL comes from the shared ZalviriaWebService instance, combined
 * with the server URL from NetworkUtil.
 */
package com.zalviria.zalviria_android.adapter

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.quamevik.zalviria.PhotoActivity
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.zalviria.networklib.models.ZalviriaStaffItemResponse
import com.zalviria.networklib.util.NetworkUtil
import com.zalviria.zalviria_android.R
import com.zalviria.zalviria_android.activity.DirectoryProfileActivity
import com.zalviria.zalviria_android.databinding.ListItemStaffBinding
import com.zalviria.zalviria_android.webservice.ZalviriaWebService

class DirectoryStaffAdapter(
    private val staffList: List<ZalviriaStaffItemResponse>
) :
    RecyclerView.Adapter<DirectoryStaffAdapter.DirectoryStaffViewHolder>() {
    override fun getItemCount(): Int {
        return staffList.count()
    }

    override fun onBindViewHolder(holder: DirectoryStaffViewHolder, position: Int) {
        holder.bind(staffList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DirectoryStaffViewHolder {
        val binding = ListItemStaffBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DirectoryStaffViewHolder(binding)
    }

    /**
     * The row click listener is registered once in init. onClick reads the lateinit staff, so it
     * depends on bind having run first.
     */
    class DirectoryStaffViewHolder(val binding: ListItemStaffBinding) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {

        private lateinit var staff: ZalviriaStaffItemResponse

        init {
            binding.root.setOnClickListener(this)
        }

        fun bind(staff: ZalviriaStaffItemResponse) {
            this.staff = staff
            val context = itemView.context

            binding.fullName.text = staff.name
            // Each optional field is hidden when empty and shown otherwise; setting visibility
            // both ways keeps a recycled row from inheriting the previous entry's state.
            binding.entityCode.visibility = if (staff.branchcode.isNotEmpty()) View.VISIBLE else View.GONE
            binding.entityCode.text = staff.branchcode
            binding.departmentName.visibility = if (staff.dept.isNotEmpty()) View.VISIBLE else View.GONE
            binding.departmentName.text = staff.dept
            binding.jobTitle.visibility = if (staff.title.isNotEmpty()) View.VISIBLE else View.GONE
            binding.jobTitle.text = staff.title

            // The result is checked for null and empty below before it is used as a click target.
            val photoUrl = ZalviriaWebService.sharedInstance(context).getUserPhotoUrl(staff.photo, NetworkUtil.getServerUrl(context), false)

            // Shows the user_icon_blue placeholder until the image is ready, center-crops the
            // image to the view, and caches the decoded, transformed resource on disk.
            Glide.with(context)
                .load(photoUrl)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().placeholder(R.drawable.user_icon_blue))
                .into(binding.profileImage)

            // The photo listener is replaced or cleared on every bind, so a recycled row never
            // opens the previous entry's photo.
            if (photoUrl != null && photoUrl.isNotEmpty()) {
                binding.profileImage.setOnClickListener { view ->
                    val intent = Intent(view.context, PhotoActivity::class.java)
                    // The URL travels as a Uri extra under PHOTO_PATH, and the display name under
                    // PHOTO_NAME.
                    intent.putExtra("PHOTO_PATH", Uri.parse(photoUrl))
                    intent.putExtra("PHOTO_NAME", staff.name)
                    view.context.startActivity(intent)
                }
            } else {
                binding.profileImage.setOnClickListener(null)
            }
        }

        /**
         * Passes the bound staff's account with a fixed false and an empty string as the remaining
         * arguments.
         */
        override fun onClick(view: View) {
            val context = view.context
            context.startActivity(DirectoryProfileActivity.newIntent(context, staff.account, false, ""))
        }
    }
}
