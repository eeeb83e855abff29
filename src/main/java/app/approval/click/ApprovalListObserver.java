/*
 * Receives list updates from ApprovalChildFragment's LiveData and applies them to that fragment's
 * views. The mode given at construction picks the handling. In every valid mode an empty list
 * shows empty_view and a non-empty list hides it.
 */
package app.approval.click;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.LinearLayout;

import app.ids.ViewIds;

import java.util.ArrayList;

public final class ApprovalListObserver<T> implements androidx.lifecycle.Observer {
    public final Object fragment;
    /**
     * 0 stores the full list and filters it by the current tab; 1 and 2 give the list to the
     * adapter as delivered.
     */
    public final int mode;

    public ApprovalListObserver(int mode, Object fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        // Each mode expects an ArrayList. For example, an empty list makes empty_view VISIBLE and
        // any other list sets it to GONE.
        switch (mode) {
            case 0:
                ArrayList items = (ArrayList) it;
                LinearLayout emptyView = (LinearLayout) ((ApprovalChildFragment)fragment).findCachedView(ViewIds.empty_view);
                Intrinsics.checkNotNullExpressionValue(emptyView, "empty_view");
                emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                ((ApprovalChildFragment)fragment).approvals = items;
                // Filters for the tab currently recorded, so the rows match the selected tab. With
                // tabPosition 1, only approvals whose audit state is null or non-zero are shown.
                ApprovalChildFragment.filterApprovalsFor((ApprovalChildFragment)fragment, ApprovalChildFragment.getTabPosition((ApprovalChildFragment)fragment));
                break;
            case 1:
                items = (ArrayList) it;
                emptyView = (LinearLayout) ((ApprovalChildFragment)fragment).findCachedView(ViewIds.empty_view);
                Intrinsics.checkNotNullExpressionValue(emptyView, "empty_view");
                emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                // Modes 1 and 2 are handled the same way; only the LiveData they are attached to
                // differs.
                ApprovalChildFragment.adapterOf((ApprovalChildFragment)fragment).setItems(items);
                break;
            case 2:
                items = (ArrayList) it;
                emptyView = (LinearLayout) ((ApprovalChildFragment)fragment).findCachedView(ViewIds.empty_view);
                Intrinsics.checkNotNullExpressionValue(emptyView, "empty_view");
                emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                ApprovalChildFragment.adapterOf((ApprovalChildFragment)fragment).setItems(items);
                break;
            // Any mode other than 0, 1 or 2 throws when a value arrives.
            default:
                throw null;
        }
    }
}
