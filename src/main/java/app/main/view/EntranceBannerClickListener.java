/*
 * Opens the page of the entrance at index 9 of the list captured by EntranceObserver when its
 * banner is tapped. It reads that entry's Android page URI and navigates there from the observer's
 * fragment, using the fragment's navigation options.
 */
package app.main.view;

import android.net.Uri;
import android.view.View;

import com.fennovo.fish.sharkapp.models.resps.MainEntrance;
import com.fennovo.fish.sharkapp.views.main.MainFragment;

import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayList;

public final class EntranceBannerClickListener implements View.OnClickListener {

    public EntranceBannerClickListener(EntranceObserver entranceobserver, ArrayList arraylist) {
        super();
        serviceConn = entranceobserver;
        hostId = arraylist;
    }

    @Override
    public final void onClick(View view) {
        // The list is the unfiltered one from the observer, so index 9 refers to its tenth
        // element. The list must hold at least ten entries or get throws.
        String s = ((MainEntrance) hostId.get(9)).getAndroidPageUrl();
        Uri uri = Uri.parse(s);
        MainFragment fragment = serviceConn.fragment;
        NavHostFragment.findNavController(serviceConn.fragment).navigate(uri, MainFragment.access$createNavOptions(fragment));
    }

    public final EntranceObserver serviceConn;
    public final ArrayList hostId;
}
