package app.billing.ui;

import android.view.View;

import com.fennovo.fish.sharkapp.models.resps.BillingOrderResp;
import com.fennovo.fish.sharkapp.views.main.billing.BillingFragment;

import java.util.ArrayList;

/**
 * Reports a click as view id, holder position and the order at that position. With no onItemClick
 * set, clicks do nothing.
 */
public final class BillingItemClickListener implements View.OnClickListener {
        public final BillingFragment.BillingOrderAdapter adapter;
        public final BillingFragment.OrderViewHolder holder;

        public BillingItemClickListener(BillingFragment.BillingOrderAdapter adapter, BillingFragment.OrderViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            g0.t.b.q listener = this.adapter.onItemClick;
            if (listener != null) {
                Integer viewId = Integer.valueOf(view.getId());
                Integer position = this.holder.c();
                ArrayList<BillingOrderResp> arrayList = this.adapter.dataList;
                // Looks up the clicked row's order by the same position passed to the listener.
                Object obj = arrayList.get(this.holder.c());
                listener.a(viewId, position, obj);
            }
        }
    }
