/*
 * Shows one QR record: its type icon, label, time, title and favourite state, a list of detail
 * rows and a type-specific action area. It also holds the share, favourite, close and
 * product-search handlers. It works in a pair with DetailsPresenter: setDataForViews(Long) and
 * onResume ask the presenter to load by id. Results come back through the DetailsView methods
 * setDataForViews(QRCodeRecord), showProductNotFound, setDataProductSearched and
 * showEntityRemoved. Permission-gated actions and closing without a listener cast the context to
 * Activity.
 */
package com.obralix.qrcode.ui.details;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obralix.qrcode.BuildFlags;
import com.obralix.qrcode.data.models.Product;
import com.obralix.qrcode.data.models.qr.QRCodeRecord;
import com.obralix.qrcode.lite.R;
import com.obralix.qrcode.ui.base.lifecycle.BaseFrameLayout;
import com.obralix.qrcode.ui.details.adapter.QREntityDetailsAdapter;
import com.obralix.qrcode.ui.details.model.DetailsItem;
import com.obralix.qrcode.ui.AppConfig;
import com.obralix.qrcode.ui.AppUtils;
import com.obralix.qrcode.decode.QrDecoder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.utility.DebugLog;
import com.utility.UtilsLib;

import java.util.ArrayList;

public class QREntityDetailsView extends BaseFrameLayout implements DetailsView {

    @BindView(R.id.rv_qr_details)
    RecyclerView rvQRDetails;

    @BindView(R.id.btn_action_qr_entity)
    View btnActionQREntity;

    @BindView(R.id.iv_qr_details_favorite)
    ImageView ivFavorite;
    @BindView(R.id.iv_qr_details_no_favorite)
    ImageView ivNoFavorite;

    @BindView(R.id.tv_qr_details_time)
    TextView tvQRDetailsTime;

    @BindView(R.id.tv_qr_details_action)
    TextView tvQRDetailsAction;

    @BindView(R.id.iv_qr_details_action)
    ImageView ivQRDetailsAction;

    @BindView(R.id.iv_qr_details_action_background)
    ImageView ivActionButtonBackground;

    @BindView(R.id.tv_title_qr_details)
    TextView tvTitle;

    @BindView(R.id.tv_qr_details_content)
    TextView tvQRDetailsTitle;

    @BindView(R.id.ll_qr_register_product)
    LinearLayout llRegisterProduct;

    @BindView(R.id.ll_qr_details_action_text)
    LinearLayout llActionQREntityText;

    @BindView(R.id.iv_bg_btn_search_product)
    ImageView ivBgBtnSearchProduct;
    @BindView(R.id.iv_bg_btn_register_product)
    ImageView ivBgBtnRegisterProduct;

    @BindView(R.id.iv_qr_detail_type)
    ImageView ivQRType;

    @BindView(R.id.tv_register_product)
    TextView tvRegisterProduct;


    private QREntityDetailsAdapter adapter;

    /**
     * Cleared and refilled in place, never replaced, before the adapter is notified.
     */
    private ArrayList<DetailsItem> detailItems = new ArrayList<>();

    /**
     * The last id requested or shown; onResume reloads by it.
     */
    private Long entityId = 0L;
    private QRCodeRecord entity;
    /**
     * Type of the shown record; it is empty until a record arrives, so the type-gated handlers do
     * nothing before then.
     */
    private String qrType = "";
    /**
     * Local favourite flag, toggled by the button and reset from each loaded record.
     */
    private boolean favorite = false;
    /**
     * Cast to Activity for permission requests and back navigation, so it must be an Activity when
     * those run.
     */
    private Context context;
    /**
     * One-shot flag, separate from presenter.autoSearchEnabled. The first product record shown may
     * search online and clears it; later shows do a local lookup instead.
     */
    public boolean autoSearchEnabled = true;

    private DetailsPresenter presenter;

    /**
     * When null, closing goes back through the activity; when set, it is notified after a delay.
     */
    private DetailsListener closeListener;

    public QREntityDetailsView(Context context, DetailsListener closeListener) {
        super(context);
        this.context = context;
        this.closeListener = closeListener;
    }

