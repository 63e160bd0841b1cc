/*
 * Pairs a row title with its drawable resource id for the create list.
 */
package com.obralix.qrcode.ui.create.list.model;

public class CreateItem {
    public int iconRes;
    public String title;

    CreateItem(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }
}
