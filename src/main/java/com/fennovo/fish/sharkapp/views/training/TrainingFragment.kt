/*
 * Shows the training list by passing 0 to queryList and feeding the records LiveData into
 * TrainingRecordAdapter. A row tap opens the detail with the record's id under questionId, and the
 * start button goes to the exam. The list is fetched again every time the view is made.
 */
package com.fennovo.fish.sharkapp.views.training

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.achieve.viewmodels.TrainingViewModel
import app.adapter.DividerItemDecoration
import app.training.TrainingRecordAdapter
import app.ui.fragment.StatusBarFragment
import app.util.clickWithTrigger
import com.fennovo.fish.sharkapp.R
import com.fennovo.fish.sharkapp.models.resps.TrainingRecord
import com.qmuiteam.qmui.widget.QMUITopBarLayout

/** The job-training materials (type 0), the twin of StudyFragment: tap one to read it, or start the exam. */
class TrainingFragment : StatusBarFragment() {

    /**
     * Scoped to the fragment, so records outlive a view destroyed on the back stack.
     */
    private val trainingViewModel by lazy { ViewModelProvider(this)[TrainingViewModel::class.java] }

    /**
     * The adapter also lives as long as the fragment. A recreated view attaches this same
     * instance, which still holds its earlier rows until the new query answers.
     */
    val trainingListAdapter by lazy { TrainingRecordAdapter() }

    override fun isLightStatusBar() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_training, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val topBar = view.findViewById<QMUITopBarLayout>(R.id.topBar)
        // topBar here is the layout: its inner topBar takes the button, while the layout takes the
        // title.
        topBar.topBar.addLeftImageButton(R.drawable.btn_back_black, R.id.topBarBack).clickWithTrigger {
            view.findNavController().navigateUp()
        }
        topBar.setTitle("培训内容")
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        recyclerView.addItemDecoration(DividerItemDecoration(view.context, RecyclerView.VERTICAL))
        recyclerView.adapter = trainingListAdapter
        // Only the record is used; the view and position arguments are ignored.
        trainingListAdapter.clickListener = { _: View, _: Int, record: TrainingRecord ->
            findNavController().navigate(
                R.id.action_trainingFragment_to_trainingDetailFragment,
                bundleOf("questionId" to record.id)
            )
        }
        view.findViewById<Button>(R.id.btn_start).setOnClickListener {
            findNavController().navigate(R.id.action_trainingFragment_to_examFragment)
        }
        trainingViewModel.records.observe(viewLifecycleOwner, Observer {
            trainingListAdapter.setItems(it)
        })
        // Runs on every onViewCreated, so coming back from the detail or the exam reloads the
        // list.
        trainingViewModel.queryList(view.context, 0)
    }
}
