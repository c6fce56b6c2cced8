/*
 * Shows one SectorInfo as a swipeable list cell with departure and arrival text, and reports user
 * actions through a single callback. setupView must run before any tap: it binds the child views,
 * stores the sector and callback, and installs the whole-cell click listener. The edit button, the
 * delete button and a tap on the cell call the callback with "edit", "delete" or "view" and the
 * sector.
 */
package com.zalviria.zalviria_android.travelplus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.swipe.SwipeLayout;
import com.zalviria.zalviria_android.R;

import rx.functions.Action2;

public class SectorInfoCellView extends SwipeLayout {

    /**
     * Both stay null until setupView runs, and the button handlers read them, so a click before
     * setup throws NullPointerException.
     */
    private SectorInfo sectorInfo;
    private Action2<String, SectorInfo> actionCallback;

    @BindView(R.id.txt_departure_country)
    TextView txtDepartureCountry;

    @BindView(R.id.txt_departure_city_location)
    TextView txtDepartureCityLocation;

    @BindView(R.id.txt_departure_date_time)
    TextView txtDepartureDateTime;

    @BindView(R.id.txt_arrival_country)
    TextView txtArrivalCountry;

    @BindView(R.id.txt_arrival_city_location)
    TextView txtArrivalCityLocation;

    @BindView(R.id.txt_arrival_date_time)
    TextView txtArrivalDateTime;

    @BindView(R.id.img_travel_type)
    ImageView imgTravelType;

    public SectorInfoCellView(Context context) {
        super(context);
    }

    public SectorInfoCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SectorInfoCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @OnClick(R.id.btn_edit)
    public void onBtnEdit(){
        actionCallback.call("edit", sectorInfo);
    }

    @OnClick(R.id.btn_delete)
    public void onBtnDelete(){
        actionCallback.call("delete", sectorInfo);
    }

    public void setupView(SectorInfo sectorInfo, Action2<String, SectorInfo> actionCallback){
        // Each setupView call binds again, looking the child views up anew.
        ButterKnife.bind(this);
        this.sectorInfo = sectorInfo;
        this.actionCallback = actionCallback;
        // With a null sector the text views keep their previous contents, but the callbacks are
        // still set. A non-null sector needs non-null endpoints. Pairs are joined with " - ", so
        // city Lyon and location Airport show as "Lyon - Airport".
        if(sectorInfo != null){
            this.txtDepartureCountry.setText(sectorInfo.getDepartureInfo().getCountry());
            this.txtDepartureCityLocation.setText(sectorInfo.getDepartureInfo().getCity() + " - " + sectorInfo.getDepartureInfo().getLocation());
            this.txtDepartureDateTime.setText(sectorInfo.getDepartureInfo().getDate() + " - " + sectorInfo.getDepartureInfo().getTime());

            this.txtArrivalCountry.setText(sectorInfo.getArrivalInfo().getCountry());
            this.txtArrivalCityLocation.setText(sectorInfo.getArrivalInfo().getCity() + " - " + sectorInfo.getArrivalInfo().getLocation());
            this.txtArrivalDateTime.setText(sectorInfo.getArrivalInfo().getDate() + " - " + sectorInfo.getArrivalInfo().getTime());
        }
        // The lambda captures the arguments rather than reading the fields.
        this.setOnClickListener(view -> viewClicked(actionCallback, sectorInfo, view));
    }

    private static void viewClicked(Action2 actionCallback, SectorInfo sectorInfo, View view) {
        actionCallback.call("view", sectorInfo);
    }
}
