// Stand-in for the framework's Location (com.codename1.location.Location): a latitude/longitude fix.
package com.codename1.e;

public class a_2 {
    private final double latitude;
    private final double longitude;

    a_2(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double b() {
        return latitude;
    }

    public double c() {
        return longitude;
    }
}
