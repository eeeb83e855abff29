/*
 * Serves as the three-argument child click callback for punch rows. It ignores the view id and
 * position and opens the third argument's picture in a PictureDialogFragment tagged image on the
 * child fragment manager.
 */
package app.attendance.leave;

import app.dialogs.PictureDialogFragment;

import com.fennovo.fish.sharkapp.models.resps.TodayPunchResp;

public final class PhotoShowFunction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function3<Object, Object, Object, kotlin.Unit> {
    public final PunchFragment fragment;

    @Override
    public kotlin.Unit invoke(Object viewId, Object position, Object o2) {
        TodayPunchResp resp = (TodayPunchResp) o2;
        String picture = resp.getPicture();
        // A row whose picture is null opens nothing.
        if (picture != null) {
            PictureDialogFragment.Companion.newInstance$default(PictureDialogFragment.Companion, picture, false, 2).show(fragment.getChildFragmentManager(), "image");
        }
        return kotlin.Unit.INSTANCE;
    }

    public PhotoShowFunction(PunchFragment fragment) {
        super(3);
        this.fragment = fragment;
    }
}
