/*
 * Hosts a four-tab pager of RepayPaymentFragment pages in one of two modes read from the
 * arguments. Type 0 repays a client's debt from a ClientResp, and any other type pays an order
 * described by an OmsOrderPayReq. The parsed values are kept in public fields, and store payment
 * info is requested through a ClientViewModel scoped to this fragment before the pager is
 * attached.
 */
package com.fennovo.fish.sharkapp.views.main.client

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.client.ui.RepayPaymentFragment
import app.ui.fragment.StatusBarFragment
import app.util.clickWithTrigger
import com.fennovo.fish.sharkapp.R
import com.fennovo.fish.sharkapp.models.reqs.OmsOrderPayReq
import com.fennovo.fish.sharkapp.models.resps.ClientResp
import app.achieve.viewmodels.ClientViewModel
import kotlinx.android.synthetic.main.fragment_repay.*

class RepayFragment : StatusBarFragment() {
    override fun isLightStatusBar(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_repay, container, false)
    }

    // Lazy so the adapter captures type only on first use in onViewCreated, after the arguments
    // have set it; earlier access would fix the tabs to type 0.
    private val adapter by lazy {
        ViewPagerAdapter(type, childFragmentManager)
    }

    val clientViewModel by lazy {
        ViewModelProvider(this).get(ClientViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        topBar.topBar.addLeftImageButton(R.drawable.btn_back_black, R.id.topBarBack).clickWithTrigger {
            Navigation.findNavController(view).navigateUp()
        }

        val data = arguments

        data?.apply {
            type = getInt("type", 0)
            if(type == 0) {
                topBar.setTitle("还账")
                // Each mode requires a matching "data" entry; a missing or differently typed value
                // makes the cast throw.
                client = getSerializable("data") as ClientResp
            } else {
                topBar.setTitle("支付订单")
                payReq = getSerializable("data") as OmsOrderPayReq
            }
        }

        clientViewModel.loadStorePayInfo(view.context)

        viewPager.adapter = adapter
        tab_layout.setupWithViewPager(viewPager)
    }

    var type = 0

    var client: ClientResp? = null

    var payReq: OmsOrderPayReq? = null

    // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed state.
    inner class ViewPagerAdapter(private val tabType: Int, fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return 4
        }

        override fun getItem(position: Int)
                = RepayPaymentFragment.newInstance(tabType, position)

        override fun getPageTitle(position: Int): CharSequence? {
            // payTypes must hold at least four titles to match getCount.
            return RepayPaymentFragment.payTypes[position]
        }
    }

    fun navigateHome() {
        // Passing false keeps homeFragment itself on the stack and removes every destination above
        // it.
        NavHostFragment.findNavController(this).popBackStack(R.id.homeFragment, false)
    }
}
