/*
 * Extends BaseListFragment with a list of cancellation responses that starts empty. Its lifecycle
 * override only passes through to the parent.
 */
package com.zalviria.zalviria_android.fragment

import android.os.Bundle

import com.zalviria.networklib.models.ZalviriaGetCancellationsResponse

import java.util.ArrayList

class CancellationsFragment : BaseListFragment() {

	internal var leavesLeft: ArrayList<ZalviriaGetCancellationsResponse> = arrayListOf()

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
	}

	override fun loadMoreData() {

	}

	override fun refreshData() {

	}

}
