/*
 * Lists stock entry rows for StorageItem values plus one trailing add row, and keeps each row's
 * edits in the item it shows. The add button reports btn_add with a new StorageItem. Item rows
 * bind size, color, quantity and image, send clicks through ItemActionListener and write quantity
 * edits straight into the item. validateItems is the check before the list is used: it returns the
 * items only when none is incomplete.
 */
package app.stock.handlers;

import com.bumptech.glide.Glide;
import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseListAdapter;
import app.ui.util.SimpleTextWatcher;
import app.util.UiHelpers;

import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.models.reqs.StorageItem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class StockItemAdapter extends BaseListAdapter {

    @Override
    public int getItemViewType(int position) {
        // The add row sits just past the last item: with 3 items, positions 0 to 2 are type 0 and
        // position 3 is type 1.
        return position == this.items.size() ? 1 : 0;
    }

    @Override
    public int getLayoutRes(int viewType) {
        return viewType == 0 ? R.layout.item_enter_stock : R.layout.item_enter_stock_add;
    }

    @Override
    public void bindItem(ViewHolder holder, int position, Object item) {
        StorageItem data = (StorageItem) item;
        if (holder == null) {
            Intrinsics.throwJavaNpe("holder");
            throw null;
        }
        if (data == null) {
            Intrinsics.throwJavaNpe("item");
            throw null;
        }
    }

    @Override
    public int getItemCount() {
        // One more than the item count to make room for the add row, so an empty list still shows
        // the add row at position 0.
        return this.items.size() + 1;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (holder == null) {
            Intrinsics.throwJavaNpe("holder");
            throw null;
        } else {
            if (this.getItemViewType(position) == 1) {
                ((Button) holder.findView(R.id.btn_add)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        Function3<? super Integer, ? super Integer, ? super StorageItem, Unit> listener = StockItemAdapter.this.childClickListener;
                        if (listener != null) {
                            // The new StorageItem is not added to the list here. The listener
                            // receives it together with the add row's position, which equals the
                            // current item count.
                            Unit result = listener.invoke(R.id.btn_add, position, new StorageItem());
                        }
                    }
                });
            } else {
                // The item is read at the holder's current adapter position rather than the
                // position argument.
                Object current = this.items.get(holder.getAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(current, "dataList[holder.adapterPosition]");
                final StorageItem item = (StorageItem) current;
                ((TextView) holder.findView(R.id.tv_size)).setText(item.getSizeName());
                ((TextView) holder.findView(R.id.tv_color)).setText(item.getColorName());
                EditText quantityView = (EditText) holder.findView(R.id.et_quantity);
                Integer productNum = item.getProductNum();
                // A null quantity sets null text, which leaves the field empty.
                quantityView.setText(productNum != null ? String.valueOf(productNum.intValue()) : null);
                ((ImageButton) holder.findView(R.id.btn_delete)).setOnClickListener(new ItemActionListener(0, this, holder, item));
                ((TextView) holder.findView(R.id.tv_color)).setOnClickListener(new ItemActionListener(1, this, holder, item));
                ((TextView) holder.findView(R.id.tv_size)).setOnClickListener(new ItemActionListener(2, this, holder, item));
                ((EditText) holder.findView(R.id.et_quantity)).addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(String string) {
                        if (string != null) {
                            boolean isBlank;
                            // When the trimmed text has zero length, productNum is
                            // cleared to null. Otherwise the trimmed string is parsed.
                            if (StringsKt.trim((CharSequence) string).toString().length() == 0) {
                                isBlank = true;
                            } else {
                                isBlank = false;
                            }

                            if (isBlank) {
                                ((StorageItem) StockItemAdapter.this.items.get(holder.getAdapterPosition())).setProductNum((Integer) null);
                            } else {
                                // Text that is not a valid int, including values outside the int
                                // range, clears productNum to null.
                                Integer parsed;
                                try {
                                    parsed = Integer.valueOf(Integer.parseInt(StringsKt.trim((CharSequence) string).toString()));
                                } catch (NumberFormatException e) {
                                    parsed = null;
                                }
                                ((StorageItem) StockItemAdapter.this.items.get(holder.getAdapterPosition())).setProductNum(parsed);
                            }
                        } else {
                            Intrinsics.throwJavaNpe("string");
            throw null;
                        }
                    }
                });
                ImageView imageView = (ImageView) holder.findView(R.id.iv_image);
                // Glide loads the item's local path into the image, showing the camera placeholder
                // while it loads and center-cropping the result.
                Glide.with(imageView).load(item.getLocalPath()).placeholder(R.drawable.ic_photo_camera).centerCrop().into(imageView);
                imageView.setOnClickListener(new ItemActionListener(3, this, holder, item));
            }

        }
    }


    /**
     * Walks the items in order and stops at the first incomplete one, shows a short toast with its
     * zero-based index and returns a new empty list. If items 0 and 2 are incomplete, only item 0
     * is reported. When all items pass, it returns the adapter's own list rather than a copy, so
     * changes made by the caller change the adapter's data. An empty list passes.
     */
    public final ArrayList<StorageItem> validateItems(Context context) {
        if (context == null) {
            Intrinsics.throwJavaNpe("context");
            throw null;
        }
        for (IndexedValue indexed : (Iterable<IndexedValue>) CollectionsKt.withIndex(this.items)) {
            if (((StorageItem) indexed.getValue()).isIncomplete()) {
                Toast.makeText(context, UiHelpers.newBuilder("商品 (").append(indexed.getIndex()).append(") 信息未填写完整，请完善后再试").toString(), Toast.LENGTH_SHORT).show();
                return new ArrayList<>();
            }
        }

        return this.items;
    }
}
