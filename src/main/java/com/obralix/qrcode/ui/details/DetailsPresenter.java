/*
 * Drives a details screen for one stored QR record: loadEntity reads it from the repository and
 * hands it to the attached DetailsView, and EventBus events re-check or reload it. Product lookup
 * tries the repository's cached products first, then a network ProductSearcher that reports back
 * through the SearchListener callbacks. A failed network search can schedule a web search of the
 * same text two seconds later on a Handler. The constructor registers with EventBus and detachView
 * unregisters, so each instance expects exactly one detach.
 */
package com.obralix.qrcode.ui.details;

import android.content.Context;
import android.os.Handler;

import com.obralix.qrcode.data.DataManager;
import com.obralix.qrcode.data.local.db.QRCodeRepository;
import com.obralix.qrcode.data.network.ProductSearcher;
import com.obralix.qrcode.data.network.SearchListener;
import com.obralix.qrcode.data.models.Product;
import com.obralix.qrcode.data.models.qr.QRCodeRecord;
import com.obralix.qrcode.events.EventType;
import com.obralix.qrcode.events.QrCodeEvent;
import com.obralix.qrcode.ui.AppUtils;
import com.obralix.qrcode.ui.base.Presenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DetailsPresenter extends Presenter<DetailsView>
        implements SearchListener {

    private final QRCodeRepository qrRepository;
    private Context context;
    private Handler handler;
    private String searchText = "";
    /**
     * Zero means no record loaded yet, and onMessageEvent skips the removal check until loadEntity
     * sets a positive id.
     */
    private Long entityId = 0L;
    /**
     * Once true, onError schedules nothing more unless code in this package resets it; both a
     * cancel and a completed run set it.
     */
    boolean actionCancelled = false;
    boolean autoSearchEnabled = true;
    /**
     * The flag is set before searching, so each arming produces at most one web search.
     */
    private Runnable delayedAction = new Runnable() {
        @Override
        public void run() {
            if (!actionCancelled) {
                actionCancelled = true;
                AppUtils.searchGoogle(context, searchText);
            }
        }
    };

    DetailsPresenter(Context context) {
        this.context = context;
        qrRepository = DataManager.getInstance().getRepository();
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        cancelDelayedAction();
        EventBus.getDefault().unregister(this);
    }

    void setFavorite(Long id, boolean isFavorite) {
        qrRepository.setFavorite(id, isFavorite);
    }

    void loadEntity(Long id) {
        entityId = id;
        // A null record means it was deleted, and the view is told so instead of keeping stale
        // data.
        QRCodeRecord e = qrRepository.getRecord(id);
        if (e != null && getView() != null) {
            getView().setDataForViews(e);
        } else if (e == null && getView() != null) {
            getView().showEntityRemoved();
        }
    }

    void searchProduct(String key) {
        this.searchText = key;

        if (findLocalProduct(key)) {
            return;
        }

        new ProductSearcher(this).search(key);
    }

    /**
     * Returns true only when a cached product exists and a view is attached; otherwise it shows
     * not-found, and searchProduct falls through to the network search.
     */
    boolean findLocalProduct(String key) {
        Product product = qrRepository.findSearchProduct(key);
        if (product != null && getView() != null) {
            getView().setDataProductSearched(product);
            return true;
        } else {
            if (getView() != null) {
                getView().showProductNotFound();
            }
            return false;
        }
    }

    /**
     * Cancelling first leaves at most one pending callback and guarantees the Handler exists
     * before posting.
     */
    private void startDelayedAction() {
        cancelDelayedAction();
        actionCancelled = false;

        handler.postDelayed(delayedAction, 2000);
    }

    void cancelDelayedAction() {
        // Created lazily on the first call, so it binds to the calling thread's Looper.
        if (handler == null) {
            handler = new Handler();
        }

        actionCancelled = true;
        handler.removeCallbacks(delayedAction);
    }

    @Override
    public void onSuccess(Product product) {

        if (getView() != null) {
            getView().setDataProductSearched(product);
        }

        // Caching failures are only logged, because the view has already received the product.
        try {
            qrRepository.insertSearchProduct(product);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onError() {
        // Needs an attached view, auto-search switched on, and no earlier cancel or completed run.
        if (getView() != null && autoSearchEnabled && !actionCancelled) {

            startDelayedAction();

            getView().showProductNotFound();
        }
    }

    @Subscribe public void onMessageEvent(QrCodeEvent event) {
        if (event.getEventType() == EventType.HISTORY_LIST_CHANGED) {
            if (entityId > 0) {
                QRCodeRecord e = DataManager.getInstance().getRepository().getRecord(entityId);
                if (e == null && getView() != null) {
                    getView().showEntityRemoved();
                }
            }
        } else if (event.getEventType() == EventType.QR_CODE_FAVOURITE) {
            Long idEvent = event.getQrCodeId();
            // equals compares the Long values, where == would compare boxed references.
            if (idEvent.equals(entityId)) {
                loadEntity(idEvent);
            }
        }
    }
}
