/*
 * Gson fills the list from the Workouts array; a reply without that key leaves getWorkouts
 * returning null, not an empty list.
 */
package com.valdatro.lsd.bklibrary.model.closed.disaster;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The case's decision with its workout options.
 */
public class Decision {

    @Expose
    @SerializedName("Workouts")
    List<Workout> workouts;

    public List<Workout> getWorkouts() {
        return workouts;
    }
}
