package com.obralix.qrcode.data.models.qr;

/**
 * Calendar payload (QrDecoder.parseEvent): title holds the raw text, location the summary, organizer
 * the location, status the organizer, notes the description, and the times are in milliseconds.
 * Stored by QREventDao in table QR_EVENT.
 */
public class QREvent {
    private Long id;
    /**
     * Strings start empty, but QREventDao.readEntity passes null for a NULL column, so a loaded
     * event can return null from these getters.
     */
    private String title = "";
    private String location = "";
    private String organizer = "";
    private String status = "";
    private String notes = "";
    /**
     * Milliseconds; 0 until set, and stored unchanged in the NOT NULL START_TIME and END_TIME
     * columns.
     */
    private long startTime;
    private long endTime;
    // Read by callers but written by no parser, so it keeps its default and is not stored.
    private boolean allDay;

    public QREvent() {
    }

    /**
     * Argument order must match the column order QREventDao.readEntity passes; allDay is not a
     * parameter and stays false.
     */
    public QREvent(Long id, String title, String location, String organizer, String status, String notes, long startTime, long endTime) {
        this.id = id;
        this.title = title;
        this.location = location;
        this.organizer = organizer;
        this.status = status;
        this.notes = notes;
        this.startTime = startTime;
        this.endTime = endTime;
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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getOrganizer() {
        return organizer;
    }

    public void setOrganizer(String organizer) {
        this.organizer = organizer;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean isAllDay() {
        return allDay;
    }
}
