/*
 * Created for one punch row, it captures the adapter, the row position and the item. On click it
 * invokes the adapter's childClickListener with the photo view id, that position and that item.
 */
package app.attendance.leave;

import android.view.View;

import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.models.resps.TodayPunchResp;

public final class PunchClickListener implements View.OnClickListener {
    public final PunchFragment.PunchAdapter adapter;
    public final int position;
    public final TodayPunchResp resp;

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so one set after binding still applies; when none is
        // set, the click does nothing.
        kotlin.jvm.functions.Function3 listener = adapter.childClickListener;
        if (listener != null) {
            listener.invoke(R.id.iv_photo, position, resp);
        }
    }

    public PunchClickListener(PunchFragment.PunchAdapter adapter, int position, TodayPunchResp resp) {
        this.adapter = adapter;
        this.position = position;
        this.resp = resp;
    }
}
