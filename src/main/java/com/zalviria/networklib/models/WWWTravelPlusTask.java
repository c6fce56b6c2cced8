/*
 * Pairs a main list of task details with a detail list of sector entries, each with a getter and
 * setter.
 */
package com.zalviria.networklib.models;

import java.util.ArrayList;

/**
 * POJO for Travel Plus Task Response plus
 *
 */
public class WWWTravelPlusTask {

    private ArrayList<WWWTravelPlusTaskDetail> main;
    private ArrayList<WWWTravelPlusTaskSectorDetail> detail;

    public ArrayList<WWWTravelPlusTaskSectorDetail> getDetail() {
        return detail;
    }

    public ArrayList<WWWTravelPlusTaskDetail> getMain() {
        return main;
    }

    /**
     * Returns the first main entry; a null list throws NullPointerException and an empty one
     * throws IndexOutOfBoundsException.
     */
    public WWWTravelPlusTaskDetail main() {
        return getMain().get(0);
    }


    public void setDetail(ArrayList<WWWTravelPlusTaskSectorDetail> detail) {
        this.detail = detail;
    }

    public void setMain(ArrayList<WWWTravelPlusTaskDetail> main) {
        this.main = main;
    }
}
