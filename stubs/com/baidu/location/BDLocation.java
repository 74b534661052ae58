// Stand-in for the Baidu Location SDK's BDLocation (not served by any registry): one fix, speed in km/h;
// the address texts are empty, never null, when none is known.
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final double altitude;
    private final float speed;
    private final String city;
    private final Address address;

    BDLocation(double latitude, double longitude, double altitude, float speed, String city, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.speed = speed;
        this.city = city;
        this.address = new Address(addrStr);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getSpeed() {
        return speed;
    }

    public String getCity() {
        return city;
    }

    public String getAddrStr() {
        return address.address;
    }

    public Address getAddress() {
        return address;
    }

    public static class Address {
        public final String address;

        Address(String address) {
            this.address = address;
        }
    }
}
