/*
 * Entry screen that holds no state: it inflates its layout, and the start button is the only
 * control wired up.
 */
package com.fennovo.fish.sharkapp.views.training

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.navigation.fragment.findNavController
import app.ui.fragment.StatusBarFragment
import com.fennovo.fish.sharkapp.R

/** Start of job training (nav_training): a few words and the button into the training list. */
class TrainingReadyFragment : StatusBarFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_training_ready, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.btn_start).setOnClickListener {
            // Navigates by action id, so the destination and any back stack options come from the
            // nav_training graph.
            findNavController().navigate(R.id.action_trainingReadyFragment_to_trainingFragment)
        }
    }

    override fun isLightStatusBar() = true
}
