package com.zalviria.zalviria_android.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.zalviria.networklib.util.NetworkUtil;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

/** The user's QR code (with its text), as the server draws it for the logged-in account. */
public class MyQRActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myqr);
        String url = ZalviriaWebService.sharedInstance(this).getUserQRCode(NetworkUtil.getServerUrl(this));
        Glide.with(this).load(url).into((ImageView) findViewById(R.id.imageView1));
    }
}
