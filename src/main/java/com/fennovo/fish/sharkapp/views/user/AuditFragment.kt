/*
 * Collects an employee's details for review. The user picks a job, photographs both sides of an ID
 * card, fills in personal fields and submits. Company info from the activity-shared user view
 * model shows the store name and starts the job list load in the stock view model, which the job
 * picker then reads. Each card photo goes through the picture selector and comes back in
 * onActivityResult, where it is previewed and uploaded. The uploaded image URLs and the chosen job
 * id are kept in view tags, which buildReq checks and reads when the form is submitted.
 */
package com.fennovo.fish.sharkapp.views.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.achieve.viewmodels.StockViewModel
import app.achieve.viewmodels.UserViewModel
import app.audit.AuditLoginCallback
import app.ids.ViewIds
import app.ui.fragment.StatusBarFragment
import app.util.alert
import com.bumptech.glide.Glide
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.fennovo.fish.sharkapp.R
import com.fennovo.fish.sharkapp.models.reqs.EmployeeInfoReq
import com.fennovo.fish.sharkapp.models.resps.IdCardData
import com.fennovo.fish.sharkapp.models.resps.JobResp
import com.wildma.pictureselector.PictureBean
import com.wildma.pictureselector.PictureSelectActivity
import java.lang.ref.WeakReference

