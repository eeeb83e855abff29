/*
 * Builds one of two screens from the "type" argument: 0 shows today's punch timeline with a live
 * clock and a camera-backed punch, and any other value shows a patch-punch request form. The title
 * TextView's tag carries the pending punch kind (0 clock-in, 1 clock-out, 2 update) from
 * updatePunchState to onPunchClick and onActivityResult. When the tag is 2, pendingRecordId names
 * the record to update. A punch first opens CameraActivity with request code 203, and only a
 * RESULT_OK return sends it through the view model. The clock executor lives from onViewCreated
 * until onDestroyView.
 */
package app.attendance.leave

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.achieve.viewmodels.AttendanceViewModel
import app.adapter.BaseListAdapter
import app.ids.ViewIds
import com.fennovo.fish.sharkapp.R
import com.fennovo.fish.sharkapp.models.resps.TodayPunchResp
import com.fennovo.fish.sharkapp.views.CameraActivity
import com.bumptech.glide.Glide
import unnamed.AttendanceClickListener
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

class PunchFragment : Fragment() {

    /** 打卡时间列表数据 */
    val punchAdapter by lazy { PunchAdapter() }

    /** 网络操作类 */
    val attendanceViewModel by lazy {
        // Scoped to this fragment, so the view model and its LiveData survive view recreation but
        // not the fragment itself.
        ViewModelProvider(this).get(AttendanceViewModel::class.java)
    }

    /** 待更新打卡记录ID */
    private var pendingRecordId: Int? = null

    /** 实时时间定时器 */
    private var clockExecutor: ScheduledThreadPoolExecutor? = null

