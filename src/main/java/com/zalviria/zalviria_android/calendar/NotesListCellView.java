/*
 * Displays one note's creator name and text in a row whose children come from the notes_cell
 * layout.
 */
package com.zalviria.zalviria_android.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalviria.networklib.models.WWWCalendarNote;
import com.zalviria.zalviria_android.R;

public class NotesListCellView extends LinearLayout {
    WWWCalendarNote _note;

    TextView _txtName, _txtNote;

    public NotesListCellView( Context context) {
        super(context);
    }

    /**
     * Child views are looked up on every call, so the layout must already be inflated; a null note
     * leaves a recycled row's old text in place.
     */
    public void setupView(WWWCalendarNote note)  {
        this._note = note;

        _txtName = (TextView)findViewById(R.id.txt_name);
        _txtNote = (TextView)findViewById(R.id.txt_note);

        if (note != null) {
            _txtName.setText(note.crtUserName);
            _txtNote.setText(note.note);
        }
    }

    /**
     * Layout inflation uses this constructor when notes_cell declares this class as its root.
     */
    public NotesListCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotesListCellView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
