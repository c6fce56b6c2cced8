/*
 * A list row that renders one of three kinds of calendar entry: a CRM opportunity, an
 * out-of-office entry, or a summary of the day's notes. Each setup method finds its child views on
 * first use and keeps them in fields. Because rows are reused, each method sets the visibility of
 * the texts it touches. Out-of-office icons are picked from the flow type, travel type, approval
 * flag and status.
 */
package com.zalviria.zalviria_android.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalviria.networklib.models.WWWCalendarCrm;
import com.zalviria.networklib.models.WWWCalendarDisplayable;
import com.zalviria.networklib.models.WWWCalendarNote;
import com.zalviria.networklib.models.WWWOutOfOfficeInfo;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.global.LoginManager;
import com.zalviria.zalviria_android.util.Util;

import java.util.ArrayList;

public class DayInfoListCellView extends RelativeLayout {

    ImageView _imageView;
    TextView _txtName;
    TextView _txtDetail;
    TextView _txtMiddleDetail;

    WWWCalendarCrm _crm;
    WWWOutOfOfficeInfo _outOfOfficeInfo;
    ArrayList<WWWCalendarNote> _notes;

    public DayInfoListCellView(Context context) {
        super(context);
    }

    public DayInfoListCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DayInfoListCellView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Anything that is not a WWWOutOfOfficeInfo is treated as a CRM entry, and the cast throws for
     * any other type.
     */
    public void setupView(WWWCalendarDisplayable displayable) {
        if (displayable instanceof WWWOutOfOfficeInfo) {
            setupViewForInfo((WWWOutOfOfficeInfo)displayable);
        } else {
            setupViewForCrm((WWWCalendarCrm)displayable);
        }
    }

    public void setupViewForCrm(WWWCalendarCrm crm) {
        _crm = crm;

        // A null entry returns before any view changes, so the row keeps whatever it showed last.
        if (_crm == null) {
            return;
        }

        // Looked up once per view and then reused on later setups of the same recycled row.
        if (_imageView == null) {
            _imageView = (ImageView) findViewById(R.id.img_icon);
        }

        if (_txtName == null) {
            _txtName = (TextView) findViewById(R.id.txt_name);
        }

        if (_txtDetail == null) {
            _txtDetail = (TextView) findViewById(R.id.txt_detail);
        }

        if (_txtMiddleDetail == null) {
            _txtMiddleDetail = (TextView) findViewById(R.id.txt_middle_detail);
        }

        _imageView.setImageResource(R.drawable.crm_blue);
        _txtName.setText(_crm.getOpporName());
        _txtDetail.setVisibility(VISIBLE);
        _txtDetail.setText(_crm.getCompanyName());

        // The revenue string is parsed with a fallback of 0, formatted, and prefixed with the
        // logged-in user's currency and a space.
        if (_crm.getRevenue() != null) {
            _txtMiddleDetail.setVisibility(VISIBLE);
            _txtMiddleDetail.setText(String.format("%s %s",
                    LoginManager.sharedInstance().currency,
                    Util.prettyCurrency(Util.parseDouble(_crm.getRevenue(), 0))));
        } else {
            _txtMiddleDetail.setVisibility(GONE);
        }
    }