    /** 实时变化的时间 */
    val realTime by lazy { MutableLiveData<Any>() }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // A missing arguments bundle gives null, which is not 0, so it falls to the patch layout;
        // a bundle without the key gives 0. onViewCreated tests the same way, so the layout and
        // the wiring always match.
        return if (arguments?.getInt("type", 0) == 0) {
            inflater.inflate(R.layout.layout_punch, container, false)
        } else {
            inflater.inflate(R.layout.layout_punch_patch, container, false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 203 is the request code used by onPunchClick when it opens the camera.
        if (requestCode == 203 && resultCode == Activity.RESULT_OK) {
            // 拍照成功
            val tag = requireView().findViewById<TextView>(ViewIds.tv_title).tag as Int
            // Tags 0 and 1 post a new clock-in or clock-out, while tag 2 updates the existing
            // record instead.
            if (tag != 2) {
                val tag = requireView().findViewById<TextView>(ViewIds.tv_title).tag as Int
                attendanceViewModel.punch(requireContext(), tag)
            } else {
                // Falls back to record id 0 if pendingRecordId was never set.
                attendanceViewModel.punchUpdate(requireContext(), pendingRecordId ?: 0)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments?.getInt("type", 0) != 0) {
            // 申请补卡
            requireView().findViewById<TextView>(ViewIds.tv_record).apply {
                // The indexes 0 and 1 tell the shared AttendanceClickListener which control was
                // clicked: the record link or the submit button.
                setOnClickListener(AttendanceClickListener(0, this@PunchFragment))
            }
            requireView().findViewById<Button>(ViewIds.btn_submit).apply {
                setOnClickListener(AttendanceClickListener(1, this@PunchFragment))
            }
            requireView().findViewById<TextView>(ViewIds.tv_date).apply {
                setOnClickListener(DateClickListener(this@PunchFragment))
            }
            requireView().findViewById<TextView>(ViewIds.tv_type).apply {
                setOnClickListener(TypeClickListener(this@PunchFragment))
            }
            // Observed once, so a later submit does not get the last result again (which clears the type)
            attendanceViewModel.punchPatchResult.observe(viewLifecycleOwner, ResetObserver2(this))
        } else {
            // 数据列表
            requireView().findViewById<RecyclerView>(ViewIds.recyclerView).apply {
                layoutManager = LinearLayoutManager(view.context)
                adapter = punchAdapter
            }
            punchAdapter.apply {
                // Photo taps inside list rows are routed to PhotoShowFunction.
                childClickListener = PhotoShowFunction(this@PunchFragment)
            }
            // 获取今日打卡数据
            attendanceViewModel.todayPunch(requireContext())
            // 监听结果
            attendanceViewModel.todayPunch.observe(viewLifecycleOwner, PunchListObserver(this))
            // 监听更新打卡结果
            attendanceViewModel.punchResult.observe(
                viewLifecycleOwner, VibrateObserver(this, view)
            )
            // 实时时间
            realTime.observe(viewLifecycleOwner, TimeObserver(this))
            // A single thread ticks first after one second and then every second; ticks run on the
            // executor's thread, not the main thread.
            clockExecutor = ScheduledThreadPoolExecutor(1).also {
                it.scheduleAtFixedRate(
                    ClockTickRunnable(this), 1000, 1000, TimeUnit.MILLISECONDS
                )
            }
            requireView().findViewById<TextView>(ViewIds.tv_today).apply {
                // Rendered once at view creation with a four-digit year and two-digit month and
                // day.
                text = DateFormat.format("yyyy-MM-dd", System.currentTimeMillis())
            }
        }
    }

    /**
     * 更新上下班打卡状态
     */
    fun updatePunchState(list: ArrayList<TodayPunchResp>) {

        // Expects at least two entries, index 0 the clock-in and index 1 the clock-out, matching
        // the position split in PunchAdapter; a shorter list throws.
        val amPunch = list[0]
        val pmPunch = list[1]
        // A null state is treated as 0, which counts as punched.
        val amState = amPunch.state ?: 0
        val pmState = pmPunch.state ?: 0
        requireView().findViewById<TextView>(ViewIds.tv_title).apply {
            // Example: states (-1, -1) give tag 0; (0, -1) give tag 1; (1, 5) give tag 2 and store
            // the clock-out record's id in pendingRecordId.
            if (amState == -1) {
                text = "上班打卡"
                tag = 0
            } else if (pmState == -1) {
                text = "下班打卡"
                tag = 1
            } else {
                text = "更新打卡"
                tag = 2
                pendingRecordId = pmPunch.id
            }
        }
    }

    /**
     * Returns null once the view is gone rather than throwing like requireView.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onDestroyView() {
        // Cancels the repeating tick so it stops with the view; clearing the field lets a
        // recreated view start a fresh executor.
        clockExecutor?.shutdownNow()
        clockExecutor = null
        super.onDestroyView()
    }

    /**
     * 打卡
     */
    fun onPunchClick() {
        // Null until updatePunchState has run, meaning today's data has not arrived yet.
        val tag = requireView().findViewById<TextView>(ViewIds.tv_title).tag
        if (tag == null) {
            Toast.makeText(context, "打卡信息获取失败，无法打卡", Toast.LENGTH_SHORT).show()
        } else {
            // The photo result comes back through onActivityResult with this same code.
            startActivityForResult(
                Intent(context, CameraActivity::class.java), 203
            )
        }
    }

    /**
     * 申请补卡
     */
    fun onSubmitClick(view: View) {
        val date = requireView().findViewById<TextView>(ViewIds.tv_date).text
        if (date.isNullOrEmpty()) {
            Toast.makeText(view.context, "请选择日期", Toast.LENGTH_SHORT).show()
            return
        }
        // The check reads the tag, not the text, so visible text alone does not pass it.
        val type = requireView().findViewById<TextView>(ViewIds.tv_type).tag
        if (type == null) {
            Toast.makeText(view.context, "请选择补卡类型", Toast.LENGTH_SHORT).show()
            return
        }
        // Date and type are taken from the views' tags rather than their text; the remark is sent
        // as typed, possibly empty.
        attendanceViewModel.submitPunchPatch(
            requireContext(), requireView().findViewById<TextView>(ViewIds.tv_date).tag as Date,
            requireView().findViewById<TextView>(ViewIds.tv_type).tag as Int,
            requireView().findViewById<AppCompatEditText>(ViewIds.et_mark).text.toString()
        )
    }

    /**
     * Renders the timeline: position 0 is the clock-in row and every other position is a clock-out
     * row.
     */
    class PunchAdapter : BaseListAdapter<TodayPunchResp>() {

        override fun getLayoutRes(viewType: Int): Int {
            return R.layout.item_punch_flow
        }

        override fun bindItem(holder: ViewHolder, position: Int, item: TodayPunchResp) {
            val line_top = holder.findView<View>(R.id.line_top)
            val line_bottom = holder.findView<View>(R.id.line_bottom)
            val tv_punch_type = holder.findView(R.id.tv_punch_type) as TextView
            val tv_punch_time = holder.findView(R.id.tv_punch_time) as TextView
            val iv_photo = holder.findView(R.id.iv_photo) as ImageView
            val iv_status = holder.findView(R.id.iv_status) as ImageView
            if (position == 0) {
                // The first row hides its upper connector and the later row hides its lower one,
                // so the line joins the rows.
                line_top.visibility = View.INVISIBLE
                line_bottom.visibility = View.VISIBLE
                // State -1 marks not punched and 1 marks a late punch; other states add no suffix.
                tv_punch_type.text = "上班打卡" + if (item.state == -1) {
                    "（未打卡）"
                } else if (item.state == 1) {
                    "（迟到打卡）"
                } else {
                    ""
                }
                // Time and photo are filled in only once a punch exists.
                if (item.state != -1) {
                    tv_punch_time.text = item.checkingTime
                    iv_photo.visibility = View.VISIBLE
                    Glide.with(iv_photo)
                        .load(item.picture)
                        .centerCrop()
                        .into(iv_photo)
                }
            } else {
                line_top.visibility = View.VISIBLE
                line_bottom.visibility = View.INVISIBLE
                // State 5 marks leaving early.
                tv_punch_type.text = "下班打卡" + if (item.state == 5) {
                    "（早退）"
                } else {
                    ""
                }
                if (item.state != -1) {
                    tv_punch_time.text = item.checkingTime
                    iv_photo.visibility = View.VISIBLE
                    Glide.with(iv_photo)
                        .load(item.picture)
                        .centerCrop()
                        .into(iv_photo)
                }
            }
            // The listener receives the adapter, the row position and its item.
            iv_photo.setOnClickListener(PunchClickListener(this, position, item))
        }
    }

    companion object {

        fun newInstance(type: Int) =
            PunchFragment().apply {
                // The type stored here is read by onCreateView and onViewCreated to pick the
                // screen.
                arguments = bundleOf("type" to type)
            }

        @JvmField
        val punchTypeLabels = arrayOf("上班", "下班")
    }
}
