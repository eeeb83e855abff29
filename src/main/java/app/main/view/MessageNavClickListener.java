/*
 * Navigates from the main fragment to the message screen through a fixed navigation action when
 * the attached view is clicked; the clicked view itself is ignored.
 */
package app.main.view;

import android.view.View;

import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.views.main.MainFragment;

import androidx.navigation.fragment.NavHostFragment;

public final class MessageNavClickListener implements View.OnClickListener {

    public MessageNavClickListener(MainFragment mainfragment) {
        super();
        Bean = mainfragment;
    }

    @Override
    public final void onClick(View view) {
        NavHostFragment.findNavController(Bean).navigate(R.id.action_mainFragment_to_messageFragment);
    }

    public final MainFragment Bean;
}
