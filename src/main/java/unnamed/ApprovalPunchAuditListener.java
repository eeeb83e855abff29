/*
 * Submits an approve or reject decision for a punch request when its button is clicked. Each click
 * builds an AuditReq from the Approvals entry through the fragment and sets the audit state from
 * the mode. It then attaches the PunchAuditInfo as business info and passes the request, with the
 * view's context, to the fragment's ApprovalViewModel.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import app.achieve.viewmodels.ApprovalViewModel;

import com.fennovo.fish.sharkapp.models.reqs.AuditReq;
import com.fennovo.fish.sharkapp.models.resps.Approvals;
import com.fennovo.fish.sharkapp.models.resps.PunchAuditInfo;
import com.fennovo.fish.sharkapp.views.main.approval.ApprovalApplyFragment;

public final class ApprovalPunchAuditListener implements View.OnClickListener {
    /**
     * 0 gives an approving request and 1 a rejecting one; any other value makes onClick throw a
     * NullPointerException.
     */
    public final int mode;
    public final Object fragment, approval, auditInfo;

    public ApprovalPunchAuditListener(int mode, Object fragment, Object approval, Object auditInfo) {
        this.mode = mode;
        this.fragment = fragment;
        this.approval = approval;
        this.auditInfo = auditInfo;
    }

    @Override
    public void onClick(View it) {
        // mode 0 approves the request, mode 1 rejects it
        switch (mode) {
            case 0: {
                AuditReq auditReq = ((ApprovalApplyFragment) fragment).buildAuditReq((Approvals) approval);
                auditReq.setAuditState(true);
                ApprovalViewModel vm = ((ApprovalApplyFragment) fragment).getApprovalViewModel();
                Context ctx = it.getContext();
                // The punch details travel in the request's business info; the cast throws
                // ClassCastException if auditInfo is some other type, while null passes through.
                auditReq.setBusinessInfo((PunchAuditInfo) auditInfo);
                vm.applyAudit(ctx, auditReq);
                break;
            }
            case 1: {
                AuditReq auditReq = ((ApprovalApplyFragment) fragment).buildAuditReq((Approvals) approval);
                auditReq.setAuditState(false);
                ApprovalViewModel vm = ((ApprovalApplyFragment) fragment).getApprovalViewModel();
                Context ctx = it.getContext();
                // The business info is set before applyAudit, as in mode 0, so both decisions
                // carry the same details.
                auditReq.setBusinessInfo((PunchAuditInfo) auditInfo);
                vm.applyAudit(ctx, auditReq);
                break;
            }
            default:
                throw null;
        }
    }
}
