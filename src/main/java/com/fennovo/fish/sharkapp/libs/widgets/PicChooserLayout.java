/*
 * Horizontal picture picker: the layout replaces its children with one RecyclerView, whose
 * PictureAdapter shows the picked paths followed by a trailing add-button row. Callers add paths
 * with addPicture, read them with getPictures and remove them with clearPictures; the picking
 * itself is left to the listener set through setOnAddButtonClickListener. Row clicks pass through
 * PictureClickListener or the add-button handler into two Function3 callbacks set in the
 * constructor, which delete a row or check an add request against maxPictureCount. Every one of
 * these paths uses the single adapter held by pictureAdapterLazy.
 */
package com.fennovo.fish.sharkapp.libs.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseListAdapter;
import com.wildma.pictureselector.PictureBean;
import app.util.UiHelpers;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fennovo.fish.sharkapp.R;


import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class PicChooserLayout extends LinearLayout {
    /**
     * Reflection metadata for the lazily delegated pictureAdapter property; getPictureAdapter
     * reads element 0, but the value always comes from the lazy.
     */
    public static final KProperty[] $$delegatedProperties;

    static {
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PicChooserLayout.class), "pictureAdapter", "getPictureAdapter()Lcom/fennovo/fish/sharkapp/libs/widgets/PicChooserLayout$PictureAdapter;");
        Reflection.property1(property);
        $$delegatedProperties = new KProperty[]{property};
    }

    /**
     * Creates a PictureAdapter through PictureAdapterFactory on first access, which is the
     * setAdapter call in the constructor; every later access returns that same adapter.
     */
    public final Lazy pictureAdapterLazy = LazyKt.lazy(PictureAdapterFactory.INSTANCE);
    /**
     * Upper limit on the number of pictures. It is checked only when the add button is clicked,
     * and setMaxPictureCount keeps it at 1 or more.
     */
    public int maxPictureCount = 1;
    public RecyclerView recyclerView;
    /**
     * Receives the add-button row's position; while this is null, add clicks under the limit do
     * nothing.
     */
    public Function1<? super Integer, Unit> addButtonClickListener;

    public final void addPicture(PictureBean pictureBean) {
        if (pictureBean == null) {
            Intrinsics.throwJavaNpe("pictureBean");
            throw null;
        }
        PictureAdapter pictureAdapter = getPictureAdapter();
        String path = pictureBean.getPath();
        // Throws if getPath returns null, before anything is added.
        Intrinsics.checkExpressionValueIsNotNull(path, "pictureBean.path");
        // The path goes to addItem with index 0. The count limit is not checked here, and because
        // the add-button row follows dataList's size, it stays after every picture.
        pictureAdapter.addItem(0, path);
    }

    public final ArrayList<String> getPictures() {
        // Returns the adapter's own dataList object, not a copy, so later adds and deletes show
        // through it.
        return getPictureAdapter().dataList;
    }

    public final void setOnAddButtonClickListener(Function1<? super Integer, Unit> listener) {
        // Null is rejected, so once a listener is set it can be replaced but not removed.
        if (listener == null) {
            Intrinsics.throwJavaNpe("listener");
            throw null;
        }
        addButtonClickListener = listener;
    }

    public final void clearPictures() {
        PictureAdapter pictureAdapter = getPictureAdapter();
        // The size is read before clear so that notifyItemRangeRemoved gets the count: with 3
        // pictures it removes positions 0 to 2, and getItemCount drops from 4 to 1, leaving only
        // the add button.
        int size = pictureAdapter.dataList.size();
        pictureAdapter.dataList.clear();
        pictureAdapter.notifyItemRangeRemoved(0, size);
    }

    private final PicChooserLayout.PictureAdapter getPictureAdapter() {
        Lazy lazy = pictureAdapterLazy;
        KProperty property = $$delegatedProperties[0];
        return (PicChooserLayout.PictureAdapter) lazy.getValue();
    }

    public final void setMaxPictureCount(int maxPictureCount) {
        // Zero and negative values become 1: both 0 and -3 store 1, while 5 stores 5.
        if (maxPictureCount <= 0) {
            maxPictureCount = 1;
        }

        this.maxPictureCount = maxPictureCount;
    }

    public PicChooserLayout(Context context) {
        // Mask 6 sets both bits, so attrs becomes null and defStyleAttr becomes 0.
        this(context, null, 0, 6, null);
    }

    public PicChooserLayout(Context context, AttributeSet attrs) {
        // Mask 4 keeps attrs and only sets defStyleAttr to 0.
        this(context, attrs, 0, 4, null);
    }

    public PicChooserLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (context == null) {
            Intrinsics.throwJavaNpe("context");
            throw null;
        } else {
            // Any inflated children are dropped. The RecyclerView becomes the only child and fills
            // the layout.
            this.removeAllViews();
            RecyclerView view = new RecyclerView(context);
            view.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            // This first getPictureAdapter call creates the adapter on which the two callbacks
            // below are stored.
            view.setAdapter(this.getPictureAdapter());
            // Receives the clicked view id, the row position and the path from
            // PictureClickListener; only btn_delete changes anything, and iv_image clicks just
            // return Unit.
            getPictureAdapter().actionListener = new Function3() {
                @Override
                public Object invoke(Object viewIdArg, Object positionArg, Object itemArg) {
                    int viewId = ((Number) viewIdArg).intValue();
                    int position = ((Number) positionArg).intValue();
                    String item = (String) itemArg;
                    if (item == null) {
                        Intrinsics.throwJavaNpe("<anonymous parameter 2>");
                        throw null;
                    } else {
                        if (viewId == R.id.btn_delete) {
                            PicChooserLayout.PictureAdapter adapter = PicChooserLayout.access$getPictureAdapter$p(PicChooserLayout.this);
                            // position is an int, so ArrayList.remove(int) removes by index rather
                            // than by value; notifyItemRemoved then shifts the later pictures and
                            // the add button left by one.
                            adapter.dataList.remove(position);
                            adapter.notifyItemRemoved(position);
                        }

                        return Unit.INSTANCE;
                    }
                }
            };
            // Called by the add-button row; the info argument is only checked for null.
            getPictureAdapter().addListener = new Function3() {
                @Override
                public Object invoke(Object viewArg, Object positionArg, Object infoArg) {
                    plainInvoke((View) viewArg, ((Number) positionArg).intValue(), (String) infoArg);
                    return Unit.INSTANCE;
                }

                public final void plainInvoke(View itemView, int position, String info) {
                    if (itemView == null) {
                        Intrinsics.throwJavaNpe("<anonymous parameter 0>");
                        throw null;
                    } else if (info == null) {
                        Intrinsics.throwJavaNpe("<anonymous parameter 2>");
                        throw null;
                    } else {
                        // getItemCount includes the add button, so this passes only while there
                        // are fewer pictures than maxPictureCount: with a limit of 3, two pictures
                        // give 3 < 4 and reach the listener, while three give 4 < 4, which is
                        // false, and show the toast.
                        if (PicChooserLayout.access$getPictureAdapter$p(PicChooserLayout.this).getItemCount() < PicChooserLayout.access$getMaxPictureCount$p(PicChooserLayout.this) + 1) {
                            Function1<? super Integer, Unit> listener = PicChooserLayout.this.addButtonClickListener;
                            if (listener != null) {
                                listener.invoke(position);
                            }
                        } else {
                            // The toast text is built around the current maxPictureCount value.
                            Toast.makeText(context, UiHelpers.newBuilder("最多可选择").append(PicChooserLayout.access$getMaxPictureCount$p(PicChooserLayout.this)).append("张图片").toString(), Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            };
            this.recyclerView = view;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            this.addView(this.recyclerView, params);
        }
    }

    // Bits 2 and 4 of mask replace attrs and defStyleAttr with their defaults.
    public PicChooserLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Static accessors through which the constructor's callbacks read the limit and the shared
     * adapter.
     */
    public static final int access$getMaxPictureCount$p(PicChooserLayout $this) {
        return $this.maxPictureCount;
    }

    public static final PicChooserLayout.PictureAdapter access$getPictureAdapter$p(PicChooserLayout $this) {
        return $this.getPictureAdapter();
    }

    /**
     * Adapter whose rows are the picked paths as view type 0, plus one add-button row of view type
     * 1 that is always last.
     */
    public static final class PictureAdapter extends BaseListAdapter {
        // The picked paths (the adapter's own items) and the row listeners PicChooserLayout sets.
        public final ArrayList<String> dataList = this.items;
        public Function3 actionListener;
        public Function3 addListener;

        @Override
        public void bindItem(BaseListAdapter.ViewHolder holder, int position, Object value) {
            String item = (String) value;
            if (holder == null) {
                Intrinsics.throwJavaNpe("holder");
                throw null;
            } else if (item == null) {
                Intrinsics.throwJavaNpe("item");
                throw null;
            }
        }

        // The position after the last picture holds the add button.
        @Override
        public int getItemViewType(int position) {
            // With two pictures, positions 0 and 1 are type 0 and position 2 is type 1.
            return position == this.dataList.size() ? 1 : 0;
        }

        @Override
        public int getLayoutRes(int viewType) {
            return viewType == 0 ? R.layout.item_picture : R.layout.item_picture_add;
        }

        @Override
        public int getItemCount() {
            // One more than the number of paths, so even an empty list shows the add button.
            return this.dataList.size() + 1;
        }

        /**
         * Builds a row listener that reads the holder's adapter position at click time and skips
         * NO_POSITION, which RecyclerView reports when the row has no current position; otherwise
         * a new PictureClickListener handles that position.
         */
        private View.OnClickListener currentPositionListener(final int mode, final BaseListAdapter.ViewHolder holder) {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int current = holder.getAdapterPosition();
                    if (current != RecyclerView.NO_POSITION) {
                        new PictureClickListener(mode, current, PicChooserLayout.PictureAdapter.this).onClick(view);
                    }
                }
            };
        }

        @Override
        public void onBindViewHolder(final BaseListAdapter.ViewHolder holder, final int position) {
            if (holder == null) {
                Intrinsics.throwJavaNpe("holder");
                throw null;
            }
            if (this.getItemViewType(position) != 1) {
                // The row itself takes no clicks; only the delete button and the image respond.
                holder.itemView.setOnClickListener(null);
                ImageView imageView = (ImageView) holder.findView(R.id.iv_image);
                // Glide loads the path at this position, centre-cropped into the ImageView, with
                // the request tied to that view.
                RequestBuilder request = (RequestBuilder) Glide.with(imageView).load(this.dataList.get(position)).centerCrop();
                request.into(imageView);
                // The position is read from the holder at click time and then used to index dataList.
                holder.itemView.findViewById(R.id.btn_delete).setOnClickListener(currentPositionListener(0, holder));
                holder.itemView.findViewById(R.id.iv_image).setOnClickListener(currentPositionListener(1, holder));
            } else {
                // The add-button row passes its bind-time position and an empty info string to
                // addListener.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        Function3 addListener = PicChooserLayout.PictureAdapter.this.addListener;
                        if (addListener != null) {
                            View itemView = holder.itemView;
                            Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
                            addListener.invoke(itemView, position, "");
                        }

                    }
                });
            }

        }
    }
}
