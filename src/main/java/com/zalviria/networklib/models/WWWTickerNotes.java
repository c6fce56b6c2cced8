/*
 * Holds a list of ticker notes; the list stays null until assigned.
 */
package com.zalviria.networklib.models;

import java.util.ArrayList;

public class WWWTickerNotes {
    public ArrayList<WWWTickerNote> notes;
}
