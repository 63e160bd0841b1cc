/*
 * Shows the soft keyboard shortly after a create form resumes, and hides it when the fragment
 * stops or its view is destroyed.
 */
package com.obralix.qrcode.ui.create;

import android.os.Handler;

import com.obralix.qrcode.ui.base.BaseFragment;
import com.utility.UtilsLib;

import java.util.Objects;

public abstract class BaseCreateFragment extends BaseFragment {
    private Handler handler = new Handler();
    private Runnable keyboardRunnable = () -> {
        UtilsLib.showOrHideKeyboard(Objects.requireNonNull(getActivity()), true);
    };

    @Override
    public void onResume() {
        super.onResume();
        // Any pending post is dropped first, so quick repeated resumes still show the keyboard
        // once, 250 ms after the last one.
        handler.removeCallbacks(keyboardRunnable);
        handler.postDelayed(keyboardRunnable, 250);
    }

    @Override
    public void onStop() {
        super.onStop();
        UtilsLib.showOrHideKeyboard(Objects.requireNonNull(getActivity()), false);
    }

    @Override
    public void onDestroyView() {
        UtilsLib.showOrHideKeyboard(Objects.requireNonNull(getActivity()), false);
        // Cancelled here so that a post queued just before teardown cannot reopen the keyboard.
        handler.removeCallbacks(keyboardRunnable);
        super.onDestroyView();
    }
}
