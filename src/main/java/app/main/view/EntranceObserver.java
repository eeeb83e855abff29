/*
 * Reacts to each new list of main-screen entrances. It hides the loading indicator, gives the grid
 * adapter every entry whose id is not 10, and loads the banner from the tenth element of the
 * unfiltered list. The banner's click listener is given that same unfiltered list, so the banner
 * and its target both come from index 9.
 */
package app.main.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.Observer;

import app.adapter.BaseListAdapter;
import app.ids.ViewIds;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.fennovo.fish.sharkapp.models.resps.MainEntrance;
import com.fennovo.fish.sharkapp.views.main.MainFragment;

import java.util.ArrayList;
import java.util.Collection;

public final class EntranceObserver<T> implements Observer<ArrayList<MainEntrance>> {
    public final MainFragment fragment;

    public EntranceObserver(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void onChanged(ArrayList<MainEntrance> arrayList) {
        ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) this.fragment._$_findCachedViewById(ViewIds.progress);
        // The indicator is hidden first, so it disappears even if a later step throws.
        contentLoadingProgressBar.setVisibility(View.GONE);
        Iterable<MainEntrance> iterable = arrayList;
        BaseListAdapter mainAdapter = this.fragment.getMainAdapter();
        Collection<MainEntrance> filtered = new ArrayList<>();
        // The entry with id 10 is shown as the banner instead of in the grid
        for (MainEntrance next : iterable) {
            boolean excluded = true;
            // Only the exact id 10 is left out. Duplicate entries with other ids all stay in the
            // grid.
            if (10 != next.getId()) {
                excluded = false;
            }
            if (!excluded) {
                filtered.add(next);
            }
        }
        // The adapter gets its own copy of the filtered list, separate from the observed list.
        mainAdapter.setItems(new ArrayList(filtered));
        // get(9) needs at least ten entries, or it throws before the banner image and click
        // listener are set.
        Glide.with((AppCompatImageView) this.fragment._$_findCachedViewById(ViewIds.iv_banner)).load(arrayList.get(9).getIcon()).transition(DrawableTransitionOptions.withCrossFade()).into((AppCompatImageView) this.fragment._$_findCachedViewById(ViewIds.iv_banner));
        ((AppCompatImageView) this.fragment._$_findCachedViewById(ViewIds.iv_banner)).setOnClickListener(new EntranceBannerClickListener(this, arrayList));
    }
}
