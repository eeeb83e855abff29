/*
 * Kotlin one-argument callback that ignores its argument and finishes the activity hosting the
 * result fragment.
 */
package app.study.exam.check;

import android.app.Activity;

import com.fennovo.fish.sharkapp.views.study.OverFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OverFinishAction extends Lambda implements Function1 {

    public final OverFragment fragment;

    @Override
    public Object invoke(Object obj) {
        Activity it = fragment.getActivity();
        // getActivity returns null once the fragment is detached, so a late call does nothing
        // instead of crashing.
        if (it != null) {
            it.finish();
        }
        return Unit.INSTANCE;
    }

    public OverFinishAction(OverFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
