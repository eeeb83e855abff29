/*
 * Turns a click into an audit request on an approval. It asks the fragment to build the request
 * from the stored approval and sets the audit state from the kind. It then hands the request to
 * the fragment's view model, together with the clicked view's context.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;

import app.achieve.viewmodels.ApprovalViewModel;

import com.fennovo.fish.sharkapp.models.reqs.AuditReq;
import com.fennovo.fish.sharkapp.models.resps.Approvals;
import com.fennovo.fish.sharkapp.views.main.approval.ApprovalApplyFragment;

// Kind 0 approves the request, kind 1 rejects it.
public final class ApprovalAuditClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0 and 1 are handled.
     */
    public final int kind;
    public final Object fragment;
    public final Object approval;

    public ApprovalAuditClickListener(int kind, Object fragment, Object approval) {
        this.kind = kind;
        this.fragment = fragment;
        this.approval = approval;
    }

    @Override
    public final void onClick(View view) {
        AuditReq req;
        Context context;
        switch (this.kind) {
            case 0:
                // Both casts assume the listener was built with an ApprovalApplyFragment and an
                // Approvals; any other type fails with ClassCastException.
                req = ((ApprovalApplyFragment) fragment).buildAuditReq((Approvals)this.approval);
                req.setAuditState(true);
                ApprovalViewModel viewModel = ((ApprovalApplyFragment) this.fragment).getApprovalViewModel();
                // A null view throws from this Kotlin check before getContext is reached.
                Intrinsics.checkNotNullExpressionValue(view, "it");
                context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                viewModel.applyAudit(context, req);
                return;
            case 1:
                req = ((ApprovalApplyFragment) fragment).buildAuditReq((Approvals)this.approval);
                req.setAuditState(false);
                viewModel = ((ApprovalApplyFragment) this.fragment).getApprovalViewModel();
                Intrinsics.checkNotNullExpressionValue(view, "it");
                context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                viewModel.applyAudit(context, req);
                return;
            default:
                // Any kind other than 0 or 1 throws a NullPointerException here.
                throw null;
        }
    }
}
