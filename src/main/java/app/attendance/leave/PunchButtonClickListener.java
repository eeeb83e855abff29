/*
 * Forwards a punch button click to the fragment of the PunchListObserver that installed this
 * listener, by calling onPunchClick.
 */
package app.attendance.leave;

import android.view.View;

public final class PunchButtonClickListener implements View.OnClickListener {
    public final PunchListObserver observer;

    public PunchButtonClickListener(PunchListObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void onClick(View view) {
        observer.fragment.onPunchClick();
    }
}
