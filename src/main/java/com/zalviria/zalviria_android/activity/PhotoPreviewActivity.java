/*
 * Shows one picture full screen. The Uri comes from the IMAGECONTENT extra and is loaded into a
 * WebView that has zoom controls.
 */
package com.zalviria.zalviria_android.activity;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalviria.zalviria_android.R;

/**
 * Shows a picked picture (the Uri under IMAGECONTENT) full screen, zoomable.
 */
public class PhotoPreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photopreview);
        Uri uri = getIntent().getParcelableExtra("IMAGECONTENT");
        WebView webView = findViewById(R.id.webView1);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setAllowContentAccess(true);
        // The page address is the Uri's string form, used as it is.
        webView.loadUrl(uri.toString());
    }
}
