/*
 * Loads created codes from the repository into the attached view and forwards deletes to the
 * repository. It registers with EventBus when constructed and unregisters in detachView. While it
 * is registered, a list-changed or sort-changed event triggers a fresh load. deleteItem and
 * clearAll do not reload on their own, so the screen only refreshes on those events.
 */
package com.obralix.qrcode.ui.history.create;

import com.obralix.qrcode.data.DataManager;
import com.obralix.qrcode.data.models.CreatedQRCode;
import com.obralix.qrcode.data.local.db.QRCodeRepository;
import com.obralix.qrcode.events.EventType;
import com.obralix.qrcode.events.QrCodeEvent;
import com.obralix.qrcode.ui.base.Presenter;
import com.obralix.qrcode.ui.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CreatedQRHistoryPresenter extends Presenter<CreatedHistoryView> {
    private final QRCodeRepository repository;
    private List<CreatedQRCode> items;

    CreatedQRHistoryPresenter() {
        repository = DataManager.getInstance().getRepository();
        // Registration starts at construction, so an event can arrive before setView. In that case
        // loadItems returns early.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
    }

    void loadItems() {
        if (getView() == null) {
            return;
        }
        items = repository.getCreatedQRCodes();
        // An empty or missing result becomes a new empty list, so showItems always gets a list
        // from here and can show the empty view.
        if (!AppUtils.isListEmpty(items)) {
            getView().showItems(items);
        } else {
            getView().showItems(new ArrayList<>());
        }
    }

    void deleteItem(CreatedQRCode item) {
        repository.deleteCreatedQRCode(item);
    }

    void clearAll() {
        repository.deleteAllCreatedQRCodes();
    }

    @Subscribe
    public void onMessageEvent(QrCodeEvent event) {
        // Any other event type is ignored.
        if (event.getEventType() == EventType.CREATED_QR_CODE_LIST_CHANGED || event.getEventType() == EventType.SORT_TYPE_CHANGED) {
            loadItems();
        }
    }
}
