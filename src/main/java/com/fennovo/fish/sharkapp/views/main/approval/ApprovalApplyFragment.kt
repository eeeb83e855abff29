/*
 * Shows one approval record passed in the fragment arguments and wires the agree and disagree
 * buttons for it. onViewCreated reads the record, picks a branch by its numeric type, and parses
 * the record's businessInfo JSON with Gson into the matching model. It then builds a QMUI list
 * section of read-only or pickable rows, and hands the record, the parsed model and sometimes a
 * row view to external click listeners. buildAuditReq packs the record and the typed remark into
 * an AuditReq. Whenever auditResult emits true, the screen navigates up.
 */
package com.fennovo.fish.sharkapp.views.main.approval

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController

import com.google.gson.Gson
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView
import com.fennovo.fish.sharkapp.R
import app.ui.fragment.StatusBarFragment
import com.fennovo.fish.sharkapp.models.reqs.AuditReq
import com.fennovo.fish.sharkapp.models.resps.Approvals
import com.fennovo.fish.sharkapp.models.resps.ClientAuditInfo
import com.fennovo.fish.sharkapp.models.resps.LeaveAuditInfo
import com.fennovo.fish.sharkapp.models.resps.OnBoardingAuditInfo
import com.fennovo.fish.sharkapp.models.resps.OrderAuditInfo
import com.fennovo.fish.sharkapp.models.resps.PunchAuditInfo
import app.data.session.UserInfoStore
import app.util.clickWithTrigger
import app.achieve.viewmodels.ApprovalViewModel
import app.achieve.viewmodels.StockViewModel
import app.approval.click.ApprovalSubmitListener
import app.approval.click.JobPickerClickListener
import app.approval.click.OptionSheetClickListener

import unnamed.ApprovalAuditClickListener
import unnamed.ApprovalClickListener
import unnamed.ApprovalLeaveAuditListener
import unnamed.ApprovalPunchAuditListener
import unnamed.OnBoardingAuditClickListener

class ApprovalApplyFragment: StatusBarFragment() {

