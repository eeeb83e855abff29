/*
 * Shows the user's settings screen: profile fields and avatar are filled once from the base info
 * UserInfoStore keeps locally, and each row gets its own listener object, most of them a
 * SystemMenuNavigator with a distinct index. Picking a new avatar starts at
 * PictureSelectClickListener and returns to onActivityResult under request code 102, where the
 * image is redrawn and its path uploaded. The companion's extension functions let code outside the
 * class reach the private userViewModel and save the bank details currently on screen.
 */
package com.fennovo.fish.sharkapp.views.main.system

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.fennovo.fish.sharkapp.R
import app.ui.fragment.StatusBarFragment
import app.data.session.UserInfoStore
import com.fennovo.fish.sharkapp.models.resps.BaseInfoResp
import app.achieve.viewmodels.StockViewModel
import app.achieve.viewmodels.UserViewModel
import app.system.settings.BankNameClickListener
import app.system.settings.CardNumberClickListener
import app.system.settings.ImagePreviewListener
import app.system.settings.LogoutClickListener
import app.system.settings.PictureSelectClickListener
import app.util.clickWithTrigger
import com.wildma.pictureselector.PictureBean
import unnamed.SystemMenuNavigator

class SystemFragment : StatusBarFragment() {

    /**
     * Private and created lazily with this fragment as owner; outside code reaches it only through
     * getUserViewModelFrom.
     */
    private val userViewModel: UserViewModel by lazy {
        ViewModelProvider(this).get(UserViewModel::class.java)
    }


    val stockViewModel: StockViewModel by lazy {
        ViewModelProvider(this).get(StockViewModel::class.java)
    }

    override fun isLightStatusBar(): Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_system, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        requireView().findViewById<QMUITopBarLayout>(R.id.topBar)
            .topBar.addLeftImageButton(
            R.drawable.btn_back_black,
            R.id.topBarBack
        ).clickWithTrigger(block = BackAction(view))

        requireView().findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("系统设置")

        // Read once when the view is created, so the fields show this stored copy and are not
        // refreshed by this method if it changes while the screen is open.
        val baseInfoResp: BaseInfoResp = UserInfoStore.loadBaseInfo(view.context)
        requireView().findViewById<TextView>(R.id.tv_name).text = baseInfoResp.name
        requireView().findViewById<TextView>(R.id.tv_job).text = baseInfoResp.positionName
        requireView().findViewById<TextView>(R.id.tv_time).text = baseInfoResp.joinTime
        requireView().findViewById<TextView>(R.id.tv_phone).text = baseInfoResp.phone
        requireView().findViewById<TextView>(R.id.tv_card).text = baseInfoResp.creditCard
        requireView().findViewById<TextView>(R.id.tv_card_bank).text = baseInfoResp.bankName

        // Cross-fade, center crop, then circle crop; the default avatar is shown while loading and
        // when the load fails.
        Glide.with(view).load(baseInfoResp.avatar)
            .transition(DrawableTransitionOptions.withCrossFade())
            .centerCrop()
            .apply(RequestOptions().transform(CircleCrop()))
            .error(R.drawable.img_avatar)
            .placeholder(R.drawable.img_avatar)
            .into(requireView().findViewById<AppCompatImageView>(R.id.iv_avatar))


        // The avatar itself opens the picture chooser, whose result comes back to this fragment's
        // onActivityResult.
        requireView().findViewById<AppCompatImageView>(R.id.iv_avatar)
            .setOnClickListener(PictureSelectClickListener(this))

        // Across this method each index from 0 to 5 is given to exactly one row, with 0 on the
        // about row at the end.
        requireView().findViewById<ConstraintLayout>(R.id.cl_printer)
            .setOnClickListener(SystemMenuNavigator(1, this))

        requireView().findViewById<ConstraintLayout>(R.id.cl_phone)
            .setOnClickListener(SystemMenuNavigator(2, this))

        requireView().findViewById<ConstraintLayout>(R.id.cl_password)
            .setOnClickListener(SystemMenuNavigator(3, this))

        // The shop code row uses its own preview listener instead of a navigator index.
        requireView().findViewById<ConstraintLayout>(R.id.cl_shop_code)
            .setOnClickListener(ImagePreviewListener(this))

        requireView().findViewById<ConstraintLayout>(R.id.cl_resignation)
            .setOnClickListener(SystemMenuNavigator(4, this))

        requireView().findViewById<ConstraintLayout>(R.id.cl_rules)
            .setOnClickListener(SystemMenuNavigator(5, this))

        requireView().findViewById<Button>(R.id.btn_logout).setOnClickListener(
            LogoutClickListener(this)
        )


        requireView().findViewById<ConstraintLayout>(R.id.cl_card).setOnClickListener(
            CardNumberClickListener(this)
        )

        requireView().findViewById<ConstraintLayout>(R.id.cl_bank_name).setOnClickListener(
            BankNameClickListener(this)
        )

        requireView().findViewById<ConstraintLayout>(R.id.cl_about)
            .setOnClickListener(SystemMenuNavigator(0, this))
    }


    /**
     * Same back action as the resignation screen: pops the navigation stack with the view captured
     * when the listener was built.
     */
    class BackAction(private val view: View) : Function1<View, Unit> {
        override fun invoke(clicked: View) {
            view.findNavController().popBackStack()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 102 is the request code of the picture selector
        if (requestCode == 102) {
            // Results with request code 102 but no data are ignored.
            if (data != null) {
                val pictureBean =
                    data.getParcelableExtra<Parcelable>("picture_result") as PictureBean
                // The avatar is redrawn from the picked file's local path first, with the same
                // Glide options as the initial load, and only then is that path passed to
                // uploadAvatar.
                Glide.with(requireView().findViewById<AppCompatImageView>(R.id.iv_avatar))
                    .load(pictureBean.path)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .centerCrop()
                    .apply(RequestOptions().transform(CircleCrop()))
                    .error(R.drawable.img_avatar)
                    .placeholder(R.drawable.img_avatar)
                    .into(requireView().findViewById<AppCompatImageView>(R.id.iv_avatar))
                userViewModel.uploadAvatar(requireContext(), pictureBean.path)
            }
        }
    }

    companion object {

        @JvmStatic
        fun SystemFragment.getUserViewModelFrom(): UserViewModel {
            return this.userViewModel
        }

        // Sends the shown bank details to the server and keeps a local copy.
        @JvmStatic
        fun SystemFragment.saveBankInfo() {

            // Both values come from the text views, not stored info, so a caller must set the new
            // text first; after the card view shows a new number, that number and the unchanged
            // bank name are both sent.
            val creditNumber = requireView().findViewById<TextView>(R.id.tv_card).text.toString()
            val bankName = requireView().findViewById<TextView>(R.id.tv_card_bank).text.toString()
            // The bank name goes first and the card number second, the reverse of the reads above.
            getUserViewModelFrom().changeBankInfo(bankName, creditNumber)
            // The local copy is written unconditionally after the call returns, under bankName and
            // creditCard in the info preferences file; apply saves it asynchronously.
            requireContext().getSharedPreferences("info", Context.MODE_PRIVATE)
                .edit().putString("bankName", bankName).putString("creditCard", creditNumber)
                .apply()
        }
    }
}
