/*
 * Kinds of change that QrCodeEvent carries over the default EventBus.
 */
package com.obralix.qrcode.events;

public enum EventType {
    HISTORY_LIST_CHANGED,
    CREATED_QR_CODE_LIST_CHANGED,
    SORT_TYPE_CHANGED,
    QR_CODE_FAVOURITE
}
