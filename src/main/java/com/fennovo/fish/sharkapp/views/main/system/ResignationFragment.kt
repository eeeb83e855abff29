/*
 * Runs a resignation request form: submit checks the name, ID, phone and remark fields through
 * validateForm and, while no earlier request is known, sends them through UserViewModel.resign. A
 * callback registered with the view model can deliver an existing ResignResp. Storing it fills the
 * fields, changes what submit does and makes validateForm also demand a handover picture. That
 * picture comes from PictureSelector, launched from the picture chooser with request code 102 and
 * returned through onActivityResult.
 */
package com.fennovo.fish.sharkapp.views.main.system

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.fennovo.fish.sharkapp.R
import app.ui.fragment.StatusBarFragment
import app.data.session.UserInfoStore
import com.fennovo.fish.sharkapp.libs.widgets.PicChooserLayout
import com.fennovo.fish.sharkapp.models.resps.ResignResp
import app.achieve.viewmodels.UserViewModel
import app.util.clickWithTrigger
import com.wildma.pictureselector.PictureBean
import com.wildma.pictureselector.PictureSelector

class ResignationFragment : StatusBarFragment() {


    /**
     * Created on first use with this fragment as owner, so the submit handler and the record
     * callback share one instance for the fragment's lifetime.
     */
    private val userViewModel: UserViewModel by lazy {
        ViewModelProvider(this).get(UserViewModel::class.java)
    }

    /**
     * Stays null until the view model reports an existing record. While null, submit sends a new
     * request; once set, submit no longer calls resign and validateForm also requires a picture.
     */
    private var resignResp: ResignResp? = null

    override fun isLightStatusBar(): Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_resignation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back button pops this screen through BackAction, which clickWithTrigger takes as its
        // click block.
        requireView().findViewById<QMUITopBarLayout>(R.id.topBar)
            .topBar.addLeftImageButton(
            R.drawable.btn_back_black,
            R.id.topBarBack
        ).clickWithTrigger(block = BackAction(view))

        requireView().findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("离职申请")

        requireView().findViewById<Button>(R.id.btn_submit).setOnClickListener { v ->
            val validateForm = validateForm(v)
            if (resignResp == null) {
                if (validateForm != null) {
                    val id = requireView().findViewById<AppCompatEditText>(R.id.et_id).text.toString()
                    val phone = requireView().findViewById<AppCompatEditText>(R.id.et_phone).text.toString()
                    val mark = requireView().findViewById<AppCompatEditText>(R.id.et_mark)
                        .text.toString()
                    // Only ID, phone and remark are sent; the name field is checked but not
                    // passed.
                    userViewModel.resign(
                        id,
                        phone,
                        mark
                    )
                }
            } else if (validateForm != null) {
                // With a record already loaded, a complete form only shows a toast and sends
                // nothing.
                Toast.makeText(
                    context,
                    "更新离职证明材料待完善...",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // A null result leaves the form and resignResp untouched. A record sets resignResp first,
        // so a later submit takes the other branch, then fills the fields, taking the name from
        // locally stored base info rather than from the record.
        userViewModel.resign {
            if (it != null) {
                resignResp = it
                if (resignResp != null) {
                    requireView().findViewById<AppCompatEditText>(R.id.et_name).setText(
                        UserInfoStore.loadBaseInfo(requireContext()).name
                    )
                    requireView().findViewById<AppCompatEditText>(R.id.et_id).setText(it.idCard)
                    requireView().findViewById<AppCompatEditText>(R.id.et_phone).setText(it.mobile)
                    requireView().findViewById<AppCompatEditText>(R.id.et_mark).setText(it.remark)
                }
            }
        }

        // Limits the chooser to one picture, the single handover proof validateForm checks for.
        requireView().findViewById<PicChooserLayout>(R.id.pictureChooser).setMaxPictureCount(1)
        requireView().findViewById<PicChooserLayout>(R.id.pictureChooser)
            .setOnAddButtonClickListener {
                // Request code 102 must match the value onActivityResult tests, or the chosen
                // picture is never added.
                PictureSelector.create(this, 102)
                    .selectPicture(false, 0, 0, 0, 0)
            }
    }


    // Returns true when the form is complete, otherwise shows a hint and returns null.
    private fun validateForm(v: View): Boolean? {
        // Checks run in the order name, ID, phone, remark and return at the first empty field, so
        // one hint shows per tap; with name and phone both empty, only the name hint appears.
        if (requireView().findViewById<AppCompatEditText>(R.id.et_name).text.isNullOrEmpty()) {
            Toast.makeText(v.context, "请输入姓名", Toast.LENGTH_SHORT).show()
            return null
        }
        if (requireView().findViewById<AppCompatEditText>(R.id.et_id).text.isNullOrEmpty()) {
            Toast.makeText(v.context, "请输入身份证号", Toast.LENGTH_SHORT).show()
            return null
        }
        if (requireView().findViewById<AppCompatEditText>(R.id.et_phone).text.isNullOrEmpty()) {
            Toast.makeText(v.context, "请输入手机号", Toast.LENGTH_SHORT).show()
            return null
        }
        if (requireView().findViewById<AppCompatEditText>(R.id.et_mark).text.isNullOrEmpty()) {
            Toast.makeText(v.context, "请输入离职原因", Toast.LENGTH_SHORT).show()
            return null
        }
        // The picture is required only once an existing record is loaded; for a first request an
        // empty chooser passes.
        if (resignResp != null && requireView().findViewById<PicChooserLayout>(R.id.pictureChooser).pictures.isNullOrEmpty()) {
            Toast.makeText(v.context, "请上传交接证明", Toast.LENGTH_SHORT).show()
            return null
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 102 is the request code of the picture selector
        if (requestCode == 102) {
            if (data != null) {
                // The extra stored under picture_result is cast to PictureBean and handed to the
                // chooser through addPicture.
                val pictureBean =
                    data.getParcelableExtra<Parcelable>("picture_result") as PictureBean
                requireView().findViewById<PicChooserLayout>(R.id.pictureChooser)
                    .addPicture(pictureBean)
            }
        }
    }

    /**
     * Fits a back-stack pop to the (View) -> Unit shape clickWithTrigger takes; it navigates with
     * the view captured at construction, not the clicked one.
     */
    class BackAction(private val view: View) : Function1<View, Unit> {
        override fun invoke(clicked: View) {
            view.findNavController().popBackStack()
        }
    }

}
