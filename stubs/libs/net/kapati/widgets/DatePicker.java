// Stand-in for the customised net.kapati.widgets.DatePicker (not on Maven Central): a date field
// (an EditText) that opens a DatePickerDialog when tapped, shows the date picked in its date format
// and reports it to its OnDateSetListener and then to its OnDateSelectedListener.
package net.kapati.widgets;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DatePicker extends EditText {

    /** Told the date picked; month is 0-based, as in Calendar and DatePickerDialog. */
    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int month, int day);
    }

    /** The date shown: year, 0-based month, day of month. */
    public int year, month, day;
    /** Whether a tap opens the picker. */
    public boolean pickerEnabled = true;
    /** Called after each date picked, after the OnDateSetListener. */
    public OnDateSelectedListener dateSelectedListener;

    private DateFormat format = DateFormat.getDateInstance();
    private OnDateSetListener listener;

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
        setDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }

    /** Sets the date shown, without telling the listeners. */
    public void setDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        showDate();
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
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
        if (pickerEnabled) {
            new DatePickerDialog(getContext(), (view, year, month, day) -> {
                setDate(year, month, day);
                if (listener != null) listener.onDateSet(this, year, month, day);
                if (dateSelectedListener != null) dateSelectedListener.onDateSelected();
            }, year, month, day).show();
        }
        return super.performClick();
    }

    private void showDate() {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month, day);
        setText(format.format(cal.getTime()));
    }
}
