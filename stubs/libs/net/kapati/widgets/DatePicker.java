// Stand-in for the customised net.kapati.widgets.DatePicker (not on Maven Central): a date field
// (an EditText) that opens a DatePickerDialog when tapped, shows the date picked in its date format
// and reports it to its OnDateSetListener and then to its date-selected callback i. The short
// member names (a_2, a, b, c, d, g, i) are the ones the code uses.
package net.kapati.widgets;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DatePicker extends EditText {

    /** The listener form the code implements under this name (a = onDateSet). */
    public interface a_2 {
        void a(DatePicker view, int year, int month, int day);
    }

    /** Told the date picked; month is 0-based, as in Calendar and DatePickerDialog. */
    public interface OnDateSetListener extends a_2 {
        void onDateSet(DatePicker view, int year, int month, int day);

        @Override
        default void a(DatePicker view, int year, int month, int day) {
            onDateSet(view, year, month, day);
        }
    }

    /** The date shown: year, 0-based month, day of month. */
    public int b, c, d;
    /** Whether a tap opens the picker. */
    public boolean g = true;
    /** Called after each date picked, after the OnDateSetListener. */
    public OnDateSelectedListener i;

    private DateFormat format = DateFormat.getDateInstance();
    private a_2 listener;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public DatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // typed into never: the date comes from the dialog only
        setFocusable(false);
        Calendar today = Calendar.getInstance();
        a(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }

    /** Sets the date shown, without telling the listeners. */
    public void a(int year, int month, int day) {
        b = year;
        c = month;
        d = day;
        showDate();
    }

    public int getYear() {
        return b;
    }

    public int getMonth() {
        return c;
    }

    public int getDay() {
        return d;
    }

    public void setDateFormat(SimpleDateFormat dateFormat) {
        format = dateFormat;
        showDate();
    }

    public void setOnDateSetListener(OnDateSetListener onDateSetListener) {
        listener = onDateSetListener;
    }

    @Override
    public boolean performClick() {
        if (g) {
            new DatePickerDialog(getContext(), (view, year, month, day) -> {
                a(year, month, day);
                if (listener != null) listener.a(this, year, month, day);
                if (i != null) i.onDateSelected();
            }, b, c, d).show();
        }
        return super.performClick();
    }

    private void showDate() {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(b, c, d);
        setText(format.format(cal.getTime()));
    }
}
