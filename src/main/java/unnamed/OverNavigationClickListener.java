/*
 * Handles the buttons on an OverFragment. Kinds 0 and 1 replace the NavController's graph with a
 * freshly inflated navigation graph. Kind 2 opens MainActivity and then finishes the hosting
 * activity, and kind 3 only finishes it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.views.MainActivity;
import com.fennovo.fish.sharkapp.views.study.OverFragment;

public final class OverNavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object fragment;

    public OverNavigationClickListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            // setGraph replaces the whole graph, so navigation restarts at the new graph's start
            // destination.
            case 0:
                // Kinds 0 and 1 differ only in the graph inflated: nav_study or
                // nav_training.
                NavHostFragment.findNavController((OverFragment) this.fragment).setGraph(NavHostFragment.findNavController((OverFragment) this.fragment).getNavInflater().inflate(R.navigation.nav_study));
                return;
            case 1:
                NavHostFragment.findNavController((OverFragment) this.fragment).setGraph(NavHostFragment.findNavController((OverFragment) this.fragment).getNavInflater().inflate(R.navigation.nav_training));
                return;
            // The new activity is started before the current one is finished, so MainActivity is
            // launched even as this screen closes.
            case 2:
                ((OverFragment) this.fragment).startActivity(new Intent(((OverFragment) this.fragment).getContext(), MainActivity.class));
                // getActivity returns null when the fragment is not attached; then nothing is
                // finished.
                Activity activity = ((OverFragment) this.fragment).getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            case 3:
                activity = ((OverFragment) this.fragment).getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            default:
                // Other kinds throw a NullPointerException.
                throw null;
        }
    }
}
