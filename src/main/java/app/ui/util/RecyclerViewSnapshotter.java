/*
 * Renders every item of a RecyclerView's adapter, including off-screen ones, into one tall bitmap.
 * Each position gets a fresh view holder that is bound, measured to the list's width and laid out.
 * Its drawing cache is kept per position, and the rows are then stacked top to bottom on a white
 * canvas. A missing or empty adapter yields null.
 */
package app.ui.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.LruCache;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewSnapshotter {
    public static final RecyclerViewSnapshotter INSTANCE = new RecyclerViewSnapshotter();

    public final Bitmap captureSnapshot(RecyclerView view) {
        RecyclerView.Adapter adapter = view.getAdapter();
        if (adapter == null) {
            return null;
        } else {
            int adapterCount = adapter.getItemCount();
            if (adapterCount == 0) {
                return null;
            } else {
                // LruCache's default sizeOf counts each entry as 1, so this caps how many rows are
                // kept. For example, a 256 MiB heap gives 268435456/1024/8 = 32768.
                int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
                LruCache<Integer, Bitmap> cache = new LruCache<>(cacheSize);
                RecyclerView.ViewHolder holder;
                int i;
                Bitmap bmp;
                int height = 0;
                i = 0;
                while (i < adapterCount) {
                    holder = adapter.createViewHolder(view, adapter.getItemViewType(i));
                    adapter.bindViewHolder(holder, i);
                    holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
                    holder.itemView.setDrawingCacheEnabled(true);
                    holder.itemView.buildDrawingCache();
                    bmp = holder.itemView.getDrawingCache();
                    if (bmp != null) {
                        cache.put(i, bmp);
                    }

                    // Rows whose drawing cache was null still add their height but are skipped
                    // when drawing, so later rows shift up and white space is left at the bottom.
                    height += holder.itemView.getMeasuredHeight();
                    ++i;
                }

                // The list must be laid out, because createBitmap throws when the width or the
                // summed height is 0.
                bmp = Bitmap.createBitmap(view.getMeasuredWidth(), height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bmp);
                view.getBackground();
                canvas.drawColor(Color.WHITE);
                float top = 0F;
                for (i = 0; i < adapterCount; ++i) {
                    Bitmap bitmap = cache.get(i);
                    if (bitmap == null) {
                        continue;
                    }
                    canvas.drawBitmap(bitmap, 0.0F, top, null);
                    top += (float) bitmap.getHeight();
                    // Each row bitmap is recycled once drawn, so only the combined bitmap outlives
                    // this call.
                    bitmap.recycle();
                }

                return bmp;
            }
        }
    }
}
