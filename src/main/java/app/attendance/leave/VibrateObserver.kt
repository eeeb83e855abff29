/*
 * On every emitted value, reloads today's punches through the fragment's view model and vibrates
 * the device for 200 milliseconds, ignoring the value itself.
 */
package app.attendance.leave

import android.content.Context
import android.os.Vibrator
import android.view.View
import androidx.lifecycle.Observer

class VibrateObserver<T : Any?>(
    private val fragment: PunchFragment,
    private val view: View
) : Observer<T> {
    override fun onChanged(t: T) {
        fragment.attendanceViewModel.todayPunch(fragment.requireContext())
        val systemService = view.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        systemService.vibrate(200)
    }

}
