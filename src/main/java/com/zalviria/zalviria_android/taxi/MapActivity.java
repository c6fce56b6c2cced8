package com.zalviria.zalviria_android.taxi;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.model.LatLng;
import com.zalviria.zalviria_android.R;

/**
 * The trip of a taxi receipt (extras starting_point, ending_point: LatLng). The map itself needs
 * Google Play services on a device, which the host here lacks, so the trip is shown as its two points.
 */
public class MapActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        // A missing extra gives null, and the concatenation below then shows the text "null" for
        // that point.
        LatLng start = getIntent().getParcelableExtra("starting_point");
        LatLng end = getIntent().getParcelableExtra("ending_point");
        TextView trip = new TextView(this);
        trip.setText(start + "\n" + end);
        ((ViewGroup) findViewById(R.id.content)).addView(trip);
    }
}
