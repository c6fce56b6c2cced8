package com.zalviria.networklib.models;

import java.util.ArrayList;

/**
 * The tasks of a checklist package or plan.
 */
public class WWWTasksResponse {
    /**
     * This is null, not empty, when the reply has no tasks field.
     */
    private ArrayList<Task> tasks;

    public ArrayList<Task> getTasks() {
        return tasks;
    }
}
