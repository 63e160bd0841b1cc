/*
 * Hosts the details screen for one saved QR record inside a fragment. newInstance puts only the
 * record's id into the arguments, and onCreate reads it back. onCreateView inflates the layout and
 * adds a QREntityDetailsView to the container. onViewCreated then hands the id to that view, which
 * asks its presenter to load the record. onDestroyView detaches the view's presenter before the
 * fragment's views go away.
 */
package com.obralix.qrcode.ui.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obralix.qrcode.data.models.qr.QRCodeRecord;
import com.obralix.qrcode.lite.R;
import com.obralix.qrcode.ui.base.BaseFragment;
import com.obralix.qrcode.ui.AppUtils;

public class QREntityDetailsFragment extends BaseFragment {
    private static final String QR_ENTITY_ID = "QR_ENTITY_ID";


    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    /**
     * Holds 0 until onCreate copies the id from the arguments.
     */
    private Long entityId = 0L;

    private QREntityDetailsView detailsView;

    public static QREntityDetailsFragment newInstance(QRCodeRecord entity) {
        QREntityDetailsFragment fragment = new QREntityDetailsFragment();
        Bundle bundle = new Bundle();
        // Only the id crosses the arguments bundle; the details view loads the record again by
        // that id.
        bundle.putLong(QR_ENTITY_ID, entity.getId());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bundle without this key yields 0.
        entityId = getArguments().getLong(QR_ENTITY_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_details, container, false);
        ButterKnife.bind(this, view);
        // The details view is built in code and added to the bound container, so ButterKnife.bind
        // must run first for fragmentContainer to be set.
        detailsView = new QREntityDetailsView(getContext());
        fragmentContainer.addView(detailsView);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        detailsView.setDataForViews(entityId);
    }

    @Override
    public void onResume() {
        // Hides the keyboard on every return to this screen.
        AppUtils.hideKeyboard(getActivity());
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Stays null if onCreateView never ran, so the release is skipped.
        if (null != detailsView) {
            detailsView.releaseBaseActivity();
        }
        super.onDestroyView();
    }
}
