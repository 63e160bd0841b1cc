/*
 * Wraps an event type and an optional record id in an object with no setters. The constructor is
 * private, so instances come only from post, which leaves the id null, or from postWithId.
 * Subscribers on EventBus's default instance receive them.
 */
package com.obralix.qrcode.events;

import org.greenrobot.eventbus.EventBus;

/**
 * Posted on the default EventBus; the id is set only for QR_CODE_FAVOURITE.
 */
public class QrCodeEvent {
    private EventType eventType;
    private Long qrCodeId;

    private QrCodeEvent(EventType eventType, Long qrCodeId) {
        this.eventType = eventType;
        this.qrCodeId = qrCodeId;
    }

    public EventType getEventType() {
        return eventType;
    }

    public Long getQrCodeId() {
        return qrCodeId;
    }

    public static void post(EventType eventType) {
        EventBus.getDefault().post(new QrCodeEvent(eventType, null));
    }

    /**
     * The id is passed through as given, so it may also be null.
     */
    public static void postWithId(EventType eventType, Long qrCodeId) {
        EventBus.getDefault().post(new QrCodeEvent(eventType, qrCodeId));
    }
}
