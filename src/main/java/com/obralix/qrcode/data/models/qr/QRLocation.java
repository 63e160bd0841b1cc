/*
 * Holds a geo payload: name and address as text, plus latitude, longitude and altitude as doubles,
 * each with a getter and setter used by QRLocationDao.
 */
package com.obralix.qrcode.data.models.qr;

/**
 * Geo payload (QrDecoder.parseGeo): name holds the raw text and address the query.
 * Stored by QRLocationDao in table QR_LOCATION.
 */
public class QRLocation {
    /**
     * Null until the row is inserted; QRLocationDao then sets it to the row id SQLite assigned.
     */
    private Long id;
    private String name = "";
    /**
     * The coordinates default to 0.0, so an unset location cannot be told apart from one at 0, 0.
     */
    private double latitude;
    private double longitude;
    private double altitude;
    private String address = "";

    public QRLocation() {
    }

    /**
     * Takes every field in column order; QRLocationDao passes null for NULL text columns, which
     * replaces the empty-string defaults.
     */
    public QRLocation(Long id, String name, double latitude, double longitude, double altitude, String address) {
        this.id = id;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.address = address;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
