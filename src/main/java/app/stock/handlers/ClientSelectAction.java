/*
 * Two-argument callback run when a client suggestion is picked. It stores the picked ClientResp as
 * the goods-return fragment's current client and replaces the client adapter's items with a
 * one-element list holding only that client. A null item throws NullPointerException naming
 * "item", and the position argument is ignored.
 */
package app.stock.handlers;

import kotlin.collections.CollectionsKt;

import com.fennovo.fish.sharkapp.models.resps.ClientResp;
import com.fennovo.fish.sharkapp.views.main.stock.GoodsReturnFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClientSelectAction extends Lambda implements Function2 {

    public final GoodsReturnClientObserver owner;

    public ClientSelectAction(GoodsReturnClientObserver goodsReturnClientObserver) {
        super(2);
        this.owner = goodsReturnClientObserver;
    }

    @Override
    public Object invoke(Object item, Object position) {
        ClientResp clientResp = (ClientResp) item;
        if (clientResp != null) {
            GoodsReturnFragment goodsReturnFragment = this.owner.fragment;
            goodsReturnFragment.client = clientResp;
            goodsReturnFragment.getClientAdapter().setItems(CollectionsKt.arrayListOf(clientResp));
            return Unit.INSTANCE;
        }
        Intrinsics.throwJavaNpe("item");
        throw null;
    }
}
