// Stand-in for the date-selected callback of the customised net.kapati.widgets.DatePicker
// (not on Maven Central; b3.b_2 is the name the code uses): called after each date picked.
package b3;

public interface b_2 {
    void onDateSelected();
}
