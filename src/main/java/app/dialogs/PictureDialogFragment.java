/*
 * Shows one image in a dialog fragment that is docked to the bottom of the screen and spans its
 * full width. The Companion's newInstance stores the image string and a base64 flag in the
 * arguments. onViewCreated reads them back and has Glide load the image into iv_image. A
 * per-fragment map caches view lookups by id. onDestroyView clears that map, so lookups made after
 * the view is recreated never return views from the old hierarchy.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import app.ids.ViewIds;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.fennovo.fish.sharkapp.R;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

public final class PictureDialogFragment extends DialogFragment {
    public static final Companion Companion = new Companion(null);

    /**
     * Created lazily by _$_findCachedViewById and keyed by view id; it is emptied, not set to
     * null, when the view is destroyed.
     */
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(1);
        }
        return inflater.inflate(R.layout.dialog_picture, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RequestBuilder request;
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // With the base64 flag, imageUrl holds raw base64 data, which is wrapped in a PNG data
            // URI and capped at 500. Otherwise it is loaded as an ordinary address, capped at
            // 1000, with a cross-fade.
            if (arguments.getBoolean("base64")) {
                request = (RequestBuilder) Glide.with(view).load("data:image/png;base64," + arguments.getString("imageUrl")).override(500);
            } else {
                request = ((RequestBuilder) Glide.with(view).load(arguments.getString("imageUrl")).override(1000)).transition(DrawableTransitionOptions.withCrossFade());
            }
            // With no arguments set, nothing is loaded and the image view keeps its layout
            // default.
            request.into((AppCompatImageView) _$_findCachedViewById(ViewIds.iv_image));
        }
    }


    /**
     * Returns the cached view if one exists, otherwise looks it up under getView() and caches the
     * result. A cached null counts as a miss, so ids that are not found are looked up again on
     * every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        // Before onCreateView or after the view is gone, this returns null without caching
        // anything, so a later call can still succeed.
        View rootView = getView();
        if (rootView == null) {
            return null;
        }
        View foundView = rootView.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), foundView);
        return foundView;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(17170445);
                window.setWindowAnimations(R.style.bottomDialog);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = 80;
                Resources resources = getResources();
                // The dialog window takes the screen's full pixel width from the display metrics,
                // which overrides the width set by the layout.
                layoutParams.width = resources.getDisplayMetrics().widthPixels;

                window.setAttributes(layoutParams);
            }
        }
        // Set in onStart, so it applies again each time the dialog becomes visible.
        setCancelable(true);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * The two keys put into the bundle here must match the ones onViewCreated reads:
         * "imageUrl" and "base64".
         */
        public final PictureDialogFragment newInstance(String imageUrl, boolean base64) {
            PictureDialogFragment fragment = new PictureDialogFragment();
            fragment.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair[]{new Pair<>("imageUrl", imageUrl), new Pair<>("base64", Boolean.valueOf(base64))}));
            return fragment;
        }

        // Bit 2 of the mask means base64 was left out and defaults to false
        public static PictureDialogFragment newInstance$default(Companion companion, String imageUrl, boolean base64, int mask) {
            // For example, mask 2 with base64 true still passes false, while mask 0 keeps whatever
            // value the caller gave.
            return companion.newInstance(imageUrl, (mask & 2) != 0 ? false : base64);
        }
    }
}
