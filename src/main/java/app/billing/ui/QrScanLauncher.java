/*
 * Opens the QR code scan activity from the billing edit screen when invoked, ignoring the view
 * argument it receives.
 */
package app.billing.ui;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.fennovo.fish.sharkapp.views.QRCodeScanActivity;
import com.fennovo.fish.sharkapp.views.main.billing.BillingEditFragment;

public final class QrScanLauncher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            public final BillingEditFragment fragment;

            public QrScanLauncher(BillingEditFragment fragment) {
                super(1);
                this.fragment = fragment;
            }

            @Override
            public Object invoke(Object view) {
                Fragment billingEditFragment = this.fragment;
                Intent intent = new Intent(billingEditFragment.getContext(), QRCodeScanActivity.class);
                intent.putExtra("type", 1);
                // The scan result returns to the fragment's onActivityResult under request code
                // 105, so that code must match what the fragment checks.
                billingEditFragment.startActivityForResult(intent, 105);
                return kotlin.Unit.INSTANCE;
            }
        }
