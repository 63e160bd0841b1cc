/*
 * Connects SettingsFragment to its inflated layout. The constructor looks up each required view by
 * id, assigns the annotated fields with a type-checked cast, and attaches a click listener that
 * calls the matching handler. Every clickable view is also kept in a private field so unbind can
 * later detach its listener. unbind also clears the fragment's fields, and it may run only once
 * per binding.
 */
package com.obralix.qrcode.ui.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obralix.qrcode.lite.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  /**
   * These references to each view with a click listener are held only so unbind can remove the
   * listener. They are separate from the fragment's own fields.
   */
  private View viewReportProblemSettings;

  private View viewRateAppSettings;

  private View viewShareAppSettings;

  private View viewGetProVersionSettings;

  private View viewMoreAppSettings;

  private View viewRegisterProductSettings;

  private View viewPermissionAppSettings;

  private View llContainerSettings;

  private View lnlSettingLanguages;

  /**
   * findRequiredView throws when an id is missing from source, naming the field or method from the
   * description string. A layout missing any of these views therefore fails here rather than on
   * first use.
   */
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_report_problem_settings, "field 'viewFeedBack' and method 'onFeedBack'");
    target.viewFeedBack = Utils.castView(view, R.id.view_report_problem_settings, "field 'viewFeedBack'", ViewGroup.class);
    viewReportProblemSettings = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier tap from any such
    // listener is still pending, so a double tap runs a handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFeedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_rate_app_settings, "field 'viewRateApp' and method 'onRateApp'");
    target.viewRateApp = Utils.castView(view, R.id.view_rate_app_settings, "field 'viewRateApp'", ViewGroup.class);
    viewRateAppSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRateApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_share_app_settings, "field 'viewShareApp' and method 'onShareApp'");
    target.viewShareApp = Utils.castView(view, R.id.view_share_app_settings, "field 'viewShareApp'", ViewGroup.class);
    viewShareAppSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_get_pro_version_settings, "field 'viewGetProVersion' and method 'onGetProVersion'");
    target.viewGetProVersion = Utils.castView(view, R.id.view_get_pro_version_settings, "field 'viewGetProVersion'", ViewGroup.class);
    viewGetProVersionSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetProVersion();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_more_app_settings, "field 'viewMoreApp' and method 'onMoreApp'");
    target.viewMoreApp = Utils.castView(view, R.id.view_more_app_settings, "field 'viewMoreApp'", ViewGroup.class);
    viewMoreAppSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreApp();
      }
    });
    // The fragment reads these two views but has no click handler for them, so they are not kept
    // for unbind.
    target.tvVersionSettings = Utils.findRequiredViewAsType(source, R.id.tv_version_settings, "field 'tvVersionSettings'", TextView.class);
    target.ivBgRegisterProductIcon = Utils.findRequiredViewAsType(source, R.id.iv_bg_register_product_icon, "field 'ivBgRegisterProductIcon'", ImageView.class);
    // The views from here on have handlers but no fragment field, so only the private reference is
    // stored.
    view = Utils.findRequiredView(source, R.id.view_register_product_settings, "method 'onRegisterProduct'");
    viewRegisterProductSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegisterProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_permission_app_settings, "method 'onShowDialogPermission'");
    viewPermissionAppSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowDialogPermission();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_settings, "method 'templeClick'");
    llContainerSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.templeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnl_setting_languages, "method 'onClickSettingLanguages'");
    lnlSettingLanguages = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSettingLanguages();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // Clearing the target first makes a second call fail fast instead of touching views already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the old view hierarchy, so a destroyed
    // layout is not kept alive through them.
    target.viewFeedBack = null;
    target.viewRateApp = null;
    target.viewShareApp = null;
    target.viewGetProVersion = null;
    target.viewMoreApp = null;
    target.tvVersionSettings = null;
    target.ivBgRegisterProductIcon = null;

    // Removing each stored view's listener breaks the listener's reference back to the fragment.
    viewReportProblemSettings.setOnClickListener(null);
    viewReportProblemSettings = null;
    viewRateAppSettings.setOnClickListener(null);
    viewRateAppSettings = null;
    viewShareAppSettings.setOnClickListener(null);
    viewShareAppSettings = null;
    viewGetProVersionSettings.setOnClickListener(null);
    viewGetProVersionSettings = null;
    viewMoreAppSettings.setOnClickListener(null);
    viewMoreAppSettings = null;
    viewRegisterProductSettings.setOnClickListener(null);
    viewRegisterProductSettings = null;
    viewPermissionAppSettings.setOnClickListener(null);
    viewPermissionAppSettings = null;
    llContainerSettings.setOnClickListener(null);
    llContainerSettings = null;
    lnlSettingLanguages.setOnClickListener(null);
    lnlSettingLanguages = null;
  }
}
