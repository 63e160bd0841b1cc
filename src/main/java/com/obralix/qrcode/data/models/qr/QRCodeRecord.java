/*
 * Represents one scanned code as a few scalar fields plus ten nullable ids, one for each payload
 * kind, and turns each id into its payload object on demand. Each relation getter compares the
 * current id with the id it last resolved. When they differ, it loads the payload through the DAO
 * that the attached DaoSession returns, then caches the object and that id together under the
 * record's lock. Each object setter stores the object, its id and the resolved id in one locked
 * step, so the next getter call returns it without a load. A getter that needs a load while no
 * DaoSession is attached throws DaoException.
 */
package com.obralix.qrcode.data.models.qr;

import com.obralix.qrcode.data.models.DaoSession;

import org.greenrobot.greendao.DaoException;

/**
 * A scanned code, stored by QRCodeEntityDao in QRCODE_ENTITY. type holds the type key ("QR_URL"...)
 * in the TYPE column, title the one-line text in the TITLE column and created the scan
 * time in the CREATED column. Each relation is kept as an id and loaded lazily through the
 * attached DaoSession, with the DAO that DaoSession pairs with its class.
 */
public class QRCodeRecord {
    /**
     * Boxed so that it can hold null.
     */
    private Long id;
    private String type;
    private String title;
    /**
     * Boxed Long, so a record made with the no-argument constructor has no scan time until
     * setCreated is called.
     */
    private Long created;
    /**
     * Primitive, so it defaults to false and can never be null, unlike the other scalar fields.
     */
    private boolean favorite;
    /**
     * Each id is the key its matching getter loads. Changing an id through its plain setter leaves
     * the cached object in place. The getter still reloads on its next call, because the id no
     * longer equals the resolved key.
     */
    private Long contactInfoId;
    private Long wifiInfoId;
    private Long eventId;
    private Long locationId;
    private Long emailId;
    private Long productId;
    private Long urlId;
    private Long phoneId;
    private Long textId;
    private Long noteId;

    /**
     * Cached payload objects, each paired with the __resolvedKey field after it, which holds the
     * id it was loaded for.
     */
    private QRContactInfo contactInfo;
    /**
     * Transient and absent from both constructors, so a newly built or deserialized record starts
     * with null resolved keys and resolves each relation on first access.
     */
    private transient Long contactInfo__resolvedKey;
    private QRWifiInfo wifiInfo;
    private transient Long wifiInfo__resolvedKey;
    private QREvent event;
    private transient Long event__resolvedKey;
    private QRLocation location;
    private transient Long location__resolvedKey;
    private QREmail email;
    private transient Long email__resolvedKey;
    private QRProduct product;
    private transient Long product__resolvedKey;
    private QRUrl url;
    private transient Long url__resolvedKey;
    private QRPhone phone;
    private transient Long phone__resolvedKey;
    private QRText text;
    private transient Long text__resolvedKey;
    private QRNote note;
    private transient Long note__resolvedKey;

    /** Used for active entity operations. */
    private transient DaoSession daoSession;

    /**
     * Leaves every field null except favorite, which is false, and attaches no session.
     */
    public QRCodeRecord() {
    }

