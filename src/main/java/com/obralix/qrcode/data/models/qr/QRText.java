package com.obralix.qrcode.data.models.qr;

/**
 * URL payload (QrDecoder.parseUri): text holds the raw text, language the URI and source the title.
 * Stored by QRUrlDao in table QR_URL.
 */
public class QRText {
    private Long id;
    /**
     * The "" defaults apply only to the no-argument constructor. The four-argument constructor and
     * the setters accept null, which QRUrlDao passes for NULL columns.
     */
    private String text = "";
    private String language = "";
    private String source = "";

    public QRText() {
    }

    public QRText(Long id, String text, String language, String source) {
        this.id = id;
        this.text = text;
        this.language = language;
        this.source = source;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
