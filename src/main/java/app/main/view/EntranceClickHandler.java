/*
 * Acts as a three-argument Kotlin function that navigates from the main fragment to the page URI
 * of the entrance passed as its third argument. The first two arguments are ignored, and it always
 * returns Unit.
 */
package app.main.view;

import android.net.Uri;

import com.fennovo.fish.sharkapp.models.resps.MainEntrance;
import com.fennovo.fish.sharkapp.views.main.MainFragment;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class EntranceClickHandler extends Lambda implements Function3 {

    public EntranceClickHandler(MainFragment mainfragment) {
        super(3);
        $receiver = mainfragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2) {
        MainEntrance mainentrance = (MainEntrance) obj2;
        // obj2 must be a MainEntrance whose Android page URL can be parsed; any other type fails
        // the cast.
        NavHostFragment.findNavController($receiver).navigate(Uri.parse(mainentrance.getAndroidPageUrl()), MainFragment.access$createNavOptions($receiver));
        return Unit.INSTANCE;
    }

    public final MainFragment $receiver;
}
