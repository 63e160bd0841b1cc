/*
 * Plain mutable holder for one saved record's payload: a Long id, null until set, and six strings
 * that start empty. Values come from the full constructor or the setters, and none of them is
 * checked, so a setter or the constructor can still store null. EmailFragment relies on the field
 * mapping described below and turns any null it reads into an empty string.
 */
package com.obralix.qrcode.data.models.qr;

/**
 * E-mail payload (QrDecoder.parseEmail): ssid holds the raw text, password the To list, encryption
 * the CCs, username the BCCs, identity the subject and phase the body.
 * Stored by QREmailDao in table QR_EMAIL.
 */
public class QRWifiInfo {
    /**
     * Null on a new object; it is set only by the full constructor or setId.
     */
    private Long id;
    private String ssid = "";
    private String password = "";
    private String encryption = "";
    private String username = "";
    private String identity = "";
    private String phase = "";

    public QRWifiInfo() {
    }

    /**
     * Arguments are stored as given, nulls included, in the order id, ssid, password, encryption,
     * username, identity, phase.
     */
    public QRWifiInfo(Long id, String ssid, String password, String encryption, String username, String identity, String phase) {
        this.id = id;
        this.ssid = ssid;
        this.password = password;
        this.encryption = encryption;
        this.username = username;
        this.identity = identity;
        this.phase = phase;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEncryption() {
        return encryption;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getPhase() {
        return phase;
    }

    public void setPhase(String phase) {
        this.phase = phase;
    }
}
