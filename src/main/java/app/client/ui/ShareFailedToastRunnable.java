/*
 * Shows a short toast on the reconciliation screen's activity saying that sharing the screenshot
 * failed and asking the user to try again.
 */
package app.client.ui;

import android.widget.Toast;

import com.fennovo.fish.sharkapp.views.main.client.ReconciliationFragment;

public final class ShareFailedToastRunnable implements Runnable {
    public final ReconciliationFragment fragment;

    public ShareFailedToastRunnable(ReconciliationFragment reconciliationFragment) {
        this.fragment = reconciliationFragment;
    }

    @Override
    public final void run() {
        Toast.makeText(this.fragment.getActivity(), "截图分享失败，请重试", Toast.LENGTH_SHORT).show();
    }
}
