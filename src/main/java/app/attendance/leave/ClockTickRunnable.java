/*
 * Each run posts the current time as HH:mm:ss to the LiveData returned by getRealTime; postValue
 * allows this to run off the main thread.
 */
package app.attendance.leave;

import android.text.format.DateFormat;

public final class ClockTickRunnable implements Runnable {
    public final PunchFragment fragment;

    public ClockTickRunnable(PunchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.getRealTime().postValue((Object) DateFormat.format("HH:mm:ss", System.currentTimeMillis()).toString());
    }
}
