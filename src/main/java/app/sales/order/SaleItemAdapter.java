/*
 * Adapter for the sale's product rows. bindItem fills each row from an OrderInfo and attaches
 * watchers and listeners that write edits back into the row's item. Each of them calls
 * dispatchPriceChange, which forwards the row position and item to priceListener, so whoever sets
 * it hears quantity, custom price and checkbox changes. getChildIds names the delete button, whose
 * id DeleteOrderItemLambda checks.
 */
package app.sales.order;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.BaseListAdapter;
import unnamed.QuantityStepperClickListener;
import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.models.reqs.OrderInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SaleItemAdapter extends BaseListAdapter {
    /**
     * While null, edits still update the items but no one is notified.
     */
    public Function2<? super Integer, ? super OrderInfo, Unit> priceListener;
    public final boolean deleteEnabled;

    /**
     * Reads the holder's adapter position at call time, so the item sent matches the row as it
     * stands now.
     */
    public static final void dispatchPriceChange(SaleItemAdapter saleItemAdapter, BaseListAdapter.ViewHolder viewHolder) {
        Function2 listener = saleItemAdapter.priceListener;
        if (listener != null) {
            Integer position = viewHolder.getAdapterPosition();
            Object item = saleItemAdapter.items.get(viewHolder.getAdapterPosition());
            Intrinsics.checkExpressionValueIsNotNull(item, "dataList[holder.adapterPosition]");
            Unit unit = (Unit) listener.invoke(position, item);
        }
    }

    @Override
    public void bindItem(BaseListAdapter.ViewHolder viewHolder, int position, Object item) {
        if (viewHolder == null) {
            Intrinsics.throwJavaNpe("holder");
            throw null;
        }
        if (item == null) {
            Intrinsics.throwJavaNpe("item");
            throw null;
        }
        OrderInfo orderInfo = (OrderInfo) item;
        // With deleteEnabled false, the button's visibility is not touched here.
        boolean showDelete = this.deleteEnabled;
        if (showDelete) {
            ((Button) viewHolder.findView(R.id.btn_delete)).setVisibility(View.VISIBLE);
        }
        StringBuilder sectionText = new StringBuilder();
        sectionText.append("\u6b3e\u53f7\uff1a");
        sectionText.append(orderInfo.getProductSn());
        ((TextView) viewHolder.findView(R.id.tv_section)).setText(sectionText.toString());
        ((TextView) viewHolder.findView(R.id.tv_color)).setText("\u989c\u8272\uff1a" + orderInfo.getColor());
        ((TextView) viewHolder.findView(R.id.tv_size)).setText("\u5c3a\u7801\uff1a" + orderInfo.getSize());
        View view = viewHolder.findView(R.id.ll_standard_price);
        TextView textView = (TextView) viewHolder.findView(R.id.tv_price);
        StringBuilder priceText = new StringBuilder();
        priceText.append("\u4ef7\u683c\uff1a");
        Long showPrice = orderInfo.getShowPrice();
        // The show price is divided by 100 with integer division, so 12345 shows as 123; null
        // shows 0.
        priceText.append(showPrice == null ? "0" : String.valueOf(showPrice.longValue() / 100));
        textView.setText(priceText.toString());
        ImageView imageView = (ImageView) viewHolder.findView(R.id.iv_picture);
        com.bumptech.glide.Glide.with(imageView).load(orderInfo.getMainImg()).centerCrop().into(imageView);
        EditText numberInput = (EditText) viewHolder.findView(R.id.et_number);
        numberInput.setText(String.valueOf(orderInfo.getQuantity()));
        numberInput.addTextChangedListener(new QuantityInputWatcher(this, numberInput, viewHolder));
        View customPriceView = viewHolder.findView(R.id.ll_custom_price);
        EditText customPriceInput = (EditText) viewHolder.findView(R.id.et_custom_price);
        // The custom price is shown as stored, with no division, unlike the show price.
        customPriceInput.setText(String.valueOf(orderInfo.getCustomPrice()));
        customPriceInput.addTextChangedListener(new CustomPriceInputWatcher(this, viewHolder));
        ((CheckBox) viewHolder.findView(R.id.cb_custom)).setOnCheckedChangeListener(new CustomPriceCheckListener(this, view, customPriceView, viewHolder));
        ((CheckBox) viewHolder.findView(R.id.cb_custom)).setChecked(orderInfo.getCustomFlag());
        // The two steppers differ only in their first argument: 0 for btn_dec and 1 for btn_add.
        viewHolder.findView(R.id.btn_dec).setOnClickListener(new QuantityStepperClickListener(0, this, numberInput, viewHolder));
        viewHolder.findView(R.id.btn_add).setOnClickListener(new QuantityStepperClickListener(1, this, numberInput, viewHolder));
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_sale_section_search;
    }

    @Override
    public Integer[] getChildIds() {
        return new Integer[]{R.id.btn_delete};
    }

    public SaleItemAdapter(boolean deleteEnabled) {
        this.deleteEnabled = deleteEnabled;
    }

    public SaleItemAdapter() {
        // Mask bit 1 makes the next constructor ignore the boolean and use false.
        this(false, 1);
    }

    public SaleItemAdapter(boolean deleteEnabled, int defaultsMask) {
        // Bit 1 of defaultsMask selects false; for example, (true, 1) gives false and (true, 0)
        // gives true.
        this((defaultsMask & 1) != 0 ? false : deleteEnabled);
    }
}