    public QREntityDetailsView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate() {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.view_qr_details, this, false);
        addView(view);
        ButterKnife.bind(this, view);
        // The presenter exists only from here on; setDataForViews(Long) calls made earlier only
        // store the id.
        presenter = new DetailsPresenter(getContext());
        presenter.setView(this);
        tvRegisterProduct.setSelected(true);
    }

    private void setupRecyclerView() {
        // Built lazily, when the first rows arrive.
        adapter = new QREntityDetailsAdapter(context, detailItems);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvQRDetails.setLayoutManager(linearLayoutManager);
        rvQRDetails.setItemAnimator(new DefaultItemAnimator());
        rvQRDetails.setNestedScrollingEnabled(false);
        rvQRDetails.setAdapter(adapter);
    }

    public void setDataForViews(Long _id) {
        this.entityId = _id;
        // Without a presenter the id is only stored, and onResume loads it later.
        if (null != presenter) presenter.loadEntity(_id);
    }

    @Override
    public void setDataForViews(QRCodeRecord entityToShow) {
        // A null record is ignored, so the previous display stays.
        if (entityToShow == null) return;
        // Each shown record re-attaches this view and resets the presenter's search and cancel
        // flags.
        presenter.setView(this);
        presenter.autoSearchEnabled = true;
        presenter.actionCancelled = false;
        entity = entityToShow;
        entityId = entity.getId();
        qrType = entity.getType();
        favorite = entity.isFavorite();
        ivQRType.setImageResource(QrDecoder.getInstance().getRowDrawable(qrType));
        tvQRDetailsTime.setText(AppUtils.formatDateTime(getContext(), entity.getCreated()));
        tvTitle.setText(QrDecoder.getInstance().getTypeLabel(context, qrType));
        tvQRDetailsTitle.setText(entity.getTitle());
        updateFavoriteIcon();
        updateActionButton();

        // The rows are rebuilt from the record; the adapter is created on the first record only.
        detailItems.clear();
        detailItems.addAll(QrDecoder.getInstance().getDetailRows(context, entity));
        if (null == adapter) setupRecyclerView();
        adapter.notifyDataSetChanged();

        // The register panel stays hidden until showProductNotFound.
        llRegisterProduct.setVisibility(GONE);

        // Plain text records get the text action row instead of the single action button; every
        // other type gets the reverse.
        if (qrType.equals("QR_TEXT")) {
            llActionQREntityText.setVisibility(VISIBLE);
            btnActionQREntity.setVisibility(GONE);
        } else {
            llActionQREntityText.setVisibility(GONE);
            btnActionQREntity.setVisibility(VISIBLE);
        }

        // First product display: the flag is cleared. A missing brand then stops with no search,
        // and being offline shows a toast and stops. Otherwise the brand is searched online. The
        // flag is cleared before these checks, so a missing brand or no network still uses up the
        // online search. Later displays with a brand call findLocalProduct.
        if (qrType.equals("QR_PRODUCT")) {
            if (autoSearchEnabled) {
                autoSearchEnabled = false;
                if (entity.getProduct() == null || entity.getProduct().getBrand() == null) {
                    return;
                }
                if (!UtilsLib.isNetworkConnect(context)) {
                    UtilsLib.showToast(context, context.getString(R.string.lbl_alert_not_connect));
                    return;
                }
                presenter.searchProduct(entity.getProduct().getBrand());
            } else if (entity.getProduct() != null && entity.getProduct().getBrand() != null) {
                presenter.findLocalProduct(entity.getProduct().getBrand());
            }
        }
    }

    @Override
    public void showProductNotFound() {
        // Replaces both action areas with the register panel; when the feature flag is set, both
        // of its buttons get gray backgrounds.
        llRegisterProduct.setVisibility(VISIBLE);
        llActionQREntityText.setVisibility(GONE);
        btnActionQREntity.setVisibility(GONE);

        if (BuildFlags.IS_FEATURE_ENABLED) {
            ivBgBtnSearchProduct.setBackgroundResource(R.drawable.bg_round_gray);
            ivBgBtnRegisterProduct.setBackgroundResource(R.drawable.bg_round_gray);
        }
    }

    @Override
    public void setDataProductSearched(Product product) {
        // Swaps the record's rows for rows built from the found product, then shows the action
        // button again.
        detailItems.clear();
        detailItems.addAll(QrDecoder.getInstance().getProductDetailRows(context, product));
        if (null == adapter) setupRecyclerView();
        adapter.notifyDataSetChanged();

        llRegisterProduct.setVisibility(GONE);
        btnActionQREntity.setVisibility(VISIBLE);
    }

    public void updateFavoriteIcon() {
        // Both icons are hidden first, so exactly one ends up visible.
        ivFavorite.setVisibility(GONE);
        ivNoFavorite.setVisibility(GONE);
        if (favorite) {
            ivFavorite.setVisibility(VISIBLE);
        } else {
            ivNoFavorite.setVisibility(VISIBLE);
        }
    }

    public void updateActionButton() {
        // Icon, background and label all come from qrType, so this must run after qrType is set.
        ivQRDetailsAction.setImageResource(QrDecoder.getInstance().getIconDrawable(qrType));
        ivActionButtonBackground.setImageResource(QrDecoder.getInstance().getButtonBackground(qrType));
        String label = QrDecoder.getInstance().getActionLabel(context, qrType);
        tvQRDetailsAction.setText(label);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != presenter) {
            // Each resume re-enables the presenter's auto search and reloads by id. The view's own
            // autoSearchEnabled is not reset, so a product record seen before gets a local lookup.
            presenter.autoSearchEnabled = true;
            presenter.loadEntity(entityId);
        }
    }

    @Override
    public void releaseBaseActivity() {
        // The presenter is detached before the base class releases the activity.
        if (null != presenter) presenter.detachView();
        super.releaseBaseActivity();
    }

    @Override
    public void showEntityRemoved() {
        // A removed record closes the screen the same way the close button does.
        closeDetailsView();
    }

    @OnClick(R.id.btn_close_qr_details)
    void closeDetailsView() {
        // Stops pending presenter work and auto search before detaching.
        presenter.cancelDelayedAction();
        presenter.autoSearchEnabled = false;
        releaseBaseActivity();
        // With no listener, the host Activity handles a back press. With one, onEntityRemoved runs
        // 200 ms later on the current thread's looper.
        if (null == closeListener) ((Activity) context).onBackPressed();
        else {
            new Handler().postDelayed(() -> {
                if (null != closeListener) closeListener.onEntityRemoved();
            }, 200);
        }
    }

    @OnClick(R.id.btn_action_qr_email)
    void sendEmailFromQRText() {
        // Needs a shown record with a phone part; its name is the value passed on.
        if (null == entity || entity.getPhone() == null) return;

        UtilsLib.callEmailApplication(context, "", "", entity.getPhone().getName());
    }

    @OnClick(R.id.btn_action_qr_sms)
    void sendSMSFromQRText() {
        if (null == entity || entity.getPhone() == null) return;

        UtilsLib.sendSMS(context, entity.getPhone().getName(), "", "");
    }

    @OnClick(R.id.btn_search_product)
    void searchProduct() {
        // Product records only. The presenter's pending action is cancelled and flagged before a
        // web search for the brand opens.
        if (!qrType.equals("QR_PRODUCT")) return;
        if (null == entity) return;
        presenter.cancelDelayedAction();
        presenter.actionCancelled = true;
        AppUtils.searchGoogle(context, entity.getProduct().getBrand());
    }

    @OnClick(R.id.btn_register_product)
    void registerProduct() {
        // Opens the website for product records only.
        if (!qrType.equals("QR_PRODUCT")) return;
        AppConfig.openWebsite(context);
    }

    @OnClick(R.id.btn_share_qr_details)
    void shareQREntity() {
        // Each type shares one field taken from the record, along with the type. The types are
        // distinct strings, so at most one branch runs. Types not listed share nothing, and
        // nothing happens before a record is shown.
        if (qrType.equals("QR_TEXT") && null != entity)
            AppUtils.shareText(context, entity.getPhone().getNumber(), qrType);

        if (qrType.equals("QR_CONTACT") && null != entity)
            AppUtils.shareText(context, entity.getContactInfo().getName(), qrType);

        if (qrType.equals("QR_WIFI") && null != entity)
            AppUtils.shareText(context, entity.getNote().getTitle(), qrType);

        if (qrType.equals("QR_TELEPHONE") && null != entity)
            AppUtils.shareText(context, entity.getUrl().getTitle(), qrType);

        if (qrType.equals("QR_URL") && null != entity)
            AppUtils.shareText(context, entity.getText().getText(), qrType);

        if (qrType.equals("QR_PRODUCT") && null != entity)
            AppUtils.shareText(context, entity.getProduct().getCode(), qrType);

        if (qrType.equals("QR_MESSAGE") && null != entity)
            AppUtils.shareText(context, entity.getEmail().getRecipient(), qrType);

        if (qrType.equals("QR_LOCATION") && null != entity)
            AppUtils.shareText(context, entity.getLocation().getName(), qrType);

        if (qrType.equals("QR_EMAIL") && null != entity)
            AppUtils.shareText(context, entity.getWifiInfo().getSsid(), qrType);

        if (qrType.equals("QR_EVENT") && null != entity)
            AppUtils.shareText(context, entity.getEvent().getTitle(), qrType);

    }

    @OnClick(R.id.btn_qr_details_favorite)
    void favoriteQREntity() {
        // The icon flips at once, and the new value is sent to the presenter for entityId.
        favorite = !favorite;
        updateFavoriteIcon();
        presenter.setFavorite(entityId, favorite);
    }

    @OnClick(R.id.btn_action_qr_entity)
    void actionQREntity() {
        // Dispatches by type. The contact, telephone and event branches go through permission
        // helpers that check for a record themselves, while the other branches check entity
        // inline. QR_TEXT has no branch because its button is hidden.
        if (qrType.equals("QR_CONTACT")) {
            saveContact();
        }

        if (qrType.equals("QR_WIFI") && null != entity)
            AppUtils.connectWifi(context, entity.getNote());

        if (qrType.equals("QR_TELEPHONE"))
            callPhone();

        if (qrType.equals("QR_URL") && null != entity)
            AppUtils.openUrl(context, entity.getText().getLanguage());

        if (qrType.equals("QR_PRODUCT") && null != entity) {
            // Same steps as the search-product button.
            presenter.cancelDelayedAction();
            presenter.actionCancelled = true;
            AppUtils.searchGoogle(context, entity.getProduct().getBrand());
        }

        if (qrType.equals("QR_MESSAGE") && null != entity)
            UtilsLib.sendSMS(context, entity.getEmail().getSender(), entity.getEmail().getSubject(),
                    context.getString(R.string.lbl_alert_call_send_sms_failed));

        if (qrType.equals("QR_LOCATION") && null != entity)
            AppUtils.openMap(context, entity.getLocation().getLatitude(), entity.getLocation().getLongitude());

        if (qrType.equals("QR_EMAIL") && null != entity)
            UtilsLib.callEmailApplication(context,
                    entity.getWifiInfo().getPassword(), entity.getWifiInfo().getIdentity(), entity.getWifiInfo().getPhase());

        if (qrType.equals("QR_EVENT"))
            addEventToCalendar();
    }

    @SuppressLint("CheckResult")
    private void saveContact() {
        // Asks for WRITE_CONTACTS on every call. On a grant it adds the record's contact info, on
        // a denial it shows a toast, and a stream error is only logged.
        if (null != entity) {
            RxPermissions rxPermissions = new RxPermissions((Activity) context);
            rxPermissions
                    .request(Manifest.permission.WRITE_CONTACTS)
                    .subscribe(granted -> {
                        if (granted) {
                            AppUtils.addContact(context, entity.getContactInfo());
                        } else {
                            AppUtils.showToast(context, context.getString(R.string.lbl_alert_read_contact_permission_denied));
                        }
                    }, throwable -> DebugLog.loge(throwable.getMessage()));
        }
    }

    @SuppressLint("CheckResult")
    private void addEventToCalendar() {
        if (null != entity) {
            RxPermissions rxPermissions = new RxPermissions((Activity) context);
            rxPermissions
                    .request(Manifest.permission.READ_CALENDAR,
                            Manifest.permission.WRITE_CALENDAR)
                    .subscribe(granted -> {
                        if (granted) {
                            AppUtils.addCalendarEvent(context, entity.getEvent());
                        } else {
                            AppUtils.showToast(context, context.getString(R.string.lbl_alert_calendar_permission_denied));
                        }
                    }, throwable -> DebugLog.loge(throwable.getMessage()));
        }
    }

    @SuppressLint("CheckResult")
    private void callPhone() {
        if (entity != null) {
            RxPermissions rxPermissions = new RxPermissions((Activity) context);
            rxPermissions
                    .request(Manifest.permission.CALL_PHONE)
                    .subscribe(granted -> {
                        if (granted) {
                            // The number dialled comes from the record's url part.
                            AppUtils.callPhone(context, entity.getUrl().getUrl());
                        } else {
                            AppUtils.showToast(context, context.getString(R.string.lbl_alert_call_phone_permission_denied));
                        }
                    }, throwable -> DebugLog.loge(throwable.getMessage()));

        }
    }
}
