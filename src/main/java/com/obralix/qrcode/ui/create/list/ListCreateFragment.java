/*
 * Shows the create-type picker: a RecyclerView of nine rows, each of which opens an editor
 * fragment. CreateItemProvider resolves titles and icons, and ListCreateAdapter renders them and
 * reports the tapped row's title back through ListCreateCallback. onItemSelected then maps that
 * title to a new editor placed into RootCreateFragment's child container. The editor opened last
 * is kept in currentFragment so resetErrors can reach it. onCreateView must run before the list
 * exists, because itemProvider is created there and onViewInitialized depends on it.
 */
package com.obralix.qrcode.ui.create.list;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obralix.qrcode.lite.R;
import com.obralix.qrcode.ui.FragmentUtils2;
import com.obralix.qrcode.ui.base.BaseFragment;
import com.obralix.qrcode.ui.create.BaseCreateFragment;
import com.obralix.qrcode.ui.create.contact.ContactFragment;
import com.obralix.qrcode.ui.create.email.EmailFragment;
import com.obralix.qrcode.ui.create.event.EventFragment;
import com.obralix.qrcode.ui.create.list.adapter.ListCreateAdapter;
import com.obralix.qrcode.ui.create.list.model.CreateItem;
import com.obralix.qrcode.ui.create.list.model.CreateItemProvider;
import com.obralix.qrcode.ui.create.location.LocationFragment;
import com.obralix.qrcode.ui.create.message.MessageFragment;
import com.obralix.qrcode.ui.create.phone.PhoneFragment;
import com.obralix.qrcode.ui.create.root.RootCreateFragment;
import com.obralix.qrcode.ui.create.text.TextFragment;
import com.obralix.qrcode.ui.create.website.WebSiteFragment;
import com.obralix.qrcode.ui.create.wifi.WiFiFragment;
import com.obralix.qrcode.ui.history.create.CreatedQRHistoryActivity;

import java.util.List;

public class ListCreateFragment extends BaseFragment implements ListCreateCallback {

    /**
     * Shared handle returned by getInstance; it keeps a fragment, and through it a Context,
     * reachable for the life of the process, which is what the lint suppression covers.
     */
    @SuppressLint("StaticFieldLeak")
    public static ListCreateFragment instance;
    /**
     * Editor opened last by onItemSelected; null until the first row is tapped.
     */
    public BaseCreateFragment currentFragment;
    @BindView(R.id.fr_create_details)
    FrameLayout frCreateDetails;
    @BindView(R.id.rv_create_list)
    RecyclerView rvListCreate;
    private ListCreateAdapter adapter;
    private List<CreateItem> items;
    private CreateItemProvider itemProvider;

    /**
     * Lazily creates the shared fragment on first call; once onCreateView has reassigned instance,
     * later calls return whichever fragment last inflated its view.
     */
    public static ListCreateFragment getInstance() {
        if (instance == null) {
            instance = new ListCreateFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_list, container, false);
        // A recreated activity restores a new instance of this fragment; getInstance hands it out.
        instance = this;
        // Built here, before onViewInitialized, because buildItems needs a Context, which
        // getContext supplies once the fragment is attached.
        itemProvider = new CreateItemProvider(getContext());
        // Binding must come before onViewInitialized, since that method uses rvListCreate.
        ButterKnife.bind(this, view);
        onViewInitialized(view);
        return view;
    }

    @Override
    protected void onViewInitialized(View view) {
        // Titles come from the same string resources that onItemSelected compares against, so each
        // row's title matches the label of one branch there.
        items = itemProvider.buildItems();

        adapter = new ListCreateAdapter(items, this);
        rvListCreate.setLayoutManager(new LinearLayoutManager(getContext()));
        rvListCreate.setAdapter(adapter);
        rvListCreate.setItemAnimator(new DefaultItemAnimator());

        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_open_created_qr_history)
    void openCreatedQRHistory() {
        startActivity(new Intent(getContext(), CreatedQRHistoryActivity.class));
    }

