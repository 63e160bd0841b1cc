/*
 * Holds a product payload as a flat set of text fields, a verified flag and a boxed id, each
 * exposed through a getter and setter, with category read-only. The full constructor fills every
 * field except category, in declaration order.
 */
package com.obralix.qrcode.data.models.qr;

/**
 * Product payload (QrDecoder.parseProduct): code holds the raw text and brand the product id; for
 * GS1 expanded codes (verified) the other slots hold the fields listed in parseProduct.
 * Stored by QRProductDao in table QR_PRODUCT.
 */
public class QRProduct {
    private Long id;
    /**
     * Text fields start as empty strings, so a new instance returns "" rather than null until a
     * setter or the constructor puts null in.
     */
    private String code = "";
    private String brand = "";
    /**
     * A primitive that defaults to false, unlike the text fields around it.
     */
    private boolean verified;
    private String name = "";
    /**
     * price is kept as text, so no number parsing or currency arithmetic happens here; currency is
     * a separate string.
     */
    private String price = "";
    private String currency = "";
    private String url = "";
    private String imageUrl = "";
    private String description = "";
    private String ean = "";
    private String color = "";
    private String size = "";
    private String weight = "";
    private String origin = "";
    private String notes = "";
    /**
     * model is the last constructor parameter; category, declared after it, is left out.
     */
    private String model = "";
    // Read by callers but written by no parser, so it keeps its default and is not stored.
    private String category = "";

    public QRProduct() {
    }

    /**
     * Nearly every parameter is a String, so swapping two arguments still compiles; callers must
     * pass them in the declared order, with verified fourth. Passing null replaces the
     * empty-string default with null.
     */
    public QRProduct(Long id, String code, String brand, boolean verified, String name, String price, String currency, String url, String imageUrl, String description, String ean, String color, String size, String weight, String origin, String notes, String model) {
        this.id = id;
        this.code = code;
        this.brand = brand;
        this.verified = verified;
        this.name = name;
        this.price = price;
        this.currency = currency;
        this.url = url;
        this.imageUrl = imageUrl;
        this.description = description;
        this.ean = ean;
        this.color = color;
        this.size = size;
        this.weight = weight;
        this.origin = origin;
        this.notes = notes;
        this.model = model;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEan() {
        return ean;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * category has no setter and no constructor parameter, so this always returns the empty string
     * it was initialised with.
     */
    public String getCategory() {
        return category;
    }
}
