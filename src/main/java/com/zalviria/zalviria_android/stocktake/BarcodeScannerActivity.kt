package com.zalviria.zalviria_android.stocktake

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity

import com.zalviria.zalviria_android.R

/**
 * STAND-IN for the camera barcode scanner: the camera and Google Play services' barcode detector
 * are a device that can't be had here. The code is typed into a field instead of read by the
 * camera; "Use code" hands it back as the scan result under TAXI_QR_CODE, as a detected barcode
 * would be. Leaving without a code returns no result.
 */
class BarcodeScannerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_barcode_scanner)
        val code = findViewById<View>(R.id.et_barcode) as EditText
        findViewById<View>(R.id.btn_use_code)!!.setOnClickListener {
            if (code.text.isNotBlank()) {
                setResult(Activity.RESULT_OK, Intent().putExtra("TAXI_QR_CODE", code.text.toString().trim()))
                finish()
            }
        }
    }
}
