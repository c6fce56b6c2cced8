package com.zalviria.networklib.models;

/**
 * One entry of an option list (id and the name shown), e.g. a country of the travel-plus location
 * data or a stock-take location.
 */
public class WWWTuple {

    /**
     * The id identifies the entry; name is only displayed.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
