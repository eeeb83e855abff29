/*
 * Runnable that SchoolFragment.onViewCreated posts with a delay. It builds and loads the
 * fragment's web view, but only while the fragment still shows the same root view it was posted
 * from.
 */
package com.fennovo.fish.sharkapp.views.main;

import android.view.View;

public final class LoadUrlRunnable implements Runnable {
    public final String url;
    public final SchoolFragment fragment;
    public final View view;

    public LoadUrlRunnable(String url, SchoolFragment fragment, View view) {
        this.url = url;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void run() {
        // A view destroyed before the delay ran gets no web view.
        if (this.fragment.getView() != this.view) {
            return;
        }
        SchoolFragment.access$setupWebView(this.fragment, this.view, this.url);
    }
}
