/*
 * Holds one place and carries it between screens as a Parcelable. The parcel constructor reads the
 * fields in exactly the order writeToParcel writes them: three strings, three doubles, then the
 * flag as an int. Adding or moving a field therefore means changing both together.
 */
package com.fenvavik.yd252.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place: the current location, or a place-search result (world = outside China).
 */
public class PoiModel implements Parcelable {
    private String name;
    private String address;
    private String city;
    private double latitude;
    private double longitude;
    private double altitude;
    private boolean world;

    /**
     * Leaves the strings null and the numbers 0 until the setters run.
     */
    public PoiModel() {
    }

    protected PoiModel(Parcel in) {
        name = in.readString();
        address = in.readString();
        city = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        altitude = in.readDouble();
        // Any non-zero int reads as true; writeToParcel only writes 1 or 0.
        world = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeDouble(altitude);
        dest.writeInt(world ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // 0 says the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Must stay public, static and named CREATOR, because Android finds it by that name to rebuild
     * a PoiModel from a parcel.
     */
    public static final Creator<PoiModel> CREATOR = new Creator<PoiModel>() {
        @Override
        public PoiModel createFromParcel(Parcel in) {
            return new PoiModel(in);
        }

        @Override
        public PoiModel[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new PoiModel[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public boolean isWorld() {
        return world;
    }
}
