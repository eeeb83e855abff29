/*
 * Runs a training exam one question at a time, then collects a signature and submits a scored
 * answer request. Loading the question list resets currentQuestionIndex to 0. Each index change
 * updates the navigation buttons and requests that question's details. The details observer
 * rebuilds the radio options and appends one AnswerItem per new material id to answerRequest. Next
 * and Previous keep that list in step with the index: Next records the current answer's
 * correctness, and Previous drops the current question's item. Complete opens a signature dialog,
 * and confirming it with a signature counts the correct items and sends the request.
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
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.util.clickWithTrigger
import app.util.toBase64
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.fennovo.fish.sharkapp.R
import app.ids.ViewIds
import app.ui.fragment.StatusBarFragment
import app.data.session.UserInfoStore
import com.fennovo.fish.sharkapp.models.PictureModel
import com.fennovo.fish.sharkapp.models.reqs.AnswerInfo
import com.fennovo.fish.sharkapp.models.reqs.AnswerItem
import com.fennovo.fish.sharkapp.models.reqs.AnswerReq
import com.fennovo.fish.sharkapp.models.resps.QuestionResp
import com.fennovo.fish.sharkapp.models.resps.TrainingResp
import app.dialogs.SignatureDialog
import app.training.TrainingAnswerChangeListener
import app.training.TrainingExamSubmitCallback
import app.achieve.viewmodels.TrainingViewModel

/**
 * A simple [Fragment] subclass.
 */
class TrainingExamFragment : StatusBarFragment() {

