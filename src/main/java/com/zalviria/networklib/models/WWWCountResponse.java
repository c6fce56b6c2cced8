package com.zalviria.networklib.models;

/**
 * A number of items, such as the to-do tasks or the drafts waiting for the user.
 */
public class WWWCountResponse {
    /**
     * This is 0 when the reply has no count, the int default that Gson leaves.
     */
    private int count;

    public int getCount() {
        return count;
    }
}