    /**
     * Registering a click handler makes the container clickable, so taps on its empty areas are
     * consumed here instead of reaching views beneath it.
     */
    @OnClick(R.id.fr_container_create_list)
    void templeClick() {
        /*Blank method*/
    }

    /**
     * Maps the tapped row's title to its editor by case-insensitive comparison with each label
     * resource. A match creates a fresh editor, records it in currentFragment and swaps it into
     * container_create of RootCreateFragment's child manager, tagged by type. For example, the row
     * titled with lbl_wifi yields a WiFiFragment under tag FR_WIFI. A title matching no label
     * leaves the screen and currentFragment unchanged.
     */
    @Override
    public void onItemSelected(String title) {
        if (title.equalsIgnoreCase(getString(R.string.lbl_email))) {
            currentFragment = new EmailFragment();
            FragmentUtils2.replaceFragment(currentFragment,
                    true,
                    "FR_EMAIL",
                    RootCreateFragment.getInstance().getChildManager(),
                    R.id.container_create);
        }

        if (title.equalsIgnoreCase(getString(R.string.lbl_telephone))) {
            currentFragment = new PhoneFragment();
            FragmentUtils2.replaceFragment(currentFragment,
                    true,
                    "FR_PHONE",
                    RootCreateFragment.getInstance().getChildManager(),
                    R.id.container_create);
        }

        if (title.equalsIgnoreCase(getString(R.string.lbl_message))) {
            currentFragment = new MessageFragment();
            FragmentUtils2.replaceFragment(currentFragment,
                    true,
                    "FR_MESSAGE",
                    RootCreateFragment.getInstance().getChildManager(),
                    R.id.container_create);
        }

        if (title.equalsIgnoreCase(getString(R.string.lbl_location))) {
            currentFragment = new LocationFragment();
            FragmentUtils2.replaceFragment(currentFragment,
                    true,
                    "FR_LOCATION",
                    RootCreateFragment.getInstance().getChildManager(),
                    R.id.container_create);
        }

        if (title.equalsIgnoreCase(getString(R.string.lbl_event))) {
            currentFragment = new EventFragment();
            FragmentUtils2.replaceFragment(currentFragment,
                    true,
                    "FR_EVENT",
                    RootCreateFragment.getInstance().getChildManager(),
                    R.id.container_create);
        }

        if (title.equalsIgnoreCase(getString(R.string.lbl_contact))) {
            currentFragment = new ContactFragment();
            FragmentUtils2.replaceFragment(currentFragment,
                    true,
                    "FR_CONTACT",
                    RootCreateFragment.getInstance().getChildManager(),
                    R.id.container_create);
        }

        if (title.equalsIgnoreCase(getString(R.string.lbl_text))) {
            currentFragment = new TextFragment();
            FragmentUtils2.replaceFragment(currentFragment,
                    true,
                    "FR_TEXT",
                    RootCreateFragment.getInstance().getChildManager(),
                    R.id.container_create);
        }

        if (title.equalsIgnoreCase(getString(R.string.lbl_wifi))) {
            currentFragment = new WiFiFragment();
            FragmentUtils2.replaceFragment(currentFragment,
                    true,
                    "FR_WIFI",
                    RootCreateFragment.getInstance().getChildManager(),
                    R.id.container_create);
        }

        if (title.equalsIgnoreCase(getString(R.string.lbl_url))) {
            currentFragment = new WebSiteFragment();
            FragmentUtils2.replaceFragment(currentFragment,
                    true,
                    "FR_WEBSITE",
                    RootCreateFragment.getInstance().getChildManager(),
                    R.id.container_create);
        }
    }

    @Override
    public void resetErrors() {
        // Clears the open editor's errors before the base class clears its own; skipped when no
        // editor has been opened yet.
        if (currentFragment != null) currentFragment.resetErrors();
        super.resetErrors();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
