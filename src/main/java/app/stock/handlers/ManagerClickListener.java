/*
 * Click listener that only delegates to the static triggerSearch of the manager fragment it was
 * built with, so every view using it starts that fragment's search.
 */
package app.stock.handlers;

import android.view.View;

import com.fennovo.fish.sharkapp.views.main.stock.EnterManagerFragment;

public final class ManagerClickListener implements View.OnClickListener {
    public final EnterManagerFragment fragment;

    public ManagerClickListener(EnterManagerFragment enterManagerFragment) {
        this.fragment = enterManagerFragment;
    }

    @Override
    public final void onClick(View view) {
        EnterManagerFragment.triggerSearch(this.fragment);
    }
}
