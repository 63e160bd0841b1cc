/*
 * Mutable pair of public strings: a title and an HTML content body.
 */
package com.obralix.qrcode.ui.details.model;

public class DetailsItem {

    public String title;
    public String content;

    public DetailsItem(String title, String content) {

        this.title = title;
        this.content = content;
    }
}
