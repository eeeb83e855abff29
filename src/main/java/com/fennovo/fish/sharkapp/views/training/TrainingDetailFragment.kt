/*
 * Shows one training item. The fragment asks TrainingViewModel for a question by id and then
 * reacts to the training LiveData it observes. Each training emission sets the previous and next
 * links and is split into two local LiveData, studyMaterials and answerList. Their own observers
 * fill the title text, the video hint and the radio group of answers. The previous and next ids
 * and the video URL are kept in view tags, which the click listeners read back to load another
 * item or open a web view.
 */
package com.fennovo.fish.sharkapp.views.training

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController

import app.achieve.viewmodels.TrainingViewModel
import app.ids.ViewIds
import app.ui.fragment.StatusBarFragment
import app.util.clickWithTrigger
import app.util.toast

import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.fennovo.fish.sharkapp.R
import com.fennovo.fish.sharkapp.models.resps.StudyMaterials
import com.fennovo.fish.sharkapp.models.resps.StudyMaterialsAnswerList

class TrainingDetailFragment : StatusBarFragment() {
   /**
    * Created lazily on first access and scoped to this fragment through ViewModelProvider(this),
    * so the same instance serves every observer and click below.
    */
   val trainingViewModel: TrainingViewModel by lazy {
        ViewModelProvider(this)[TrainingViewModel::class.java]
    }
    /**
     * Filled only by the training observer; keeping it separate lets the text and the answer
     * buttons redraw through their own observers.
     */
    private val studyMaterials: MutableLiveData<StudyMaterials> = MutableLiveData()
    private val answerList: MutableLiveData<ArrayList<StudyMaterialsAnswerList>> = MutableLiveData()

    /**
     * Used by the previous and next links; passes the id on with the same second argument as the
     * first load at the end of onViewCreated.
     */
    fun loadQuestion(id: Long) {
        trainingViewModel.question(id, 1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_training_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val topBar = requireView().findViewById<QMUITopBarLayout>(ViewIds.topBar)
        topBar.topBar.addLeftImageButton(R.drawable.btn_back_black, R.id.topBarBack).clickWithTrigger {
            view.findNavController().navigateUp()
        }
        topBar.setTitle("培训内容详情")
        // A null previous id hides the link and clears its tag; otherwise the id is converted to
        // Long and stored as the tag. For example, previousId 41 leaves tag 41L, and a click then
        // calls loadQuestion(41).
        trainingViewModel.training.observe(viewLifecycleOwner) {
            it.previousId?.let { previousId ->
                val id = previousId.toLong()
                requireView().findViewById<TextView>(ViewIds.tv_pre)
                    .apply { isVisible = true }
                requireView().findViewById<TextView>(ViewIds.tv_pre)
                    .apply { tag = id }
            } ?: requireView().findViewById<TextView>(ViewIds.tv_pre).apply {
                isVisible = false
                tag = null
            }
            it.nextId?.let { nextId ->
                val id = nextId.toLong()
                requireView().findViewById<TextView>(ViewIds.tv_next)
                    .apply { isVisible = true }
                requireView().findViewById<TextView>(ViewIds.tv_next)
                    .apply { tag = id }
            } ?: requireView().findViewById<TextView>(ViewIds.tv_next).apply {
                isVisible = false
                tag = null
            }
            // studyMaterials is set before answerList, so the text is updated before the answer
            // buttons are rebuilt.
            this.studyMaterials.value = it.studyMaterials
            this.answerList.value = it.studyMaterialsAnswerList
        }
        studyMaterials.observe(viewLifecycleOwner) {
            studyMaterials.value?.let {
                val studyTitle = it.title
                val summary = it.content
                val videoUrl = it.videoUrl
                val format = getString(R.string.format_title_content)
                // The string resource is a format that takes the title and then the content as its
                // two arguments.
                val resultTitle = String.format(format, studyTitle, summary)
                requireView().findViewById<TextView>(ViewIds.tv_title).apply {
                    text = resultTitle
                }

                requireView().findViewById<TextView>(ViewIds.tv_hint).apply {
                    // The hint shows only when a video URL exists, and the URL is kept in its tag
                    // for the click listener.
                    isVisible = if (videoUrl == null) false else true
                }

                requireView().findViewById<TextView>(ViewIds.tv_hint).apply {
                    tag = videoUrl
                }

            }
        }
        answerList.observe(viewLifecycleOwner) {
            answerList.value?.let {
                // Clearing the group first stops answers from piling up when a new item replaces
                // the old one.
                requireView().findViewById<RadioGroup>(ViewIds.radio_group)
                    .removeAllViews()
                it.forEach {
                    val radioLayout = LayoutInflater.from(context).inflate(
                        R.layout.layout_answer_ragio, requireView().findViewById<RadioGroup>(ViewIds.radio_group), false
                    )
                    radioLayout.findViewById<RadioButton>(R.id.radio).apply {
                        // The button id is replaced by the answer id, so the group's checked id
                        // maps back to an entry in answerList; the tag keeps the correct flag.
                        id = it.id
                        text = it.content
                        tag = it.correctFlag
                        isChecked = false
                    }
                    requireView().findViewById<RadioGroup>(ViewIds.radio_group).addView(radioLayout,
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT))
                }

            }

        }
        requireView().findViewById<TextView>(ViewIds.tv_pre)
            .setOnClickListener {
                // The cast relies on the observer having stored a Long tag before the link was
                // made visible.
                loadQuestion(it.tag as Long)
            }
        requireView().findViewById<TextView>(ViewIds.tv_next)
            .setOnClickListener {
                loadQuestion(it.tag as Long)
            }
        requireView().findViewById<TextView>(ViewIds.tv_hint)
            .setOnClickListener {
                // A null tag means there is no video, so the click does nothing.
                it.tag?.let { tag->
                    findNavController().navigate(R.id.action_trainingDetailFragment_to_webViewFragment,
                        bundleOf("type" to 1,"url" to tag as String))
                }

            }
        requireView().findViewById<Button>(ViewIds.btn_start).setOnClickListener {
            findNavController().navigate(R.id.action_trainingDetailFragment_to_examFragment)
        }
        requireView().findViewById<RadioGroup>(ViewIds.radio_group)
            .setOnCheckedChangeListener { _, id ->
                answerList.value?.forEach {
                    if (it.id == id) {
                        if (!(it.correctFlag)) {
                            toast("很遗憾，该答案不正确")
                        }
                    }
                }


            }

        // With no arguments nothing is loaded. A type of 1 hides the start area. questionId falls
        // back to 0 when it is absent, and that value is still requested.
        arguments?.let {
            it.getInt("type", 0).let {
                if (it == 1) {
                    //收起开始答题按钮
                    requireView().findViewById<ConstraintLayout>(ViewIds.cl_start)
                        .apply { isVisible = false }
                }
            }
            val questionId = it.getLong("questionId", 0)

            trainingViewModel.question(questionId, 1)
        }
    }


    /**
     * Only defers to the base class; no view state is released here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Answers the StatusBarFragment hook with true for this screen.
     */
    override fun isLightStatusBar(): Boolean {
        return true
    }

}
