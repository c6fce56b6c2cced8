package com.zalviria.modulepunchcard;

import androidx.appcompat.app.AppCompatActivity;

/**
 * PLACEHOLDER of the stock-take branch: the punch card scan screen is written by the punch-card
 * issue. Stock take only names it (NewStockTakeItemActivity scans with it, FROM_TAXI, when Google
 * Play services are missing), so this empty class lets stock take compile until that issue's
 * PunchCardActivity replaces this file at the merge.
 */
public class PunchCardActivity extends AppCompatActivity {
}
