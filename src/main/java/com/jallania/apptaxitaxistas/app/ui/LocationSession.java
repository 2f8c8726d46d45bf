/*
 * Pairs a LocationDto with an attempts counter. The location can be replaced through its setter,
 * while attempts has only a getter in this class.
 */
package com.jallania.apptaxitaxistas.app.ui;

import com.jallania.apptaxitaxistas.app.taxi.LocationDto;

public class LocationSession {
    private LocationDto location;
    private int attempts;

    public LocationDto getLocation() {
        return location;
    }

    public void setLocation(LocationDto location) {
        this.location = location;
    }

    public int getAttempts() {
        return attempts;
    }
}
