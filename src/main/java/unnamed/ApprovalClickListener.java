/*
 * Routes a click on an approval entry to one of three actions, picked by the mode fixed at
 * construction. It either moves the NavController to the order detail screen, or it builds an
 * AuditReq from the Approvals entry through the fragment and submits it with the fragment's
 * ApprovalViewModel. The fragment and approval are stored as Object and cast on every click, so
 * they must be an ApprovalApplyFragment and an Approvals, or the click throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.achieve.viewmodels.ApprovalViewModel;

import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.models.reqs.AuditReq;
import com.fennovo.fish.sharkapp.models.resps.Approvals;
import com.fennovo.fish.sharkapp.views.main.approval.ApprovalApplyFragment;

import kotlin.Pair;

public final class ApprovalClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; any value other than 0, 1 or 2 makes onClick throw a
     * NullPointerException, since throwing null does so.
     */
    public final int mode;
    public final Object fragment, approval;

    public ApprovalClickListener(int mode, Object fragment, Object approval) {
        this.mode = mode;
        this.fragment = fragment;
        this.approval = approval;
    }

    @Override
    public void onClick(View it) {
        // mode 0 opens the order details, mode 1 approves, mode 2 rejects
        switch (mode) {
            case 0: {
                NavController nav = NavHostFragment.findNavController((ApprovalApplyFragment) fragment);
                Pair[] pairs = new Pair[1];
                Long orderId = ((Approvals) approval).getBusinessId();
                // The business id goes into the bundle under the key "orderId", which the detail
                // destination reads as its argument.
                pairs[0] = new Pair<String, Long>("orderId", orderId);
                nav.navigate(R.id.action_approvalApplyFragment_to_orderDetailFragment, BundleKt.bundleOf(pairs));
                break;
            }
            case 1: {
                AuditReq auditReq = ((ApprovalApplyFragment) fragment).buildAuditReq((Approvals) approval);
                // The two audit branches differ only in this flag: true here, false in the next
                // case.
                auditReq.setAuditState(true);
                ApprovalViewModel vm = ((ApprovalApplyFragment) fragment).getApprovalViewModel();
                // The context comes from the clicked view, not from the fragment.
                Context ctx = it.getContext();
                vm.applyAudit(ctx, auditReq);
                break;
            }
            case 2: {
                AuditReq auditReq = ((ApprovalApplyFragment) fragment).buildAuditReq((Approvals) approval);
                auditReq.setAuditState(false);
                ApprovalViewModel vm = ((ApprovalApplyFragment) fragment).getApprovalViewModel();
                Context ctx = it.getContext();
                vm.applyAudit(ctx, auditReq);
                break;
            }
            default:
                throw null;
        }
    }
}
