/*
 * Picks one of two title-and-body string pairs by the type argument and shows them. Nothing is
 * loaded, so the screen shows exactly what the resources hold.
 */
package com.fennovo.fish.sharkapp.views.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import app.ui.fragment.StatusBarFragment
import app.util.clickWithTrigger
import com.fennovo.fish.sharkapp.R
import kotlinx.android.synthetic.main.fragment_protocol.*

/** The user agreement (argument type 0) or the privacy policy (type 1) as plain text. */
class ProtocolFragment : StatusBarFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_protocol, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topBar.topBar.addLeftImageButton(R.drawable.btn_back_black, R.id.topBarBack).clickWithTrigger {
            view.findNavController().navigateUp()
        }
        // Only type 1 selects the privacy pair. Missing arguments make the ?. call yield null, and
        // a missing key reads as 0; both fall back to the agreement, as does any other number.
        val privacy = arguments?.getInt("type") == 1
        topBar.setTitle(if (privacy) R.string.privacy_title else R.string.protocol_title)
        tv_content.setText(if (privacy) R.string.privacy_content else R.string.protocol_content)
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }
}
