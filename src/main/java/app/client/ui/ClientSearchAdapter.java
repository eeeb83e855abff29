/*
 * Binds each client search result to a row of the item_client_search layout. Each row shows the
 * name, phone, store, overdraft, ID card, credit card, bank, Alipay account, level label and
 * latest arrival time. The base adapter asks for the layout and for the three button ids that get
 * click handling, then calls bindItem for each row with a ClientResp. The level label is looked up
 * in the types array given at construction.
 */
package app.client.ui;

import android.widget.TextView;

import app.adapter.BaseListAdapter;
import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.models.resps.ClientResp;
import kotlin.jvm.internal.Intrinsics;

public final class ClientSearchAdapter extends BaseListAdapter {
    /**
     * Level labels indexed by levelType minus one, so levelType 1 shows types[0]; every levelType
     * must lie in 1..types.length.
     */
    public final String[] types;

    @Override
    public int getLayoutRes(int i) {
        return R.layout.item_client_search;
    }

    @Override
    public Integer[] getChildIds() {
        // Ids of the edit, reconciliation and repay buttons, handed to the base adapter as the
        // row's clickable children.
        return new Integer[]{R.id.btn_edit, R.id.btn_reconciliation, R.id.btn_repay};
    }

    public ClientSearchAdapter(String[] strArr) {
        if (strArr == null) {
            Intrinsics.throwJavaNpe("types");
            throw null;
        }
        this.types = strArr;
    }

    @Override
    public void bindItem(ViewHolder viewHolder, final int i, Object obj) {
        ViewHolder viewHolder2 = viewHolder;
        Object obj2 = obj;
        if (viewHolder2 == null) {
            Intrinsics.throwJavaNpe("holder");
            throw null;
        } else if (obj2 == null) {
            Intrinsics.throwJavaNpe("item");
            throw null;
        } else {
            ClientResp clientResp = (ClientResp) obj2;
            ((TextView) viewHolder2.findView(R.id.tv_name)).setText(clientResp.getName());
            ((TextView) viewHolder2.findView(R.id.tv_phone)).setText(clientResp.getPhone());
            ((TextView) viewHolder2.findView(R.id.tv_store_name)).setText(clientResp.getStoreName());
            TextView textView = (TextView) viewHolder2.findView(R.id.tv_overdraft);
            StringBuilder sb = new StringBuilder();
            // Balance is in cents, and dividing by -100 truncates toward zero. So -12345 gives 123
            // and 12345 gives -123, and a null balance shows 0元.
            Long balance = clientResp.getBalance();
            // shown in yuan with the sign flipped
            sb.append(String.valueOf((balance != null ? balance.longValue() : 0) / ((long) -100)));
            sb.append('元');
            textView.setText(sb.toString());
            ((TextView) viewHolder2.findView(R.id.tv_card_num)).setText(clientResp.getIdCard());
            ((TextView) viewHolder2.findView(R.id.tv_card_bank)).setText(clientResp.getCreditCard());
            ((TextView) viewHolder2.findView(R.id.tv_bank_name)).setText(clientResp.getBankName());
            ((TextView) viewHolder2.findView(R.id.tv_alipay)).setText(clientResp.getAliPay());
            ((TextView) viewHolder2.findView(R.id.tv_type)).setText(this.types[clientResp.getLevelType() - 1]);
            ((TextView) viewHolder2.findView(R.id.tv_time)).setText(clientResp.getLatelyArriveTime());
        }
    }
}
