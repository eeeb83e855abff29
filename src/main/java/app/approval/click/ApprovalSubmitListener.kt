/*
 * Click handler that submits an approval. It asks the fragment to build an audit request, marks it
 * approved, copies the level picked in a list item into the audit info, attaches that info and
 * hands the request to the fragment's view model.
 */
package app.approval.click

import android.view.View
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.fennovo.fish.sharkapp.models.reqs.AuditReq
import com.fennovo.fish.sharkapp.models.resps.Approvals
import com.fennovo.fish.sharkapp.models.resps.ClientAuditInfo
import com.fennovo.fish.sharkapp.views.main.approval.ApprovalApplyFragment

//提交审批部分
class ApprovalSubmitListener(private val fragment: ApprovalApplyFragment,
                             private val approvals: Approvals,
                             private val auditInfo: ClientAuditInfo,
                             private val listItem: QMUICommonListItemView) : View.OnClickListener {
    override fun onClick(v: View) {
        val auditReq: AuditReq = fragment.buildAuditReq(approvals)
        auditReq.setAuditState(true)
        // The tag must already hold an Int, such as the 1-based index OptionSheetClickListener
        // stores; an unset or non-Int tag makes this cast throw.
        auditInfo.setLevelType(listItem.tag as Int)
        auditInfo.setLevelTypeName(listItem.detailText.toString())
        auditReq.setBusinessInfo(auditInfo)
        fragment.approvalViewModel.applyAudit(v.context, auditReq)
    }

}
