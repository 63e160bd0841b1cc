package com.obralix.qrcode.data.models.qr;

/**
 * SMS payload (QrDecoder.parseSms): recipient holds the raw text, subject the numbers joined with
 * ";", body the SMS subject and sender the SMS body.
 * Stored by QRMessageDao in table QR_MESSAGE.
 */
public class QREmail {
    private Long id;
    /**
     * Field names do not match their contents; the class comment lists what each holds. The ""
     * defaults are replaced by null when a DAO passes null.
     */
    private String recipient = "";
    private String subject = "";
    private String body = "";
    private String sender = "";

    public QREmail() {
    }

    public QREmail(Long id, String recipient, String subject, String body, String sender) {
        this.id = id;
        this.recipient = recipient;
        this.subject = subject;
        this.body = body;
        this.sender = sender;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }
}
