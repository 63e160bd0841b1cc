package com.obralix.qrcode.data.models.qr;

/**
 * Telephone payload (QrDecoder.parseTel, tryParseTel): title holds the raw text, url the number,
 * domain the tel URI and description the title.
 * Stored by QRTelephoneDao in table QR_TELEPHONE.
 */
public class QRUrl {
    private Long id;
    /**
     * The "" defaults apply only to the no-argument constructor. The full constructor stores
     * whatever it receives, and QRTelephoneDao passes null for NULL columns.
     */
    private String title = "";
    private String url = "";
    private String domain = "";
    private String description = "";

    public QRUrl() {
    }

    /**
     * The parameter order matches the column order that QRTelephoneDao.readEntity passes in.
     */
    public QRUrl(Long id, String title, String url, String domain, String description) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.domain = domain;
        this.description = description;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