    /**
     * One Gson instance, created lazily on first parse and reused by every branch.
     */
    private val gson by lazy { Gson() }
    /**
     * Both view models are scoped to this fragment and created on first access. They are public,
     * so objects handed this fragment can reach them.
     */
    val approvalViewModel by lazy { ViewModelProvider(this).get(ApprovalViewModel::class.java) }
    val stockViewModel by lazy { ViewModelProvider(this).get(StockViewModel::class.java) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout must contain the ids used below: topBar, group, tv_agree, tv_disagree and
        // et_mark.
        return inflater.inflate(R.layout.fragment_approval_operation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds a back button to the top bar that pops this destination off the navigation stack.
        requireView().findViewById<QMUITopBarLayout>(R.id.topBar).addLeftImageButton(R.drawable.btn_back_black, R.id.topBarBack).clickWithTrigger {
            view.findNavController().navigateUp()
        }

        requireView().findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("审批详情")

        // Without arguments no rows are built and no button listeners are set here, but the
        // auditResult observer below is still registered. The "data" entry must hold an Approvals:
        // if it is missing, the cast to a non-null type throws.
        arguments?.let { bundle ->
           val info = bundle.getSerializable("data") as Approvals
            // The when has no else branch, so any type not listed gets no rows and no button
            // listeners from this code.
            when(info.type){
                2 -> {
                    // Every branch that parses assumes businessInfo is JSON of the model chosen
                    // for its type.
                    val businessInfo = gson.fromJson(info.businessInfo, PunchAuditInfo::class.java)
                    // Each row is created from the group view, and each addItemView passes null as
                    // the listener, so the row is not clickable. addTo attaches the finished
                    // section to the group.
                    QMUIGroupListView.newSection(view.context)
                        .addItemView(requireView().findViewById<QMUIGroupListView>(R.id.group).createItemView("姓名").apply {
                            orientation = QMUICommonListItemView.HORIZONTAL
                            detailText = info.employeeInfo?.name
                        }, null)
                        .addItemView(requireView().findViewById<QMUIGroupListView>(R.id.group).createItemView("时间").apply {
                            orientation = QMUICommonListItemView.HORIZONTAL
                            detailText = businessInfo.checkingTime
                        }, null)
                        .addItemView(requireView().findViewById<QMUIGroupListView>(R.id.group).createItemView("补卡类型").apply {
                            orientation = QMUICommonListItemView.HORIZONTAL
                            detailText = businessInfo.checkingType
                        }, null)
                        .addItemView(requireView().findViewById<QMUIGroupListView>(R.id.group).createItemView("补卡说明").apply {
                            // The free-text remark row uses vertical orientation. A null remark
                            // shows the placeholder, but an empty string is shown as is.
                            orientation = QMUICommonListItemView.VERTICAL
                            detailText = info.auditRemark ?:"（无）"
                        }, null)
                        .addTo(requireView().findViewById<QMUIGroupListView>(R.id.group))

                    // Both buttons get the same listener class with the record and the parsed
                    // model, and differ only in the first argument: 0 on agree, 1 on disagree.
                    requireView().findViewById<TextView>(R.id.tv_agree).setOnClickListener(ApprovalPunchAuditListener(0, this, info, businessInfo))
                    requireView().findViewById<TextView>(R.id.tv_disagree).setOnClickListener(ApprovalPunchAuditListener(1, this, info, businessInfo))

                }
                3 -> {
                    val businessInfo = gson.fromJson(info.businessInfo, LeaveAuditInfo::class.java)
                    QMUIGroupListView.newSection(view.context)
                        .addItemView(requireView().findViewById<QMUIGroupListView>(R.id.group).createItemView("姓名").apply {
                            orientation = QMUICommonListItemView.HORIZONTAL
                            detailText = info.employeeInfo?.name
                        }, null)
                        .addItemView(requireView().findViewById<QMUIGroupListView>(R.id.group).createItemView("类型").apply {
                            orientation = QMUICommonListItemView.HORIZONTAL
                            detailText = businessInfo.leaveTypeName ?: "（无）"
                        }, null)
                        .addItemView(requireView().findViewById<QMUIGroupListView>(R.id.group).createItemView("时间").apply {
                            orientation = QMUICommonListItemView.HORIZONTAL
                            // Start and end are joined with a dash into one detail string.
                            detailText = "${businessInfo.startTime} - ${businessInfo.endTime}"
                        }, null)
                        .addItemView(requireView().findViewById<QMUIGroupListView>(R.id.group).createItemView("时长").apply {
                            orientation = QMUICommonListItemView.HORIZONTAL
                            // The raw burningTime value is shown with a unit suffix appended.
                            detailText = "${businessInfo.burningTime}天"
                        }, null)
                        .addItemView(requireView().findViewById<QMUIGroupListView>(R.id.group).createItemView("请假说明").apply {
                            orientation = QMUICommonListItemView.VERTICAL
                            detailText = info.auditRemark ?:"（无）"
                        }, null)
                        .addTo(requireView().findViewById<QMUIGroupListView>(R.id.group))

                    requireView().findViewById<TextView>(R.id.tv_agree).setOnClickListener(ApprovalLeaveAuditListener(0, this, info, businessInfo))
                    requireView().findViewById<TextView>(R.id.tv_disagree).setOnClickListener(ApprovalLeaveAuditListener(1, this, info, businessInfo))

                }
                // these types have no detail section
                4, 5, 6 -> {}
                7 -> {
                    val businessInfo = gson.fromJson(info.businessInfo, OrderAuditInfo::class.java)
                    QMUIGroupListView.newSection(view.context)
                        .addItemView(requireView().findViewById<QMUIGroupListView>(R.id.group).createItemView("订单编号").apply {
                            orientation = QMUICommonListItemView.HORIZONTAL
                            detailText = businessInfo.orderSn
                        }, null)
                        .addItemView(requireView().findViewById<QMUIGroupListView>(R.id.group).createItemView("申请人").apply {
                            orientation = QMUICommonListItemView.HORIZONTAL
                            detailText = info.employeeInfo?.name
                        }, null)
                        .addItemView(requireView().findViewById<QMUIGroupListView>(R.id.group).createItemView("提交时间").apply {
                            orientation = QMUICommonListItemView.HORIZONTAL
                            detailText = info.createTime
                        }, null)
                        .addItemView(requireView().findViewById<QMUIGroupListView>(R.id.group).createItemView("客户姓名").apply {
                            orientation = QMUICommonListItemView.HORIZONTAL
                            detailText = info.employeeInfo?.name
                        }, null)
                        .addItemView(requireView().findViewById<QMUIGroupListView>(R.id.group).createItemView("订单详情").apply {
                            // This row is clickable. It shows a chevron and uses
                            // ApprovalClickListener with code 0, while the buttons below use codes
                            // 1 and 2 with the same record.
                            orientation = QMUICommonListItemView.HORIZONTAL
                            accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
                        }, ApprovalClickListener(0, this, info))
                        .addTo(requireView().findViewById<QMUIGroupListView>(R.id.group))

                    requireView().findViewById<TextView>(R.id.tv_agree).setOnClickListener(ApprovalClickListener(1, this, info))
                    requireView().findViewById<TextView>(R.id.tv_disagree).setOnClickListener(ApprovalClickListener(2, this, info))

                }
                8 -> {
                    // This type offers only the agree button, so the disagree button is hidden.
                    requireView().findViewById<TextView>(R.id.tv_disagree).visibility = View.GONE
                    // These labels come from a string-array resource and must line up with
                    // levelType, counting from 1.
                    val clientTypeData = resources.getStringArray(R.array.clients_type)
                    val businessInfo = gson.fromJson(info.businessInfo, ClientAuditInfo::class.java)

                    val clientTypeView = requireView().findViewById<QMUIGroupListView>(R.id.group).createItemView("客户类型")
                    clientTypeView.orientation = QMUICommonListItemView.HORIZONTAL
                    // levelType is 1-based. For example, levelType 2 shows clientTypeData[1], the
                    // second entry. A value of 0 or one above the array size throws an index
                    // error.
                    clientTypeView.detailText = clientTypeData[businessInfo.levelType - 1]
                    // The tag keeps the numeric level next to the label, so the row carries both
                    // the shown text and its code.
                    clientTypeView.tag = businessInfo.levelType
                    val section = QMUIGroupListView.Section(view.context)
                       section .addItemView(requireView().findViewById<QMUIGroupListView>(R.id.group).createItemView("姓名").apply {
                        orientation = QMUICommonListItemView.HORIZONTAL
                        detailText = businessInfo.name
                    }, null)
                        .addItemView(requireView().findViewById<QMUIGroupListView>(R.id.group).createItemView("电话").apply {
                            orientation = QMUICommonListItemView.HORIZONTAL
                            detailText = businessInfo.phone
                        }, null)
                        .addItemView(clientTypeView, OptionSheetClickListener(this, clientTypeData))
                        .addTo(requireView().findViewById<QMUIGroupListView>(R.id.group))

                    // The submit listener gets the row view itself rather than a value, so it can
                    // read whatever the row holds when tapped.
                    requireView().findViewById<TextView>(R.id.tv_agree).setOnClickListener(ApprovalSubmitListener(this, info, businessInfo, clientTypeView))
                }
                1 -> {
                    // As with the client branch, only agree is offered for this type.
                    requireView().findViewById<TextView>(R.id.tv_disagree).visibility = View.GONE
                    // Requests the job list for the logged-in user's company as soon as the screen
                    // opens.
                    stockViewModel.obtainJobList(UserInfoStore.loadBaseInfo(view.context).companyId)
                    val businessInfo = gson.fromJson(info.businessInfo, OnBoardingAuditInfo::class.java)

                    val jobView = requireView().findViewById<QMUIGroupListView>(R.id.group).createItemView("岗位")
                    jobView.orientation = QMUICommonListItemView.HORIZONTAL
                    // The row starts with the position name and code from the record. The code is
                    // kept in the tag as an Int.
                    jobView.detailText = businessInfo.positionCodeName
                    jobView.tag = businessInfo.positionCode

                    QMUIGroupListView.Section(view.context)
                        .addItemView(requireView().findViewById<QMUIGroupListView>(R.id.group).createItemView("姓名").apply {
                            orientation = QMUICommonListItemView.HORIZONTAL
                            detailText = info.employeeInfo?.name
                        }, null)
                        .addItemView(jobView, JobPickerClickListener(this, jobView))
                        .addTo(requireView().findViewById<QMUIGroupListView>(R.id.group))

                    // the job picked on the row goes with the decision
                    val agree = OnBoardingAuditClickListener(0, this, info, businessInfo)
                    requireView().findViewById<TextView>(R.id.tv_agree).setOnClickListener {
                        // The job is read from the row when agree is tapped, not at setup, so
                        // whatever the row holds then is copied into businessInfo before the
                        // listener runs. The tag must be an Int or null, or this cast throws.
                        businessInfo.positionCode = jobView.tag as Int?
                        businessInfo.positionCodeName = jobView.detailText?.toString()
                        agree.onClick(it)
                    }
                    // The disagree listener shares the same businessInfo object but does not copy
                    // the row's values into it first.
                    requireView().findViewById<TextView>(R.id.tv_disagree).setOnClickListener(OnBoardingAuditClickListener(1, this, info, businessInfo))

                }
                9 -> {

                    // Starts a request on the view model keyed by the record id. The rows below
                    // are filled only from the record's own fields.
                    approvalViewModel.resignDetail(info.id)
                    QMUIGroupListView.newSection(view.context)
                        .addItemView(requireView().findViewById<QMUIGroupListView>(R.id.group).createItemView("姓名").apply {
                            orientation = QMUICommonListItemView.HORIZONTAL
                            detailText = info.employeeInfo?.name
                        }, null)
                        .addItemView(requireView().findViewById<QMUIGroupListView>(R.id.group).createItemView("入职时间").apply {
                            orientation = QMUICommonListItemView.HORIZONTAL
                            detailText = info.joinTime
                        }, null)
                        .addItemView(requireView().findViewById<QMUIGroupListView>(R.id.group).createItemView("离职原因").apply {
                            orientation = QMUICommonListItemView.VERTICAL
                            detailText = info.auditRemark ?:"（无）"
                        }, null)
                        .addTo(requireView().findViewById<QMUIGroupListView>(R.id.group))

                    // Codes 0 and 1 tell the shared listener class which button was pressed.
                    requireView().findViewById<TextView>(R.id.tv_agree).setOnClickListener(ApprovalAuditClickListener(0, this, info))
                    requireView().findViewById<TextView>(R.id.tv_disagree).setOnClickListener(ApprovalAuditClickListener(1, this, info))
                }

            }

        }

        // The observer is bound to the view lifecycle, so it stops when the view is destroyed. A
        // true result leaves the screen, and a false one keeps it open.
        approvalViewModel.auditResult.observe(viewLifecycleOwner, Observer {
            if(it) findNavController().navigateUp()
        })
    }

    /**
     * Must be called while the view exists, because it uses requireContext and requireView and
     * throws otherwise.
     */
    fun buildAuditReq(info: Approvals): AuditReq {
        // The auditing employee is the logged-in user from the stored base info, not the employee
        // on the record.
        val loginInfo = UserInfoStore.loadBaseInfo(requireContext())

        return AuditReq().apply {
            auditId = info.id
            auditEmployeeId = loginInfo.id
            type = info.type
            // The remark is read from the edit text at call time. An untouched field gives an
            // empty string.
            auditRemark = requireView().findViewById<AppCompatEditText>(R.id.et_mark).text.toString()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Tells the status-bar base class to use the light style for this screen.
     */
    override fun isLightStatusBar() = true
}
