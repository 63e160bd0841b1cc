package com.obralix.qrcode.ui.create.root;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obralix.qrcode.lite.R;
import com.obralix.qrcode.ui.base.BaseFragment;
import com.obralix.qrcode.ui.create.list.ListCreateFragment;
import com.obralix.qrcode.ui.FragmentUtils2;

/**
 * Hosts the create flow; its child fragment manager owns the back stack of create screens shown in
 * container_create.
 */
public class RootCreateFragment extends BaseFragment {

    public static RootCreateFragment instance = null;

    /**
     * Lazily creates one shared instance that later calls reuse, so callers reach the same child
     * fragment manager; not synchronized, so call it from the main thread.
     */
    public static RootCreateFragment getInstance() {
        if (instance == null) {
            instance = new RootCreateFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_root_create, container, false);
        // A recreated activity restores a new instance of this fragment; getInstance hands it out.
        instance = this;

        // Only an empty container gets the list screen, so a create screen restored with the view
        // stays open; the false flag is passed as the first argument after the fragment.
        if (getChildFragmentManager().findFragmentById(R.id.container_create) == null)
            FragmentUtils2.replaceFragment(ListCreateFragment.getInstance(), false, "FR_LIST_CREATE", getChildFragmentManager(), R.id.container_create);

        return view;
    }

    /**
     * Lets code outside the fragment reach the child manager that holds the create screens.
     */
    public FragmentManager getChildManager() {
        return getChildFragmentManager();
    }
}
