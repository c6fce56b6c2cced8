package com.zalviria.zalviria_android.common

/** The rows of an organisation chart: a manager above, the staff member, an employee below. */
enum class OrganizationChartViewType {
    /**
     * Reordering these changes their ordinal and compareTo order.
     */
    MANAGER, STAFF, EMPLOYEE
}
