/*
 * Declares no methods; WWWCalendarDayInfo uses it to type lists that mix model classes.
 */
package com.zalviria.networklib.models;

public interface WWWCalendarDisplayable {
    // 用于标注可被日历界面显示的对象
}
