/*
 * Holds one stored QR code entry: its type, title and raw text plus created and updated times,
 * with a Long id that CreatedQRCodeDao maps to the "_id" row key. The strings start as "" and the
 * times as 0, but a row loaded with NULL columns replaces those defaults with null.
 */
package com.obralix.qrcode.data.models;

public class CreatedQRCode {
    /**
     * Stays null until the entity is inserted; the DAO then writes the row id back through setId.
     */
    private Long id;
    private String type = "";
    private String title = "";
    private String rawText = "";
    private long created = 0;
    /**
     * Has no setter, so only the full constructor can set it, which is how the DAO loads it.
     */
    private long updated = 0;


    public CreatedQRCode() {
    }

    public CreatedQRCode(Long id, String type, String title, String rawText, long created, long updated) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.rawText = rawText;
        this.created = created;
        this.updated = updated;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRawText() {
        return rawText;
    }

    public void setRawText(String rawText) {
        this.rawText = rawText;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public long getUpdated() {
        return updated;
    }
}
