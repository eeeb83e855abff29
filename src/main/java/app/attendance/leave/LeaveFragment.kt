/*
 * Runs a form for one leave request. When created with type 1, it becomes a patch-leave request
 * that also shows an extra section and sends a reason. The start and end pickers write the
 * formatted time into the form and also copy it into userId and userName. A valid end pick then
 * asks AttendanceViewModel to calculate a duration. The fragment reacts to three LiveData values
 * from that ViewModel: duration goes to DurationObserver, a positive duration2 starts uploadLeave,
 * and leaveResult drives a success or failure toast. Submitting is refused until a start time, an
 * end time and a type are all picked.
 */
package app.attendance.leave

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.achieve.viewmodels.AttendanceViewModel
import app.ids.ViewIds
import app.util.toast
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.fennovo.fish.sharkapp.R
import java.text.SimpleDateFormat
import java.util.Locale

class LeaveFragment : Fragment() {
    companion object {
        /**
         * Stores the mode under "type". A value of 1 selects patch mode, and any other value
         * selects leave mode.
         */
        fun newInstance(type: Int): LeaveFragment {
            val fragment = LeaveFragment()
            fragment.arguments = Bundle().apply {
                putInt("type", type)
            }
            return fragment
        }
    }
    /**
     * These are public and never assigned in this class, so they stay 0 unless set from outside.
     * They are sent as startType and endType on submit and as the first two ids in uploadLeave.
     */
    var organizationId = 0
    var departmentId = 0
    /**
     * userId holds the start time text and userName holds the end time text, both written by
     * showDatePicker. They stay null until a pick is made, and the submit methods read them with
     * !!.
     */
    var userId: String? = null
    var userName: String? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.layout_leave, container, false)
        return view
    }
    /**
     * The ViewModel is scoped to this fragment rather than its activity, and it is first created
     * when onViewCreated touches it.
     */
    val attendanceViewModel: AttendanceViewModel by lazy {
        ViewModelProvider(this).get(AttendanceViewModel::class.java)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the fragment has no arguments, type is null rather than 1, so the fragment falls
        // into leave mode.
        val type=arguments?.getInt("type",0)
        if(type!=1) {//请假

            requireView().findViewById<AppCompatEditText>(ViewIds.et_mark).hint = "请输入请假描述"
            requireView().findViewById<TextView>(ViewIds.tv_info).text="您提交的请假申请将进入后台审核"
            requireView().findViewById<Button>(ViewIds.btn_submit).text="提交请假"

            // Leave mode binds submitLeave, and patch mode binds submitLeaveWithReason. Only one
            // listener is ever set, because setOnClickListener replaces any earlier one.
            requireView().findViewById<Button>(ViewIds.btn_submit).setOnClickListener { view ->
                submitLeave(view)
            }
        }else//补假
        {

            requireView().findViewById<AppCompatEditText>(ViewIds.et_mark).hint = "请输入补假描述"
            requireView().findViewById<LinearLayout>(ViewIds.layout_patch).visibility=View.VISIBLE

            requireView().findViewById<TextView>(ViewIds.tv_info).text="您提交的补假申请将进入后台审核"
            requireView().findViewById<Button>(ViewIds.btn_submit).text="提交补假"

            requireView().findViewById<Button>(ViewIds.btn_submit).setOnClickListener { view ->
                submitLeaveWithReason(view)
            }
        }
        // 绑定时间选择事件
        requireView().findViewById<TextView>(ViewIds.tv_start_time).setOnClickListener {
            showDatePicker(0)
        }

        requireView().findViewById<TextView>(ViewIds.tv_end_time).setOnClickListener {
            showDatePicker(1)
        }

        // 绑定类型选择事件
        requireView().findViewById<TextView>(ViewIds.tv_type).setOnClickListener {
            showLeaveTypePicker(1)
        }
        attendanceViewModel.duration.observe(viewLifecycleOwner, DurationObserver(this))
        // Only a positive duration2 triggers an upload. Zero or a negative value shows a toast
        // asking the user to pick again.
        attendanceViewModel.duration2.observe(viewLifecycleOwner){
            if(it>0L){
                uploadLeave()
            }else
            {
                toast("请重新选择数据", Toast.LENGTH_LONG)
            }
        }

        // On success the visible fields are cleared, along with the type tag set by the type
        // picker.
        attendanceViewModel.leaveResult.observe(viewLifecycleOwner){
            if(it){
                toast("数据提交成功。", Toast.LENGTH_LONG)
                requireView().findViewById<TextView>(ViewIds.tv_start_time).text=""
                requireView().findViewById<TextView>(ViewIds.tv_end_time).text=""
                requireView().findViewById<AppCompatEditText>(ViewIds.et_reason).setText("")
                requireView().findViewById<AppCompatEditText>(ViewIds.et_mark).setText("")
                requireView().findViewById<TextView>(ViewIds.tv_type).text=""
                requireView().findViewById<TextView>(ViewIds.tv_type).tag=null
            }else
            {
                toast("数据提交失败", Toast.LENGTH_LONG)
            }

        }
    }

    // 上传当前用户的请假信息
    private fun uploadLeave() {
        // The two time strings are sent along with the two ids. Any message the callback delivers
        // is shown as a long toast.
        attendanceViewModel.duration(
            requireContext(),
            organizationId,
            departmentId,
            userId,
            userName
        ) {
            toast(it, Toast.LENGTH_LONG)
        }
    }

    private fun showDatePicker(type: Int) {
        // In the listener, type 0 fills the start field. Any other value is treated as the end
        // pick and is checked against the start field.
        val listener = OnTimeSelectListener { date, v ->
            val timeStr = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE).format(date)
            if (type == 0) {
                requireView().findViewById<TextView>(ViewIds.tv_start_time).text = timeStr
                // The start field and userId are written together, which lets the submit methods
                // treat non-empty start text as proof that userId is set.
                userId = timeStr
            } else {
                val startTime =
                    requireView().findViewById<TextView>(ViewIds.tv_start_time).text.toString()
                // The start time must be picked first. Picking an end while the start is empty
                // shows a toast and leaves both the end field and userName unchanged.
                if (startTime.isEmpty()) {
                    Toast.makeText(requireContext(), "请选择开始时间", Toast.LENGTH_LONG).show()
                    return@OnTimeSelectListener
                }
                // The start text is parsed back with the same pattern it was formatted with, so
                // the check below compares two Date instants rather than two strings.
                val startTimei = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(startTime)
                // 检查结束时间是否早于或等于开始时间
                if (date.before(startTimei) || date == startTimei) {
                    Toast.makeText(requireContext(), "提交失败:结束时间不能小于开始时间", Toast.LENGTH_LONG).show()
                } else {
                    requireView().findViewById<TextView>(ViewIds.tv_end_time).text = timeStr
                    userName = timeStr
                    // The end time string is passed first and the start time string second.
                    attendanceViewModel.calculateDuration(
                        timeStr,
                        requireView().findViewById<TextView>(ViewIds.tv_start_time).text.toString()
                    )
                }
            }
        }

        // 配置滚轮
        val pvTime = TimePickerBuilder(context, listener)
            .setLineSpacingMultiplier(3.0f)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setItemVisibleCount(3)
            .build()

        // The setType flags follow the library's year, month, day, hour, minute, second order, so
        // only the date wheels are shown.
        pvTime.show()
    }

    // 类型选择弹窗
    private fun showLeaveTypePicker(type: Int) {
        val types = resources.getStringArray(R.array.leave_type)
        // QMUI底部弹窗
        QMUIBottomSheet.BottomListSheetBuilder(context)
            .setGravityCenter(true)
            .apply {
                // Each item's tag is its index as a String. The click listener ignores that tag
                // and uses the position instead.
                types.forEachIndexed { index, type ->
                    addItem(type, index.toString())
                }
                // The tag holds the clicked position as an Int index into R.array.leave_type. The
                // submit methods cast the tag back with `as Int` and treat a null tag as "no type
                // chosen".
                setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    dialog.dismiss()
                    // The text comes from the same array position that is stored as the tag. This
                    // keeps the label and the submitted index in step.
                    requireView().findViewById<TextView>(ViewIds.tv_type).text = types[position]
                    // 保存类型标签
                    requireView().findViewById<TextView>(ViewIds.tv_type).tag = position
                }
            }
            .build()
            .show()
    }


    /**
     * Patch-mode submit. It runs the same checks as submitLeave, but it also sends remark from
     * et_reason. The first failed check shows a short toast and stops the submit.
     */
    private fun submitLeaveWithReason(view: View) {
        // 验证输入
        if (requireView().findViewById<TextView>(ViewIds.tv_start_time).text.isNullOrEmpty()) {
            Toast.makeText(view.context, "请选择开始时间", Toast.LENGTH_SHORT).show()
            return
        }

        if (requireView().findViewById<TextView>(ViewIds.tv_end_time).text.isNullOrEmpty()) {
            Toast.makeText(view.context, "请选择结束时间", Toast.LENGTH_SHORT).show()
            return
        }

        // The leaveResult success handler resets this tag to null. Each new submission therefore
        // needs a type picked again, even if the old text were still shown.
        if (requireView().findViewById<TextView>(ViewIds.tv_type).tag == null) {
            Toast.makeText(view.context, "请选择请假类型", Toast.LENGTH_SHORT).show()
            return
        }

        // 构建请假数据
        val leaveType = requireView().findViewById<TextView>(ViewIds.tv_type).tag as Int

        // 提交数据
        attendanceViewModel.submitLeave(
            requireContext(),
            startType= organizationId,
            endType= departmentId,
            startTime= userId!!,
            endTime= userName!!,
            leaveType= leaveType,
           mark= requireView().findViewById<AppCompatEditText>(ViewIds.et_mark).text.toString(),
           remark= requireView().findViewById<AppCompatEditText>(ViewIds.et_reason).text.toString(),
        )

    }
    /**
     * Leave-mode submit. It checks start, then end, then type, in that order, and stops at the
     * first missing one. It sends mark but passes no remark argument.
     */
    private fun submitLeave(view: View) {
        // 验证输入
        if (requireView().findViewById<TextView>(ViewIds.tv_start_time).text.isNullOrEmpty()) {
            Toast.makeText(view.context, "请选择开始时间", Toast.LENGTH_SHORT).show()
            return
        }

        if (requireView().findViewById<TextView>(ViewIds.tv_end_time).text.isNullOrEmpty()) {
            Toast.makeText(view.context, "请选择结束时间", Toast.LENGTH_SHORT).show()
            return
        }

        if (requireView().findViewById<TextView>(ViewIds.tv_type).tag == null) {
            Toast.makeText(view.context, "请选择请假类型", Toast.LENGTH_SHORT).show()
            return
        }

        // 构建请假数据
        val leaveType = requireView().findViewById<TextView>(ViewIds.tv_type).tag as Int

        // 提交数据
        attendanceViewModel.submitLeave(
            requireContext(),
            startType= organizationId,
            endType= departmentId,
            startTime= userId!!,
            endTime= userName!!,
            leaveType= leaveType,
            mark= requireView().findViewById<AppCompatEditText>(ViewIds.et_mark).text.toString(),
        )

    }
    /**
     * Unlike requireView, this returns null instead of throwing when the view is not created or
     * has already been destroyed.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
