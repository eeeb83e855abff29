/*
 * Forwards a click on a billing order row to the adapter's onDetailClick callback, passing the
 * clicked view id, the holder's adapter position and the order at that position. Nothing happens
 * while no callback is set.
 */
package app.billing.ui;

import android.view.View;

import com.fennovo.fish.sharkapp.models.resps.BillingOrderResp;
import com.fennovo.fish.sharkapp.views.main.billing.BillingFragment;

import java.util.ArrayList;

public final class BillingItemClickListener implements View.OnClickListener {
        public final BillingFragment.BillingOrderAdapter adapter;
        public final BillingFragment.OrderViewHolder holder;

        public BillingItemClickListener(BillingFragment.BillingOrderAdapter adapter, BillingFragment.OrderViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            kotlin.jvm.functions.Function3 listener = this.adapter.onDetailClick;
            if (listener != null) {
                Integer viewId = Integer.valueOf(view.getId());
                // The position is read from the holder at click time rather than at bind time, so
                // rows shifted by inserts or removals still map to the right entry in orders.
                Integer position = this.holder.getAdapterPosition();
                ArrayList<BillingOrderResp> arrayList = this.adapter.orders;
                Object obj = arrayList.get(this.holder.getAdapterPosition());
                listener.invoke(viewId, position, obj);
            }
        }
    }