    public void setupViewForInfo(WWWOutOfOfficeInfo info) {

        _outOfOfficeInfo = info;

        if (_outOfOfficeInfo == null) {
            return;
        }

        if (_imageView == null) {
            _imageView = (ImageView) findViewById(R.id.img_icon);
        }

        if (_txtName == null) {
            _txtName = (TextView) findViewById(R.id.txt_name);
        }

        if (_txtDetail == null) {
            _txtDetail = (TextView) findViewById(R.id.txt_detail);
        }

        if (_txtMiddleDetail == null) {
            _txtMiddleDetail = (TextView) findViewById(R.id.txt_middle_detail);
        }

        _txtName.setText(_outOfOfficeInfo.staffName);
        _txtDetail.setVisibility(VISIBLE);
        // Hidden because a recycled CRM row may have left it visible.
        _txtMiddleDetail.setVisibility(GONE);

        if (_outOfOfficeInfo.flowType.equalsIgnoreCase("leave")) {
            String startApm = "";

            // Any apm value other than the three listed leaves the suffix empty, so the text reads
            // "<type> - ".
            switch (_outOfOfficeInfo.apm) {
                case AM:
                    startApm = "AM";
                    break;
                case AMPM:
                    startApm = "AM / PM";
                    break;
                case PM:
                    startApm = "PM";
                    break;
            }

            _txtDetail.setText(_outOfOfficeInfo.detailTypeName + " - " + startApm);
        } else {
            // set detail text with the destination (flowType != "leave")
            _txtDetail.setText(_outOfOfficeInfo.detailTypeName + " - " + _outOfOfficeInfo.destination);
        }

        // The icon starts blue when approved and red otherwise, then turns grey when status is
        // "3". Leave uses the ooo set, travel with bdType "01" the plane set, and travel with "02"
        // the train set. Other combinations leave the icon unchanged, so a reused row keeps its
        // previous icon.
        if (_outOfOfficeInfo.flowType.equalsIgnoreCase("leave")) {
            if (_outOfOfficeInfo.approved) {
                _imageView.setImageResource(R.drawable.ooo_blue);
            } else {
                _imageView.setImageResource(R.drawable.ooo_red);
            }

            if (_outOfOfficeInfo.status.equalsIgnoreCase("3")) {
                _imageView.setImageResource(R.drawable.ooo_grey);
            }
        } else if (_outOfOfficeInfo.flowType.equalsIgnoreCase("travel") && _outOfOfficeInfo.bdType.equalsIgnoreCase("01")) {
            if (_outOfOfficeInfo.approved) {
                _imageView.setImageResource(R.drawable.plane_blue);
            } else {
                _imageView.setImageResource(R.drawable.plane_red);
            }

            if (_outOfOfficeInfo.status.equalsIgnoreCase("3")) {
                _imageView.setImageResource(R.drawable.plane_grey);
            }
        } else if (_outOfOfficeInfo.flowType.equalsIgnoreCase("travel") && _outOfOfficeInfo.bdType.equalsIgnoreCase("02")) {
            if (_outOfOfficeInfo.approved) {
                _imageView.setImageResource(R.drawable.train_blue);
            } else {
                _imageView.setImageResource(R.drawable.train_red);
            }

            if (_outOfOfficeInfo.status.equalsIgnoreCase("3")) {
                _imageView.setImageResource(R.drawable.train_grey);
            }
        }
    }

    /**
     * The adapter calls this only with a non-empty list. The heading uses the plural string when
     * there is more than one note, followed by each creator's name once, in first-seen order.
     * Example: notes by A, B and A give "<notes from> A, B".
     */
    public void setupViewForNotes(ArrayList<WWWCalendarNote> notes) {
        _notes = notes;

        if (_notes == null) {
            return;
        }

        if (_imageView == null) {
            _imageView = (ImageView) findViewById(R.id.img_icon);
        }

        if (_txtName == null) {
            _txtName = (TextView) findViewById(R.id.txt_name);
        }

        if (_txtDetail == null) {
            _txtDetail = (TextView) findViewById(R.id.txt_detail);
        }

        StringBuilder note = new StringBuilder(getResources().getString(R.string.calendar_note_from));
        if (_notes.size() > 1) {
            note = new StringBuilder(getResources().getString(R.string.calendar_notes_from));
        }

            note.append(" ");

        ArrayList<String> names = new ArrayList<String>();

        for (WWWCalendarNote note2 : _notes) {
            if (!names.contains(note2.crtUserName)) {
                names.add(note2.crtUserName);
            }
        }

        for (String name : names) {
            note.append(name + ", ");
        }

        // Drops the ", " left after the last name.
        String textname = note.substring(0, note.length() - 2);
        _txtName.setText(textname);
        // Notes rows have no detail line and no middle detail.
        _txtDetail.setVisibility(GONE);
        // Looked up here as well, since a fresh cell may never have been set up as a CRM or
        // out-of-office row.
        if (_txtMiddleDetail == null) {
            _txtMiddleDetail = (TextView) findViewById(R.id.txt_middle_detail);
        }
        _txtMiddleDetail.setVisibility(GONE);
        _imageView.setImageResource(R.drawable.icon_notes);
    }
}
