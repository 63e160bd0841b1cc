package com.obralix.qrcode.data.models.qr;

/**
 * Plain-text payload (QrDecoder.parseText): number holds the raw text, name the text and type the
 * language.
 * Stored by QRTextDao in table QR_TEXT.
 */
public class QRPhone {
    private Long id;
    /**
     * Strings start empty; only the constructor or a setter can make them null.
     */
    private String number = "";
    private String name = "";
    private String type = "";

    public QRPhone() {
    }

    /**
     * Arguments follow field order and are stored as given, null included, replacing the empty
     * defaults.
     */
    public QRPhone(Long id, String number, String name, String type) {
        this.id = id;
        this.number = number;
        this.name = name;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
