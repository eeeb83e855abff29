/*
 * Receives store prices for the billing edit screen, keeps them on the fragment, and then loads
 * the order being edited so that OrderLoadedHandler can rebuild its rows.
 */
package app.billing.ui;

import android.content.Context;
import android.os.Bundle;

import app.achieve.viewmodels.SalesViewModel;
import com.fennovo.fish.sharkapp.models.resps.StorePriceResp;
import com.fennovo.fish.sharkapp.views.main.billing.BillingEditFragment;

public final class StorePriceObserver<T> implements androidx.lifecycle.Observer {
        public final BillingEditFragment fragment;

        public StorePriceObserver(BillingEditFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onChanged(Object o) {
            StorePriceResp storePriceResp = (StorePriceResp) o;
            BillingEditFragment billingEditFragment = this.fragment;
            // Storing this first means that PriceTypeClickListener's storePrice check passes once
            // prices have arrived.
            billingEditFragment.storePrice = storePriceResp;
            Bundle arguments = billingEditFragment.getArguments();
            if (arguments != null) {
                SalesViewModel salesViewModel = this.fragment.getSalesViewModel();
                Context requireContext = this.fragment.requireContext();
                // Each emission reloads the order. A missing orderId argument asks for id 0, and
                // with no arguments at all no order is loaded.
                salesViewModel.getOrderDetail(requireContext, arguments.getLong("orderId", 0L), new OrderLoadedHandler(this));
            }
        }
    }
