package com.obralix.qrcode.data.models.qr;

/**
 * Wi-Fi payload (QrDecoder.parseWifi): title holds the raw text, tag the SSID, color the password,
 * body the encryption and pinned the hidden flag.
 * Stored by QRWifiDao in table QR_WIFI.
 */
public class QRNote {
    private Long id;
    /**
     * Strings start empty; they become null only if the constructor or a setter passes null.
     */
    private String title = "";
    private String tag = "";
    private String color = "";
    private String body = "";
    /**
     * Defaults to false, so the hidden flag reads as not hidden unless it is set explicitly.
     */
    private boolean pinned;

    public QRNote() {
    }

    /**
     * Arguments follow field order, with pinned last, and are stored as given, null included.
     */
    public QRNote(Long id, String title, String tag, String color, String body, boolean pinned) {
        this.id = id;
        this.title = title;
        this.tag = tag;
        this.color = color;
        this.body = body;
        this.pinned = pinned;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }
}
