package com.NORTAZA.beautystation.ui;

import android.app.Activity;
import android.view.View;

/**
 * Shows and hides a screen's progress bar while its data loads.
 */
public class LoadingManager {
    private final View progressBar;

    public LoadingManager(Activity activity, View progressBar) {
        this.progressBar = progressBar;
    }

    public void showLoadingProgress() {
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
    }

    public void hideLoadingProgress() {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
    }
}
