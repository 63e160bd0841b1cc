/*
 * A settings screen whose rows forward each tap to an AppConfig or DialogHelper action. The
 * language row delegates to a LanguageSelector presenter created in onCreate. ButterKnife binds
 * the views and click handlers in onCreateView, so the handlers fire only once the view exists.
 */
package com.obralix.qrcode.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obralix.qrcode.BuildFlags;
import com.obralix.qrcode.lite.R;
import com.obralix.qrcode.ui.base.BaseFragment;
import com.obralix.qrcode.ui.AppConfig;
import com.obralix.qrcode.ui.AppUtils;
import com.obralix.qrcode.ui.DialogHelper;

public class SettingsFragment extends BaseFragment implements SettingsView {
    @BindView(R.id.view_report_problem_settings)
    ViewGroup viewFeedBack;

    @BindView(R.id.view_rate_app_settings)
    ViewGroup viewRateApp;

    @BindView(R.id.view_share_app_settings)
    ViewGroup viewShareApp;

    @BindView(R.id.view_get_pro_version_settings)
    ViewGroup viewGetProVersion;

    @BindView(R.id.view_more_app_settings)
    ViewGroup viewMoreApp;

    @BindView(R.id.tv_version_settings)
    TextView tvVersionSettings;

    @BindView(R.id.iv_bg_register_product_icon)
    ImageView ivBgRegisterProductIcon;

    private LanguageSelector languageSelector;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created in onCreate rather than onCreateView, so it outlives view
        // recreation. It gets the activity because it shows dialogs and starts activities.
        languageSelector = new LanguageSelector(getActivity());
        languageSelector.setView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, view);

        tvVersionSettings.setText(AppUtils.getAppVersion(getActivity()));
        // Build flags control the rows: the pro-version row is hidden when IS_LOG_ENABLED is set,
        // and the register icon background changes when IS_FEATURE_ENABLED is set.
        if (BuildFlags.IS_LOG_ENABLED) {
            viewGetProVersion.setVisibility(View.GONE);
        }

        if (BuildFlags.IS_FEATURE_ENABLED) {
            ivBgRegisterProductIcon.setBackgroundResource(R.drawable.bg_round_gray);
        }

        return view;
    }

    @OnClick(R.id.view_report_problem_settings)
    void onFeedBack() {
        AppConfig.sendReportEmail(getActivity());
    }

    @OnClick(R.id.view_register_product_settings)
    void onRegisterProduct() {
        AppConfig.openWebsite(getActivity());
    }

    @OnClick(R.id.view_rate_app_settings)
    void onRateApp() {
        AppConfig.openLiteVersion(getActivity());
    }

    @OnClick(R.id.view_share_app_settings)
    void onShareApp() {
        AppConfig.shareApp(getActivity());
    }

    @OnClick(R.id.view_get_pro_version_settings)
    void onGetProVersion() {
        AppConfig.openProVersion(getActivity());
    }

    @OnClick(R.id.view_more_app_settings)
    void onMoreApp() {
        AppConfig.openMoreApps(getActivity());
    }

    @OnClick(R.id.view_permission_app_settings)
    void onShowDialogPermission() {
        DialogHelper.showPermissionDialog(getActivity(), false);
    }

    /**
     * Has no body. Binding a listener makes the container clickable, so taps on its empty space
     * are consumed by it rather than reaching views behind the fragment.
     */
    @OnClick(R.id.ll_container_settings)
    void templeClick() {
    }

    @OnClick(R.id.lnl_setting_languages)
    void onClickSettingLanguages() {
        // Guards against a click arriving without a presenter, which onCreate normally sets before
        // any view exists.
        if (languageSelector != null) {
            languageSelector.selectLanguage();
        }
    }
}
