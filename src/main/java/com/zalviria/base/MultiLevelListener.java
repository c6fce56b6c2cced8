/*
 * Callback for a hierarchical list: pick an item by id, or open its child level.
 */
package com.zalviria.base;

public interface MultiLevelListener {

    void selected(int selectedId);

    void diveIn(int selectedId);
}