class AuditFragment : StatusBarFragment() {
    /**
     * When the fragment is attached, this model is scoped to the host activity, so other fragments
     * of that activity share the same instance and its baseInfoResp data. It falls back to a
     * fragment scope only when no activity is present.
     */
    private val userViewModel: UserViewModel by lazy {
        if (activity == null)
            ViewModelProvider(this).get(UserViewModel::class.java)
        else
            ViewModelProvider(activity as FragmentActivity).get(UserViewModel::class.java)
    }
    /**
     * Scoped to this fragment alone, so its jobList is filled only by the obtainJobList call in
     * the base-info observer below.
     */
    private val stockViewModel: StockViewModel by lazy {
        ViewModelProvider(this).get(StockViewModel::class.java)
    }
    /**
     * Holds the companyId from the latest baseInfoResp emission and stays 0 until the first one
     * arrives.
     */
    private var storeId: Long = 0
    /**
     * Built on first use in handlePictureResult, when the fragment already has a context. It is
     * shown for each upload and dismissed in that upload's callback.
     */
    private val loadingDialog: QMUITipDialog by lazy {
        QMUITipDialog.Builder(context)
            .setIconType(1)
            .setTipWord("请稍候")
            .create()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_audit, container, false)
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val topBar = requireView().findViewById<QMUITopBarLayout>(ViewIds.topBar)
        topBar.setTitle("完善信息")
        //绑定公司信息
        userViewModel.baseInfoResp.observe(viewLifecycleOwner, {
            requireView().findViewById<TextView>(ViewIds.tv_store_name).text = it.storeName
            // Every emission, including the replay a re-created view receives, refetches the job
            // list for that companyId. Selecting a job therefore depends on this observer having
            // fired at least once.
            storeId = it.companyId
            stockViewModel.obtainJobList(storeId)
        })
        // Type 0 (front) uses request code 101 and type 1 (back) uses 102. onActivityResult and
        // handlePictureResult rely on these codes to tell the two photos apart.
        requireView().findViewById<AppCompatImageView>(ViewIds.iv_card_previous).setOnClickListener(
            CardPhotoClickListener(0, this)
        )
        requireView().findViewById<AppCompatImageView>(ViewIds.iv_card_back)
            .setOnClickListener(CardPhotoClickListener(1, this))
        requireView().findViewById<TextView>(ViewIds.tv_job)
            .setOnClickListener(JobPickerClickListener(this))
        // buildReq shows a toast for the first missing or invalid field and returns null, so
        // nothing is sent until every check passes.
        requireView().findViewById<Button>(ViewIds.btn_submit).setOnClickListener {
            val req = buildReq(this)
            if (req != null) {
                userViewModel.submitInfo(req) { message ->
                    if (message == null) {
                        // A null message from submitInfo is treated as success. The alert's
                        // callback is an AuditLoginCallback built on this fragment, while any
                        // non-null message is shown as a toast.
                        alert(
                            message = "信息已提交，请耐心等待审核结果",
                            callback = AuditLoginCallback(this)
                        )
                    } else
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Opens the picture selector for one side of the ID card. The side is chosen by type, and any
     * value other than 0 or 1 does nothing on click.
     */
    class CardPhotoClickListener(
        private val type: Int,
        private val fragment: AuditFragment
    ) :
        View.OnClickListener {

        override fun onClick(v: View) {
            val weakReferenceActivity: WeakReference<Activity?> =
                WeakReference(fragment.activity)
            val weakReferenceFragment: WeakReference<Fragment> =
                WeakReference(fragment)
            val activity = weakReferenceActivity.get()
            val target = weakReferenceFragment.get()
            // Starting from the fragment sends the result to this fragment's onActivityResult. The
            // activity branch delivers the result to the activity instead, where this fragment's
            // handler does not see it.
            when (type) {
                0 -> {
                    val intent = Intent(activity, PictureSelectActivity::class.java)
                    // Cropping is turned off and zero sizes and ratios are passed, so the selector
                    // returns the picked image uncropped.
                    intent.putExtra("enable_crop", false)
                    intent.putExtra("crop_width", 0)
                    intent.putExtra("crop_Height", 0)
                    intent.putExtra("ratio_Width", 0)
                    intent.putExtra("ratio_Height", 0)
                    if (target != null) {
                        target.startActivityForResult(intent, 101)
                    } else {
                        activity!!.startActivityForResult(intent, 101)
                    }
                }
                1 -> {
                    val intent = Intent(activity, PictureSelectActivity::class.java)
                    intent.putExtra("enable_crop", false)
                    intent.putExtra("crop_width", 0)
                    intent.putExtra("crop_Height", 0)
                    intent.putExtra("ratio_Width", 0)
                    intent.putExtra("ratio_Height", 0)
                    if (target != null) {
                        target.startActivityForResult(intent, 102)
                    } else {
                        activity!!.startActivityForResult(intent, 102)
                    }
                }
            }
        }
    }

    /**
     * Builds the bottom sheet from whatever jobList holds at click time. If the list has not
     * loaded yet, the sheet opens with no items.
     */
    class JobPickerClickListener(
        private val fragment: AuditFragment
    ) :
        View.OnClickListener {

        override fun onClick(v: View?) {
            val builder = QMUIBottomSheet.BottomListSheetBuilder(fragment.context)
            val data = fragment.stockViewModel.jobList.value as ArrayList<JobResp>?
            data?.forEach {
                // Each item is tagged with the job id as text, but the selection handler looks the
                // job up by position instead.
                builder.addItem(it.name, it.id.toString())
            }
            builder.setGravityCenter(true)
            // Hands over the same list that filled the sheet, so a position always matches an item
            // that was shown.
            builder.setOnSheetItemClickListener(JobSelectListener(data, this))
            builder.build().show()
        }

        /**
         * Reaches the fragment through the picker listener, held by a weak reference, in order to
         * write the chosen job into tv_job.
         */
        class JobSelectListener(private val list: ArrayList<JobResp>?, fragment: JobPickerClickListener) : QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {
            private val weakReferenceFragment: WeakReference<JobPickerClickListener> = WeakReference(fragment)
            override fun onClick(dialog: QMUIBottomSheet?, itemView: View?, position: Int, tag: String?) {
                // position indexes the list captured when the sheet was built, not the current
                // jobList value.
                weakReferenceFragment.get()!!.fragment.requireView().findViewById<TextView>(ViewIds.tv_job).text = list!![position].name
                // The tag carries the job id. buildReq treats a non-null tag as proof a job was
                // picked and reads it back as positionCode.
                weakReferenceFragment.get()!!.fragment.requireView().findViewById<TextView>(ViewIds.tv_job).tag = list[position].id
                dialog!!.dismiss()
            }

        }
    }

    /**
     * Uploads a picked card image and records the resulting URL for the side given by requestCode.
     * The loading dialog is dismissed before the view check, so it closes even when the view is
     * gone. Returning early when view is null stops requireView from throwing after onDestroyView.
     */
    fun handlePictureResult(path: String, requestCode: Int) {
        loadingDialog.show()
        //上传图片获取图片地址
        userViewModel.uploadIdCard(requireContext(), path) {
            loadingDialog.dismiss()
            if (view == null) return@uploadIdCard
            // A null upload result leaves the image view's tag unchanged, so the preview already
            // shown is not paired with a new URL.
            if(it != null){
                if (requestCode == 101) {
                    requireView().findViewById<AppCompatImageView>(ViewIds.iv_card_previous).apply {
                        // This URL is later sent as idCardFrontImg. A non-null tag is what
                        // buildReq takes to mean the front photo is done.
                        tag = it.imgUrl
                    }
                    val idCardData: IdCardData? = it.data
                    // Only the front upload fills fields. A null field is written as an empty
                    // string, which clears the box, and buildReq will then ask for it.
                    if (idCardData != null) {
                        requireView().findViewById<AppCompatEditText>(ViewIds.et_nation)
                            .setText(idCardData.nation ?: "")
                        requireView().findViewById<AppCompatEditText>(ViewIds.et_id_num)
                            .setText(idCardData.idNumber ?: "")
                        requireView().findViewById<AppCompatEditText>(ViewIds.et_id_address)
                            .setText(idCardData.address ?: "")
                    }
                }
                // The back side only records its URL, later sent as idCardReverseImg.
                if (requestCode == 102) {
                    requireView().findViewById<AppCompatImageView>(ViewIds.iv_card_back).apply {
                        tag = it.imgUrl
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Requests with no data, such as a cancelled pick, are skipped, so the earlier preview and
        // tag remain.
        if (requestCode == 101 && data != null) {
            val pictureBean = data.getParcelableExtra<Parcelable>("picture_result") as PictureBean
            requireView().findViewById<AppCompatImageView>(ViewIds.iv_card_previous).let {
                // The local file is previewed straight away, before the upload finishes or even if
                // it fails.
                Glide.with(it).load(pictureBean.path).centerCrop().into(it) //显示图片
            }
            handlePictureResult(pictureBean.path, requestCode)
        }
        if (requestCode == 102 && data != null) {
            val pictureBean = data.getParcelableExtra<Parcelable>("picture_result") as PictureBean
            requireView().findViewById<AppCompatImageView>(ViewIds.iv_card_back).let {
                Glide.with(it).load(pictureBean.path).centerCrop().into(it) //显示图片
            }
            handlePictureResult(pictureBean.path, requestCode)
        }
    }


    companion object {
        /**
         * Checks fields in a fixed order: job, front photo, back photo, then the text fields. At
         * the first failure it shows one toast and returns null. Height uses isNullOrBlank, so
         * spaces alone are caught here, while the other fields use isNullOrEmpty, so text made
         * only of spaces passes them. For example, a weight of "  " gets past this check and is
         * rejected later by toIntOrNull.
         */
        private fun buildReq(fragment: AuditFragment): EmployeeInfoReq? {
            val req = EmployeeInfoReq()
            if (fragment.requireView().findViewById<TextView>(ViewIds.tv_job).tag == null) {
                Toast.makeText(fragment.context, "请选择岗位", Toast.LENGTH_SHORT).show()
                return null
            }
            if (fragment.requireView()
                    .findViewById<AppCompatImageView>(ViewIds.iv_card_previous).tag == null
            ) {
                Toast.makeText(fragment.context, "请选择身份证正面照片", Toast.LENGTH_SHORT).show()
                return null
            }
            if (fragment.requireView()
                    .findViewById<AppCompatImageView>(ViewIds.iv_card_back).tag == null
            ) {
                Toast.makeText(fragment.context, "请选择身份证反面照片", Toast.LENGTH_SHORT).show()
                return null
            }
            if (fragment.requireView()
                    .findViewById<AppCompatEditText>(ViewIds.et_nation).text.isNullOrEmpty()
            ) {
                Toast.makeText(fragment.context, "请输入民族", Toast.LENGTH_SHORT).show()
                return null
            }
            if (fragment.requireView()
                    .findViewById<AppCompatEditText>(ViewIds.et_id_num).text.isNullOrEmpty()
            ) {
                Toast.makeText(fragment.context, "请输入身份证号码", Toast.LENGTH_SHORT).show()
                return null
            }
            if (fragment.requireView()
                    .findViewById<AppCompatEditText>(ViewIds.et_id_address).text.isNullOrEmpty()
            ) {
                Toast.makeText(fragment.context, "请输入身份证地址", Toast.LENGTH_SHORT).show()
                return null
            }
            if (fragment.requireView()
                    .findViewById<AppCompatEditText>(ViewIds.et_address).text.isNullOrEmpty()
            ) {
                Toast.makeText(fragment.context, "请输入现居地", Toast.LENGTH_SHORT).show()
                return null
            }
            if (fragment.requireView()
                    .findViewById<AppCompatEditText>(ViewIds.et_height).text.isNullOrBlank()
            ) {
                Toast.makeText(fragment.context, "请输入身高", Toast.LENGTH_SHORT).show()
                return null
            }
            if (fragment.requireView()
                    .findViewById<AppCompatEditText>(ViewIds.et_weight).text.isNullOrEmpty()
            ) {
                Toast.makeText(fragment.context, "请输入体重", Toast.LENGTH_SHORT).show()
                return null
            }
            if (fragment.requireView()
                    .findViewById<AppCompatEditText>(ViewIds.et_urgency_name).text.isNullOrEmpty()
            ) {
                Toast.makeText(fragment.context, "请输入紧急联系人", Toast.LENGTH_SHORT).show()
                return null
            }
            if (fragment.requireView()
                    .findViewById<AppCompatEditText>(ViewIds.et_urgency_phone).text.isNullOrEmpty()
            ) {
                Toast.makeText(fragment.context, "请输入紧急联系人电话", Toast.LENGTH_SHORT)
                    .show()
                return null
            }
            // The id set by JobSelectListener; the check above has already confirmed the tag is
            // present.
            req.positionCode = fragment.requireView().findViewById<TextView>(ViewIds.tv_job).tag as Int
            req.idCard = fragment.requireView()
                .findViewById<AppCompatEditText>(ViewIds.et_id_num).text.toString()
            req.idCardAddress = fragment.requireView()
                .findViewById<AppCompatEditText>(ViewIds.et_id_address).text.toString()
            req.address = fragment.requireView()
                .findViewById<AppCompatEditText>(ViewIds.et_address).text.toString()
            // Height and weight must parse as whole numbers: "170" works, but "170.5" is rejected
            // with the same prompt as empty input. Surrounding spaces are ignored.
            req.stature =
                fragment.requireView().findViewById<AppCompatEditText>(ViewIds.et_height).text.toString()
                    .trim().toIntOrNull() ?: run {
                    Toast.makeText(fragment.context, "请输入身高", Toast.LENGTH_SHORT).show()
                    return null
                }
            req.weight =
                fragment.requireView().findViewById<AppCompatEditText>(ViewIds.et_weight).text.toString()
                    .trim().toIntOrNull() ?: run {
                    Toast.makeText(fragment.context, "请输入体重", Toast.LENGTH_SHORT).show()
                    return null
                }
            req.urgencyName =
                fragment.requireView().findViewById<AppCompatEditText>(ViewIds.et_urgency_name).text.toString()
            req.urgencyPhone =
                fragment.requireView().findViewById<AppCompatEditText>(ViewIds.et_urgency_phone).text.toString()
            // The criminal, disease and surgery records are never checked, so each may be sent as
            // an empty string.
            req.criminalRecord =
                fragment.requireView().findViewById<AppCompatEditText>(ViewIds.et_criminal_record).text.toString()
            req.congenitalDiseasesRecord =
                fragment.requireView().findViewById<AppCompatEditText>(ViewIds.et_diseases_record).text.toString()
            req.surgeryRecord =
                fragment.requireView().findViewById<AppCompatEditText>(ViewIds.et_surgery_record).text.toString()
            // Known to be non-null from the photo checks above; it holds the URL set in
            // handlePictureResult.
            req.idCardFrontImg =
                fragment.requireView().findViewById<AppCompatImageView>(ViewIds.iv_card_previous).tag as String
            req.idCardReverseImg =
                fragment.requireView().findViewById<AppCompatImageView>(ViewIds.iv_card_back).tag as String
            return req
        }
    }


    /**
     * Adds nothing beyond the base behaviour. The upload callback's view check covers results that
     * arrive after this runs.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }


}
