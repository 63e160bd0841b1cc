/*
 * Loads favourite records from the repository in the order set by the sort preference and keeps
 * the view's list in step with events on the default EventBus. The presenter registers on
 * construction and unregisters in detachView, so every instance must be detached. History and sort
 * events reload the whole list. A favourite event either reloads the list, when the record is now
 * a favourite, or removes that one entry from the cached list and shows the list again.
 */
package com.obralix.qrcode.ui.favorites;

import android.content.Context;

import com.obralix.qrcode.data.DataManager;
import com.obralix.qrcode.data.local.db.QRCodeRepository;
import com.obralix.qrcode.data.local.prefs.AppPreferences;
import com.obralix.qrcode.data.models.qr.QRCodeRecord;
import com.obralix.qrcode.events.EventType;
import com.obralix.qrcode.events.QrCodeEvent;
import com.obralix.qrcode.ui.base.Presenter;
import com.obralix.qrcode.ui.AppUtils;
import com.utility.DebugLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FavoritesPresenter extends Presenter<FavoritesView> {
    private Context context;
    private QRCodeRepository repository;
    /**
     * The last loaded list. The removal path edits it in place and passes it to the view, which
     * copies it.
     */
    private List<QRCodeRecord> favorites;

    FavoritesPresenter(Context context) {
        this.context = context;
        repository = DataManager.getInstance().getRepository();
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
    }

    void reloadFavorites() {

        if (AppPreferences.isSortByTime(context)) {
            favorites = repository.getFavoriteRecordsSortedByTime();
        } else {
            favorites = repository.getFavoriteRecordsSortedByType();
        }
        // A null or empty result is replaced by a new empty list, so the view always gets a list.
        if (!AppUtils.isListEmpty(favorites)) {
            getView().showFavorites(favorites);
        } else {
            getView().showFavorites(new ArrayList<>());
        }
    }

    void saveSortOrder(boolean isSortByTime) {
        AppPreferences.setSortByTime(context, isSortByTime);
    }

    void setFavorite(Long qrId, boolean isFavorite) {
        repository.setFavorite(qrId, isFavorite);
    }

    void deleteEntry(QRCodeRecord entry) {
        if (entry == null) {
            return;
        }
        repository.deleteRecord(entry);
    }

    @Subscribe
    public void onMessageEvent(QrCodeEvent qrCodeEvent) {
        // The sort flag is pushed to the view before the reload, so the icon and date grouping
        // change along with the new order.
        if (qrCodeEvent.getEventType() == EventType.HISTORY_LIST_CHANGED ||
                qrCodeEvent.getEventType() == EventType.SORT_TYPE_CHANGED) {

            if (getView() != null) {
                getView().onSortChanged(AppPreferences.isSortByTime(context));
            }
            reloadFavorites();
            return;
        }

        if (qrCodeEvent.getEventType() == EventType.QR_CODE_FAVOURITE) {
            Long qrId = qrCodeEvent.getQrCodeId();
            DebugLog.loge("QR_CODE_FAVOURITE");

            // An event for a record that can no longer be found is ignored.
            QRCodeRecord record = repository.getRecord(qrId);
            if (record != null) {
                if (record.isFavorite()) { //add to list
                    reloadFavorites();
                } else { //remove
                    if (AppUtils.isListEmpty(favorites)) {
                        return;
                    }

                    // Example: the cached ids are 3, 5 and 9, and record 5 is no longer a
                    // favourite. Entry 5 is removed and the view is shown 3 and 9. The break right
                    // after the removal ends the for-each before it steps again, which would
                    // otherwise throw a ConcurrentModificationException.
                    for (QRCodeRecord entry : favorites) {
                        if (entry.getId()
                                .equals(qrId)) {
                            favorites.remove(entry);
                            DebugLog.loge("remove item id: " + qrId);
                            if (getView() != null) {
                                getView().showFavorites(favorites);
                            }

                            break;
                        }
                    }
                }
            }
        }
    }
}
