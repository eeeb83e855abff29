/*
 * Shows one study question with its answer options and navigation between questions. The question
 * id from the arguments goes to TrainingViewModel. Each training response sets up the previous and
 * next links, then splits into materials and answers, each drawn by its own observer. Clicks go
 * through ClickRouter by a numeric type, and previous or next reload through loadQuestion, so the
 * same observers redraw the screen. The observers are registered before the first request is made.
 */
package com.fennovo.fish.sharkapp.views.study

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.util.clickWithTrigger
import app.util.toast
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.fennovo.fish.sharkapp.R
import app.ui.fragment.StatusBarFragment
import com.fennovo.fish.sharkapp.models.resps.StudyMaterials
import com.fennovo.fish.sharkapp.models.resps.StudyMaterialsAnswerList
import app.achieve.viewmodels.TrainingViewModel

class StudyDetailFragment : StatusBarFragment() {

    /**
     * Lazily created and scoped to this fragment, so the first load and every later previous or
     * next load use one instance and one training stream.
     */
    private val trainingViewModel by lazy { ViewModelProvider(this)[TrainingViewModel::class.java] }

    /**
     * Latest material from the training response, kept apart so title and hint redraw through
     * their own observer.
     */
    private val materialsLiveData = MutableLiveData<StudyMaterials>()

    /**
     * Latest answer list, also read by the radio group listener to judge the picked option.
     */
    private val answersLiveData = MutableLiveData<ArrayList<StudyMaterialsAnswerList>>()

    override fun isLightStatusBar() = true

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_training_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<QMUITopBarLayout>(R.id.topBar).run {
            topBar.addLeftImageButton(R.drawable.btn_back_black, R.id.topBarBack).clickWithTrigger {
                view.findNavController().navigateUp()
            }
            setTitle("学习内容详情")
        }

        // A non-null previousId shows tv_pre and stores the id in its tag for ClickRouter. A null
        // one hides it and clears the tag so no stale id is kept. tv_next is handled the same way.
        trainingViewModel.training.observe(viewLifecycleOwner) { resp ->
            resp.previousId?.let { preId ->
                requireView().findViewById<TextView>(R.id.tv_pre).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_pre).tag = preId
            } ?: requireView().findViewById<TextView>(R.id.tv_pre).apply {
                visibility = View.GONE
                tag = null
            }
            resp.nextId?.let { nextId ->
                requireView().findViewById<TextView>(R.id.tv_next).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_next).tag = nextId
            } ?: requireView().findViewById<TextView>(R.id.tv_next).apply {
                visibility = View.GONE
                tag = null
            }
            // Setting these values fires the materials and answers observers below.
            materialsLiveData.value = resp.studyMaterials
            answersLiveData.value = resp.studyMaterialsAnswerList
        }

        materialsLiveData.observe(viewLifecycleOwner) {
            // Reads the stored value, so a null material returns early and leaves the old text in
            // place.
            val material = materialsLiveData.value ?: return@observe
            requireView().findViewById<TextView>(R.id.tv_title).text =
                    getString(R.string.format_title_content).format(material.title, material.content)
            requireView().findViewById<TextView>(R.id.tv_hint).apply {
                // The hint shows only when a video URL exists, and the URL stays in the tag for
                // the type 2 click.
                visibility = if (material.videoUrl == null) View.GONE else View.VISIBLE
                tag = material.videoUrl
            }
        }
        answersLiveData.observe(viewLifecycleOwner) {
            val answers = answersLiveData.value ?: return@observe
            // Clears the old options first, so loading another question replaces its answers
            // instead of appending to them.
            requireView().findViewById<RadioGroup>(R.id.radio_group).removeAllViews()
            answers.forEach { answer ->
                val radioView = LayoutInflater.from(this@StudyDetailFragment.context)
                        .inflate(R.layout.layout_answer_ragio, requireView().findViewById<RadioGroup>(R.id.radio_group), false)
                radioView.findViewById<RadioButton>(R.id.radio).apply {
                    // The radio id is the answer id, so checkedId in the change listener can be
                    // matched against answer.id.
                    id = answer.id
                    text = "${answer.title}.${answer.content}"
                    tag = answer.correctFlag
                    isChecked = false
                }
                requireView().findViewById<RadioGroup>(R.id.radio_group)
                        .addView(radioView, ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                        ))
            }
        }

        // Each type code selects a branch in ClickRouter.onClick: 0 and 1 reload from the tag, 2
        // opens the hint page and 3 starts the exam.
        requireView().findViewById<TextView>(R.id.tv_pre).setOnClickListener(ClickRouter(0, this))
        requireView().findViewById<TextView>(R.id.tv_next).setOnClickListener(ClickRouter(1, this))
        requireView().findViewById<TextView>(R.id.tv_hint).setOnClickListener(ClickRouter(2, this))
        requireView().findViewById<Button>(R.id.btn_start).setOnClickListener(ClickRouter(3, this))

        // Only an answer whose correctFlag is false gives a toast. Picking a correct answer shows
        // nothing.
        requireView().findViewById<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener { group, checkedId ->
            answersLiveData.value?.forEach { answer ->
                if (answer.id == checkedId && !answer.correctFlag) {
                    toast("很遗憾，该答案不正确")
                }
            }
        }

        // A request is made only when arguments exist. A missing key gives 0, so question(0, 1) is
        // requested.
        arguments?.getLong("questionId", 0)?.let { questionId ->
            trainingViewModel.question(questionId, 1)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // 0: previous question, 1: next question, 2: open hint page, 3: start exam
    class ClickRouter(val type: Int, val target: Any) : View.OnClickListener {
        /**
         * Casts target to StudyDetailFragment in each branch. Types 0 and 1 read the Long id left
         * in the view tag by the training observer.
         */
        override fun onClick(v: View?) {
            if (type == 0) {
                (target as StudyDetailFragment).loadQuestion(v!!.tag as Long)
            } else if (type == 1) {
                (target as StudyDetailFragment).loadQuestion(v!!.tag as Long)
            } else if (type == 2) {
                // Navigates only when the hint tag holds a URL, passing type 1 and that URL to the
                // web view.
                if (v!!.tag != null) {
                    (target as StudyDetailFragment).findNavController().navigate(
                            R.id.action_studyDetailFragment_to_webViewFragment, bundleOf(
                            "type" to 1,
                            "url" to v.tag as String
                    )
                    )
                }
            } else if (type == 3) {
                (target as StudyDetailFragment).findNavController().navigate(
                        R.id.action_studyDetailFragment_to_examFragment2
                )
            } else {
                throw NullPointerException()
            }
        }

    }

    /**
     * Called by ClickRouter for previous and next. The result arrives through the training
     * observer, which redraws the whole screen.
     */
    fun loadQuestion(questionId: Long) {
        trainingViewModel.question(questionId, 1)
    }
}