    /**
     * Set by the questions observer; the index observer does nothing while this is null.
     */
    private var questions: List<QuestionResp>? = null
    private val trainingViewModel: TrainingViewModel by lazy {
        ViewModelProvider(this).get(TrainingViewModel::class.java)
    }
    val loadingDialog:QMUITipDialog by lazy {
        QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("请稍候")
            .create()
    }
    /**
     * Details of the question on screen; Previous reads its material id to find the item to drop.
     */
    var trainingResp: TrainingResp? = null
    // Whether the selected answer of the current question is correct; updated by the radio group listener
    var answered: Boolean = false
    /**
     * Keyed by material id, so showing a question again never appends a second AnswerItem for it.
     */
    private val answerItems = HashMap<Int?, AnswerItem>()
    /**
     * Relies on examAnswerItemDtoList holding items in question order, so the current index is
     * also the position of the current item.
     */
    private fun saveCurrentAnswer(){
        answerRequest.examAnswerItemDtoList!![currentQuestionIndex.value!!].correctFlag = answered
    }
    /**
     * Created in onViewCreated before any observer is registered, so the observers and buttons
     * always find it initialised.
     */
    lateinit var answerRequest: AnswerReq
    /**
     * Drives the screen: every assignment triggers the observer that enables buttons and loads
     * that question.
     */
    val currentQuestionIndex = MutableLiveData<Int>()
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_exam, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<QMUITopBarLayout>(ViewIds.topBar).topBar
            .addLeftImageButton(R.drawable.btn_back_black, R.id.topBarBack)
            .clickWithTrigger {
                Navigation.findNavController(view).navigateUp()
            }
        requireView().findViewById<QMUITopBarLayout>(ViewIds.topBar).setTitle("考试")
        answerRequest = AnswerReq.fromInfo(UserInfoStore.loadBaseInfo(view.context), 0)
        requireView().findViewById<Button>(ViewIds.btn_complete).setOnClickListener {
            val signDialog = SignatureDialog()
            signDialog.setOnConfirm { _, _ ->
                if (PictureModel.lastBitmap == null){
                    Toast.makeText(it.context, "请重新签名", Toast.LENGTH_SHORT).show()
                }else{
                    submitAnswers()
                }
            }
            signDialog.show(childFragmentManager,"sign")
        }
        // Going back discards the answer recorded for the current question
        requireView().findViewById<Button>(ViewIds.btn_pre).setOnClickListener {
            val id = trainingResp?.studyMaterials?.id
            val answerItem = answerItems[id]
            if (answerItem != null) {
                answerRequest.examAnswerItemDtoList?.remove(answerItem)
            }
            answerItems.remove(id)
            // Previous is disabled at index 0 by the index observer, so this never goes below 0.
            // Example: on index 2 the item list holds three items and losing the last leaves two;
            // back at index 1, the question is already in answerItems, so nothing is appended and
            // index 1 still matches its item.
            currentQuestionIndex.value = currentQuestionIndex.value!! - 1
        }
        requireView().findViewById<Button>(ViewIds.btn_next).setOnClickListener {
            val radioGroup = requireView().findViewById<RadioGroup>(ViewIds.radio_group)
            // -1 means no option is checked; moving on without a choice would record a stale value
            // of answered.
            if (radioGroup.checkedRadioButtonId == -1){
                Toast.makeText(it.context, "请先答题", Toast.LENGTH_SHORT).show()
            }else {
                saveCurrentAnswer()
                currentQuestionIndex.value = currentQuestionIndex.value!! + 1
            }
        }
        trainingViewModel.questions.observe(viewLifecycleOwner, Observer {
            questions = it
            currentQuestionIndex.value = 0
            // With an empty list Complete stays disabled, and index 0 is not less than size 0, so
            // no question is requested.
            requireView().findViewById<Button>(ViewIds.btn_complete).isEnabled = it.isNotEmpty()
        })
        trainingViewModel.questions(view.context,0)
        currentQuestionIndex.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<Button>(ViewIds.btn_pre).isEnabled = it != 0
            questions?.let {list ->
                if (it == list.size - 1){
                    requireView().findViewById<Button>(ViewIds.btn_complete).visibility = View.VISIBLE
                }else{
                    requireView().findViewById<Button>(ViewIds.btn_complete).visibility = View.GONE
                }
                requireView().findViewById<Button>(ViewIds.btn_next).isEnabled = it != list.size - 1
                if (it < list.size) {
                    trainingViewModel.question(list[it].studyMaterialsId,0)
                }
            }
        })
        trainingViewModel.training.observe(viewLifecycleOwner, Observer {
            trainingResp = it
            requireView().findViewById<TextView>(ViewIds.tv_id).text = it.studyMaterials?.title
            requireView().findViewById<TextView>(ViewIds.tv_content).text = java.lang.String.format(getString(R.string.format_exam_title),it.studyMaterials?.content)
            it.studyMaterialsAnswerList?.let {list->
                requireView().findViewById<RadioGroup>(ViewIds.radio_group).setOnCheckedChangeListener(null)
                requireView().findViewById<RadioGroup>(ViewIds.radio_group).clearCheck()
                requireView().findViewById<RadioGroup>(ViewIds.radio_group).removeAllViews()
                list.forEach { answer ->
                    val inflate = LayoutInflater.from(context).inflate(R.layout.layout_answer_ragio,
                    requireView().findViewById(ViewIds.radio_group), false)
                    val radioBt = inflate.findViewById<RadioButton>(R.id.radio)
                    // The button id is the answer id, so the group's checked id identifies the
                    // chosen answer, and the tag carries that answer's correct flag.
                    radioBt.id = answer.id
                    radioBt.text = "${answer.title}.${answer.content}"
                    radioBt.tag = answer.correctFlag
                    radioBt.isChecked = false
                    requireView().findViewById<RadioGroup>(ViewIds.radio_group)
                        .addView(inflate, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                }
            }
            // Reattached only after the new options exist, so only the user's choices reach it.
            requireView().findViewById<RadioGroup>(ViewIds.radio_group).setOnCheckedChangeListener(TrainingAnswerChangeListener(this))
            // Only the first display of a material builds its item, filled with one AnswerInfo per
            // answer option.
            if (!answerItems.containsKey(it.studyMaterials?.id ?: 0)){
                val answerItem = AnswerItem.fromMaterials(it.studyMaterials)
                answerItem.examAnswerInfoDtoList.clear()
                it.studyMaterialsAnswerList?.forEach { info ->
                    answerItem.examAnswerInfoDtoList.add(AnswerInfo.fromAnswerList(info))
                }
                answerRequest.examAnswerItemDtoList?.add(answerItem)
                answerItems[it.studyMaterials?.id!!] = answerItem
            }
        })
    }

    override fun isLightStatusBar(): Boolean = true
    private fun submitAnswers(){
        loadingDialog.show()
        // Next is disabled on the last question, so the last answer is recorded here instead.
        saveCurrentAnswer()
        // Counts items whose correctFlag is true; for flags true, false, true the score is 2.
        var score = 0
        answerRequest.examAnswerItemDtoList?.forEach {
            if (it.correctFlag) score ++
        }
        answerRequest.score = score
        answerRequest.signImg = PictureModel.lastBitmap?.toBase64()
        // Cleared after encoding, so the next confirm needs a fresh signature to pass the null
        // check in the dialog handler.
        PictureModel.lastBitmap = null
        // The callback gets this fragment and the computed score.
        trainingViewModel.answer(answerRequest,TrainingExamSubmitCallback(this,score))

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
