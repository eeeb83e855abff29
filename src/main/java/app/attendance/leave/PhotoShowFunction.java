package app.attendance.leave;

import app.dialog.ImageDialogFragment;

import com.fennovo.fish.sharkapp.models.resps.TodayPunchResp;

public final class PhotoShowFunction extends g0.t.c.i implements g0.t.b.q {
    public final PunchFragment fragment;

    @Override
    public Object a(Object viewId, Object position, Object o2) {
        TodayPunchResp resp = (TodayPunchResp) o2;
        String picture = resp.getPicture();
        // A record without a picture opens nothing. The image dialog is shown through the child
        // fragment manager under the tag "image".
        if (picture != null) {
            ImageDialogFragment.Companion.newInstanceDefault(ImageDialogFragment.Companion, picture, false, 2).show(fragment.getChildFragmentManager(), "image");
        }
        return g0.n.a;
    }

    public PhotoShowFunction(PunchFragment fragment) {
        super(3);
        this.fragment = fragment;
    }
}
