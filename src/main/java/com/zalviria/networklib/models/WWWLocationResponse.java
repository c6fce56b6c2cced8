package com.zalviria.networklib.models;

import java.util.ArrayList;

/**
 * The checklist locations with their ranges and plans.
 */
public class WWWLocationResponse {
    /**
     * This is null, not empty, when the reply has no locations field.
     */
    private ArrayList<Location> locations;

    public ArrayList<Location> getLocations() {
        return locations;
    }
}
