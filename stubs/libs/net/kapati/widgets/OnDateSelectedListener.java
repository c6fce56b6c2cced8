// Stand-in for the date-selected callback of the customised net.kapati.widgets.DatePicker
// (not on Maven Central): called after each date picked.
package net.kapati.widgets;

public interface OnDateSelectedListener {
    void onDateSelected();
}
