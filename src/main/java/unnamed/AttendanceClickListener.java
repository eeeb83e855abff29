/*
 * Handles two clicks on a PunchFragment, picked by kind: 0 navigates to the punch-patch record
 * screen through the fragment's NavController, and 1 passes the clicked view to the fragment's
 * onSubmitClick.
 */
package unnamed;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.attendance.leave.PunchFragment;

import com.fennovo.fish.sharkapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class AttendanceClickListener implements View.OnClickListener {
    /**
     * Chosen at construction; values other than 0 or 1 make onClick throw a NullPointerException.
     */
    public final int kind;
    public final Object target;

    public AttendanceClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NavHostFragment.findNavController((PunchFragment) this.target).navigate(R.id.action_attendanceFragment_to_recordPunchPatchFragment);
                break;
            case 1:
                PunchFragment fragment = (PunchFragment)this.target;
                Intrinsics.checkNotNullExpressionValue(view, "it");
                fragment.onSubmitClick(view);
                break;
            default:
                throw null;
        }

    }
}
