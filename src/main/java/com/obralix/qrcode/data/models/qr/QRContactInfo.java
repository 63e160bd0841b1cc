package com.obralix.qrcode.data.models.qr;

/**
 * Contact payload (QrDecoder.parseContact): name holds the raw text, organization the names, email the
 * first postal address, phone the first phone, fax the first e-mail, note the organization and
 * website the birthday.
 * Stored by QRContactDao in table QR_CONTACT.
 */
public class QRContactInfo {
    private Long id;
    /**
     * Text fields default to "", so a fresh object reads empty rather than null. A row read with
     * NULL columns replaces these defaults with null.
     */
    private String name = "";
    private String organization = "";
    private String email = "";
    private String phone = "";
    private String fax = "";
    private String note = "";
    private String website = "";
    // Read by callers but written by no parser, so it keeps its default and is not stored.
    private String address = "";
    /**
     * Like address, jobTitle has no setter, no constructor argument and no column, so it always
     * reads "".
     */
    private String jobTitle = "";

    public QRContactInfo() {
    }

    /**
     * Called by QRContactDao.readEntity in column order. Any null argument replaces the ""
     * default.
     */
    public QRContactInfo(Long id, String name, String organization, String email, String phone, String fax, String note, String website) {
        this.id = id;
        this.name = name;
        this.organization = organization;
        this.email = email;
        this.phone = phone;
        this.fax = fax;
        this.note = note;
        this.website = website;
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

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getAddress() {
        return address;
    }

    public String getJobTitle() {
        return jobTitle;
    }
}
