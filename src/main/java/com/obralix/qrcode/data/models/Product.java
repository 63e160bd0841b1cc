/*
 * Holds one product lookup as plain nullable fields with getters and setters, with no checks and
 * no derived values. Gson fills it field by field from the barcode API response. Any field the
 * response leaves out stays null, because no field has a default.
 */
package com.obralix.qrcode.data.models;

import com.google.gson.annotations.SerializedName;

/**
 * A looked-up product: parsed by Gson from the barcode API and cached by SearchProductDao in
 * SEARCH_PRODUCT. The JSON names are the DAO property names.
 */
public class Product {
    /**
     * Boxed Long, so a product that has not been given a key can carry a null id.
     */
    private Long id;
    private String productId;
    private String barcode;
    private String name;
    private String model;
    private String manufacturer;
    private String image;
    /**
     * The API sends the price as "avg_price". Without this name Gson would match only "avgPrice"
     * and leave the field null.
     */
    @SerializedName("avg_price")
    private String avgPrice;
    /**
     * spec, feature and description are kept as the raw strings from the response and are not
     * parsed further.
     */
    private String spec;
    private String feature;
    private String description;

    /**
     * No-argument constructor, which Gson uses when present to create the object before it sets
     * the fields.
     */
    public Product() {
    }

    /**
     * Takes all eleven values in field order, with id first.
     */
    public Product(Long id, String productId, String barcode, String name, String model, String manufacturer,
                   String image, String avgPrice, String spec, String feature, String description) {
        this.id = id;
        this.productId = productId;
        this.barcode = barcode;
        this.name = name;
        this.model = model;
        this.manufacturer = manufacturer;
        this.image = image;
        this.avgPrice = avgPrice;
        this.spec = spec;
        this.feature = feature;
        this.description = description;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAvgPrice() {
        return avgPrice;
    }

    public void setAvgPrice(String avgPrice) {
        this.avgPrice = avgPrice;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
