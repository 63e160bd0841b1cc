/*
 * Loads saved QR code records in the order chosen in AppPreferences and shows them in an attached
 * HistoryListView. Favourite, delete, clear and sort-order requests go to the repository or
 * preferences and do not refresh the view themselves. The list reloads only when an EventBus event
 * arrives. The instance registers on the default bus in its constructor and unregisters in
 * detachView, so each one must be detached or it stays subscribed.
 */
package com.obralix.qrcode.ui.history.scan;

import android.content.Context;

import com.obralix.qrcode.data.DataManager;
import com.obralix.qrcode.data.local.db.QRCodeRepository;
import com.obralix.qrcode.data.local.prefs.AppPreferences;
import com.obralix.qrcode.data.models.qr.QRCodeRecord;
import com.obralix.qrcode.events.EventType;
import com.obralix.qrcode.events.QrCodeEvent;
import com.obralix.qrcode.ui.AppUtils;
import com.obralix.qrcode.ui.base.Presenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HistoryPresenter extends Presenter<HistoryListView> {

  private QRCodeRepository repository;
  private Context context;
  /**
   * The last loaded list; the favourite handler replaces its entries in place.
   */
  private List<QRCodeRecord> historyList;

  HistoryPresenter (Context context) {
    this.context = context;
    EventBus.getDefault ().register (this);
    repository = DataManager.getInstance ().getRepository ();
  }

  @Override public void detachView () {
    super.detachView ();
    EventBus.getDefault ().unregister (this);
  }

  void updateFavourite(Long qrCodeId,boolean isFavourite){
    repository.setFavorite (qrCodeId,isFavourite);
  }

  void deleteQrCode(QRCodeRecord qrCodeRecord){
    if(qrCodeRecord == null){
      return;
    }

    repository.deleteRecord (qrCodeRecord);
  }

  void deleteQrCodes(List<QRCodeRecord> qrCodeRecords){
    if(qrCodeRecords == null){
      return;
    }

    repository.deleteRecords (qrCodeRecords);
  }

  void clearHistory(){
    repository.deleteAllRecords ();
  }

  /**
   * The query runs even without a view, so historyList stays current for later favourite events.
   */
  void loadHistory(){
    if(AppPreferences.isSortByTime(context)){
      historyList = repository.getRecordsSortedByTime ();
    }else {
      historyList = repository.getRecordsSortedByType ();
    }

    if(getView () == null){
      return;
    }

    // When AppUtils.isListEmpty reports the list as empty, the view gets a new ArrayList instead
    // of historyList.
    if(AppUtils.isListEmpty (historyList)){
      getView().showHistory (new ArrayList<> ());
    }else {
      getView().showHistory (historyList);
    }


  }

  /**
   * This only stores the preference; the visible order changes when a SORT_TYPE_CHANGED event
   * triggers loadHistory.
   */
  void setSortOrder(boolean isOrderByTime){
    AppPreferences.setSortByTime (context,isOrderByTime);
  }

  @Subscribe
  public void onMessageEvent(QrCodeEvent event){
    if(event.getEventType () == EventType.HISTORY_LIST_CHANGED || event.getEventType () == EventType.SORT_TYPE_CHANGED ){

      if(getView () != null){
        // The sort mode is sent before the reload, so the view already knows the mode when the new
        // list arrives.
        getView ().onSortChanged (AppPreferences.isSortByTime (context));
      }
      loadHistory ();
    }else if(event.getEventType () == EventType.QR_CODE_FAVOURITE){
      Long qrCodeId = event.getQrCodeId ();
      if(!AppUtils.isListEmpty (historyList)){
        // This is a linear search by id that replaces only the first match and then stops. The
        // record is reread so it carries its new favourite state; if the repository returns null,
        // the list and view stay unchanged.
        for(int position = 0; position < historyList.size (); position++){
          if(historyList.get (position).getId ().equals (qrCodeId)){
            QRCodeRecord qrCodeRecord = repository.getRecord (qrCodeId);
            if(qrCodeRecord != null){
              historyList.set (position,qrCodeRecord);
              if(getView () != null){
                getView ().showHistory (historyList);
              }

            }
            break;
          }
        }
      }
    }
  }

}