    /**
     * Sets the scalar fields and the ten ids in field order. The caches and the session stay
     * empty, so every relation resolves on first access.
     */
    public QRCodeRecord(Long id, String type, String title, Long created, boolean favorite, Long contactInfoId, Long wifiInfoId, Long eventId, Long locationId, Long emailId, Long productId, Long urlId, Long phoneId, Long textId, Long noteId) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.created = created;
        this.favorite = favorite;
        this.contactInfoId = contactInfoId;
        this.wifiInfoId = wifiInfoId;
        this.eventId = eventId;
        this.locationId = locationId;
        this.emailId = emailId;
        this.productId = productId;
        this.urlId = urlId;
        this.phoneId = phoneId;
        this.textId = textId;
        this.noteId = noteId;
    }

    /** Called by QRCodeEntityDao when the record is loaded or inserted. */
    public void attachDaoSession(DaoSession daoSession) {
        // Without a session, any relation getter whose id has changed, or was never resolved,
        // throws DaoException.
        this.daoSession = daoSession;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getCreated() {
        return created;
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public Long getContactInfoId() {
        return contactInfoId;
    }

    public void setContactInfoId(Long contactInfoId) {
        this.contactInfoId = contactInfoId;
    }

    public Long getWifiInfoId() {
        return wifiInfoId;
    }

    public void setWifiInfoId(Long wifiInfoId) {
        this.wifiInfoId = wifiInfoId;
    }

    public Long getEventId() {
        return eventId;
    }

    public void setEventId(Long eventId) {
        this.eventId = eventId;
    }

    public Long getLocationId() {
        return locationId;
    }

    public void setLocationId(Long locationId) {
        this.locationId = locationId;
    }

    public Long getEmailId() {
        return emailId;
    }

    public void setEmailId(Long emailId) {
        this.emailId = emailId;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Long getUrlId() {
        return urlId;
    }

    public void setUrlId(Long urlId) {
        this.urlId = urlId;
    }

    public Long getPhoneId() {
        return phoneId;
    }

    public void setPhoneId(Long phoneId) {
        this.phoneId = phoneId;
    }

    public Long getTextId() {
        return textId;
    }

    public void setTextId(Long textId) {
        this.textId = textId;
    }

    public Long getNoteId() {
        return noteId;
    }

    public void setNoteId(Long noteId) {
        this.noteId = noteId;
    }

    /** To-one relationship, resolved on first access. */
    public QRContactInfo getContactInfo() {
        // The id is read once, so the comparison, the load and the cached key all use the same
        // value even if the field changes meanwhile.
        Long __key = this.contactInfoId;
        // Example: contactInfoId is 5 and the resolved key is null, so row 5 is loaded and 5 is
        // cached. A second call finds 5 equal to 5 and returns the cached object. After
        // setContactInfoId(7) the keys differ and row 7 is loaded. While the id is null, the
        // resolved key stays null, so every call goes back to the DAO.
        if (contactInfo__resolvedKey == null || !contactInfo__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            // The session is checked only when a load is needed, so a detached record still
            // returns an object it has already resolved.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock. Only the assignment of the object and its key is
            // locked, so the two are written together.
            QRContactInfo contactInfoNew = daoSession.getQRContactDao().load(__key);
            synchronized (this) {
                contactInfo = contactInfoNew;
                contactInfo__resolvedKey = __key;
            }
        }
        return contactInfo;
    }

    /** Stores the entity and its id; the entity must have been inserted first. */
    public void setContactInfo(QRContactInfo contactInfo) {
        synchronized (this) {
            this.contactInfo = contactInfo;
            // A null entity also clears the id. Setting the resolved key to the new id lets the
            // getter return this object without a load.
            contactInfoId = contactInfo == null ? null : contactInfo.getId();
            contactInfo__resolvedKey = contactInfoId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public QRWifiInfo getWifiInfo() {
        Long __key = this.wifiInfoId;
        // Same check as getContactInfo: wifiInfo is reloaded only when wifiInfoId differs from the
        // key it was last loaded for.
        if (wifiInfo__resolvedKey == null || !wifiInfo__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Loaded through getQREmailDao, whose table QR_EMAIL holds the Wi-Fi columns.
            QRWifiInfo wifiInfoNew = daoSession.getQREmailDao().load(__key);
            synchronized (this) {
                wifiInfo = wifiInfoNew;
                wifiInfo__resolvedKey = __key;
            }
        }
        return wifiInfo;
    }

    public void setWifiInfo(QRWifiInfo wifiInfo) {
        synchronized (this) {
            this.wifiInfo = wifiInfo;
            // As in setContactInfo, passing null also sets wifiInfoId to null.
            wifiInfoId = wifiInfo == null ? null : wifiInfo.getId();
            wifiInfo__resolvedKey = wifiInfoId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public QREvent getEvent() {
        Long __key = this.eventId;
        // The event is reloaded only when eventId has changed since the last resolve, or was never
        // resolved.
        if (event__resolvedKey == null || !event__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            QREvent eventNew = daoSession.getQREventDao().load(__key);
            synchronized (this) {
                event = eventNew;
                event__resolvedKey = __key;
            }
        }
        return event;
    }

    public void setEvent(QREvent event) {
        synchronized (this) {
            this.event = event;
            // The event's own id becomes eventId, so the event must already carry its key for the
            // link to point anywhere.
            eventId = event == null ? null : event.getId();
            event__resolvedKey = eventId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public QRLocation getLocation() {
        Long __key = this.locationId;
        // A location resolved before the session was detached is still returned while locationId
        // is unchanged.
        if (location__resolvedKey == null || !location__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            QRLocation locationNew = daoSession.getQRLocationDao().load(__key);
            synchronized (this) {
                location = locationNew;
                location__resolvedKey = __key;
            }
        }
        return location;
    }

    public void setLocation(QRLocation location) {
        synchronized (this) {
            this.location = location;
            // Writing the object, the id and the resolved key under one lock keeps a concurrent
            // getter from pairing the new id with the old object.
            locationId = location == null ? null : location.getId();
            location__resolvedKey = locationId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public QREmail getEmail() {
        Long __key = this.emailId;
        if (email__resolvedKey == null || !email__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // QREmail rows are loaded through getQRMessageDao.
            QREmail emailNew = daoSession.getQRMessageDao().load(__key);
            synchronized (this) {
                email = emailNew;
                email__resolvedKey = __key;
            }
        }
        return email;
    }

    public void setEmail(QREmail email) {
        synchronized (this) {
            this.email = email;
            // A null email also sets emailId to null, so the record no longer points at any
            // message row.
            emailId = email == null ? null : email.getId();
            email__resolvedKey = emailId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public QRProduct getProduct() {
        Long __key = this.productId;
        // A changed productId causes a fresh load from the session's product DAO on the next call.
        if (product__resolvedKey == null || !product__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            QRProduct productNew = daoSession.getQRProductDao().load(__key);
            synchronized (this) {
                product = productNew;
                product__resolvedKey = __key;
            }
        }
        return product;
    }

    public void setProduct(QRProduct product) {
        synchronized (this) {
            this.product = product;
            // productId follows the product's id, and the resolved key follows productId.
            productId = product == null ? null : product.getId();
            product__resolvedKey = productId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public QRUrl getUrl() {
        Long __key = this.urlId;
        // Same check-then-load sequence as the other relation getters, using urlId as the key.
        if (url__resolvedKey == null || !url__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            QRUrl urlNew = daoSession.getQRTelephoneDao().load(__key);
            synchronized (this) {
                url = urlNew;
                url__resolvedKey = __key;
            }
        }
        return url;
    }

    public void setUrl(QRUrl url) {
        synchronized (this) {
            this.url = url;
            // A null url also sets urlId to null.
            urlId = url == null ? null : url.getId();
            url__resolvedKey = urlId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public QRPhone getPhone() {
        Long __key = this.phoneId;
        // A stale phone object is replaced only after a load for the current phoneId.
        if (phone__resolvedKey == null || !phone__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            QRPhone phoneNew = daoSession.getQRTextDao().load(__key);
            synchronized (this) {
                phone = phoneNew;
                phone__resolvedKey = __key;
            }
        }
        return phone;
    }

    public void setPhone(QRPhone phone) {
        synchronized (this) {
            this.phone = phone;
            // Setting a phone makes the next getPhone return it directly, with no DAO call.
            phoneId = phone == null ? null : phone.getId();
            phone__resolvedKey = phoneId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public QRText getText() {
        Long __key = this.textId;
        // The text payload is resolved like the others, and it needs a session only when textId
        // has changed.
        if (text__resolvedKey == null || !text__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            QRText textNew = daoSession.getQRUrlDao().load(__key);
            synchronized (this) {
                text = textNew;
                text__resolvedKey = __key;
            }
        }
        return text;
    }

    public void setText(QRText text) {
        synchronized (this) {
            this.text = text;
            // A null text also sets textId to null.
            textId = text == null ? null : text.getId();
            text__resolvedKey = textId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public QRNote getNote() {
        Long __key = this.noteId;
        // While noteId is null, the resolved key also stays null, so each call repeats the lookup.
        if (note__resolvedKey == null || !note__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            QRNote noteNew = daoSession.getQRWifiDao().load(__key);
            synchronized (this) {
                note = noteNew;
                note__resolvedKey = __key;
            }
        }
        return note;
    }

    public void setNote(QRNote note) {
        synchronized (this) {
            this.note = note;
            // The note's id becomes noteId, and the matching resolved key marks the cached note as
            // current.
            noteId = note == null ? null : note.getId();
            note__resolvedKey = noteId;
        }
    }
}
