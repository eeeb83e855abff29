/*
 * Runs a single-choice exam one question at a time, then submits the answers with a signature. The
 * view model first delivers the question list, which sets the index to 0. Each index change
 * requests that question's details, and the training observer rebuilds the radio options and
 * appends one answer item for each question seen for the first time. Next copies the checked state
 * into the item at the current index, and Previous removes the current item, so the request list
 * stays in question order with a length of index plus one.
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
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.util.clickWithTrigger
import app.util.toBase64
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.fennovo.fish.sharkapp.R
import app.ui.fragment.StatusBarFragment
import app.data.session.UserInfoStore
import com.fennovo.fish.sharkapp.models.PictureModel
import com.fennovo.fish.sharkapp.models.reqs.AnswerInfo
import com.fennovo.fish.sharkapp.models.reqs.AnswerItem
import com.fennovo.fish.sharkapp.models.reqs.AnswerReq
import com.fennovo.fish.sharkapp.models.resps.QuestionResp
import com.fennovo.fish.sharkapp.models.resps.TrainingResp
import app.achieve.viewmodels.TrainingViewModel
import app.dialogs.SignatureDialog
import app.study.exam.check.ExamSubmitCallback
import app.study.exam.check.StudyAnswerChangeListener

class StudyExamFragment : StatusBarFragment() {
  private val trainingViewModel by lazy { ViewModelProvider(this)[TrainingViewModel::class.java] }
  val loadingDialog by lazy {
    QMUITipDialog.Builder(context)
      .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
      .setTipWord("请稍候")
      .create()
  }

  /**
   * Null until the view model delivers the list; while it is null, the index observer changes
   * nothing.
   */
  private var questions: List<QuestionResp>? = null
  var training: TrainingResp? = null
  var checked: Boolean = false
  lateinit var answerRequest: AnswerReq

  /**
   * Keyed by study-material id and holding the same item objects as answerRequest's list, so a
   * question reached again with Previous is not appended twice.
   */
  private var answerItems: HashMap<Int, AnswerItem> = HashMap()

  val currentQuestionIndex = MutableLiveData<Int>()


  /**
   * Position 0 acts as Previous and 1 as Next; any other value does nothing.
   */
  class NavigationClickListener(
    private val position: Int,
    private val fragment: StudyExamFragment
  ) :
    View.OnClickListener {
    override fun onClick(view: View?) {
      when (position) {
        0 -> {
          // Going back discards the answer recorded for the question being left
          fragment.answerItems[fragment.training?.studyMaterials?.id]?.let {
            fragment.answerRequest.examAnswerItemDtoList?.remove(it)
          }
          // Dropping the map entry as well lets the item be rebuilt and appended again when Next
          // returns to this question.
          fragment.answerItems.remove(fragment.training?.studyMaterials?.id)
          fragment.currentQuestionIndex.value = fragment.currentQuestionIndex.value!! - 1
        }
        1 -> {
          val radioGroup = fragment.requireView().findViewById<RadioGroup>(R.id.radio_group)
          // A value of -1 means no option is selected, so Next stays blocked until the user
          // answers.
          if (radioGroup.checkedRadioButtonId == -1) {
            Toast.makeText(view?.context, "请先答题", Toast.LENGTH_SHORT).show()
            return
          }
          // This must run before the index moves, because applyCheckedState writes to the item at
          // the current index.
          fragment.applyCheckedState()
          fragment.currentQuestionIndex.value = fragment.currentQuestionIndex.value!! + 1
        }
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_exam, container, false)
  }


  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val topBar = requireView().findViewById<QMUITopBarLayout>(R.id.topBar)
    topBar.topBar.addLeftImageButton(R.drawable.btn_back_black, R.id.topBarBack).clickWithTrigger {
      view.findNavController().popBackStack()
    }
    topBar.setTitle("考试")
    answerRequest = AnswerReq.fromInfo(UserInfoStore.loadBaseInfo(view.context), 1)
    val btnSubmit = requireView().findViewById<Button>(R.id.btn_complete)
    btnSubmit.setOnClickListener {
      val sign = SignatureDialog().apply {
        onConfirm = { _, _ ->
          if (PictureModel.lastBitmap == null) {
            Toast.makeText(it.context, "请重新签名", Toast.LENGTH_SHORT).show()
          } else {
            submitAnswers(this@StudyExamFragment)
          }
        }
      }
      sign.show(childFragmentManager, "sign")
    }
    val btnPre = requireView().findViewById<Button>(R.id.btn_pre)
    btnPre.setOnClickListener(NavigationClickListener(0, this))
    val btnNext = requireView().findViewById<Button>(R.id.btn_next)
    btnNext.setOnClickListener(NavigationClickListener(1, this))
    trainingViewModel.questions.observe(viewLifecycleOwner, Observer {
      questions = it
      // Setting index 0 fires the index observer, which loads the first question; an empty list
      // leaves the index unset and submit disabled.
      if (it.isNotEmpty()) currentQuestionIndex.value = 0
      btnSubmit.isEnabled = it.isNotEmpty()
    })
    trainingViewModel.questions(view.context, 1)
    currentQuestionIndex.observe(viewLifecycleOwner, Observer { index ->
      btnPre.isEnabled = index != 0
      questions?.let { list ->
        if (index != list.size - 1) {
          btnSubmit.visibility  = View.GONE
        } else {
          btnSubmit.visibility = View.VISIBLE
        }
        btnNext.isEnabled = index != list.size - 1
        trainingViewModel.question(list[index].studyMaterialsId, 0)
      }
    })
    trainingViewModel.training.observe(viewLifecycleOwner, Observer { resp ->
      training = resp
      val tvTitle = requireView().findViewById<TextView>(R.id.tv_id)
      tvTitle.text = resp.studyMaterials?.title
      val tvSubTitle = requireView().findViewById<TextView>(R.id.tv_content)
      tvSubTitle.text =
        String.format(this.getString(R.string.format_exam_title), resp.studyMaterials?.content)
      resp.studyMaterialsAnswerList?.let { list ->
        val radioGroup = requireView().findViewById<RadioGroup>(R.id.radio_group)
        // The listener is detached before clearing so that the old options' check changes do not
        // reach it during the rebuild.
        radioGroup.setOnCheckedChangeListener(null)
        radioGroup.clearCheck()
        radioGroup.removeAllViews()
        list.forEach {
          val radioView = LayoutInflater.from(context)
            .inflate(
              R.layout.layout_answer_ragio,
              requireView().findViewById(R.id.radio_group),
              false
            )
          val radio = radioView.findViewById<RadioButton>(R.id.radio)
          // The answer id becomes the view id, so the group's checked id is the chosen answer's
          // id; the tag keeps that answer's correct flag.
          radio.id = it.id
          radio.text = "${it.title}.${it.content}"
          radio.tag = it.correctFlag
          radio.isChecked = false
          requireView().findViewById<RadioGroup>(R.id.radio_group)
            .addView(radioView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.WRAP_CONTENT))
        }
      }
      requireView().findViewById<RadioGroup>(R.id.radio_group)
        .setOnCheckedChangeListener(StudyAnswerChangeListener(this))

      // Only the first visit to a question appends an item; a question returned to with Previous
      // keeps its existing item and its position in the list.
      if (!answerItems.containsKey(resp.studyMaterials?.id ?: 0)) {
        val item = AnswerItem.fromMaterials(resp.studyMaterials)
        item.examAnswerInfoDtoList.clear()
        resp.studyMaterialsAnswerList?.forEach { a ->
          item.examAnswerInfoDtoList.add(AnswerInfo.fromAnswerList(a))
        }
        answerRequest.examAnswerItemDtoList?.add(item)
        answerItems[resp.studyMaterials?.id!!] = item
      }
    })
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun isLightStatusBar() = true

  fun applyCheckedState() {
    // This relies on the list holding one item per question up to the current one, in order; at
    // index 2, for example, it holds the items for questions 0, 1 and 2.
    answerRequest.examAnswerItemDtoList!![currentQuestionIndex.value!!].correctFlag = checked
  }

  private fun submitAnswers(fragment: StudyExamFragment) {
    fragment.loadingDialog.show()
    // The last question's state is recorded here because Next is disabled on it.
    fragment.applyCheckedState()
    var score = 0
    // The score counts the items flagged correct; flags true, false, true give a score of 2.
    fragment.answerRequest.examAnswerItemDtoList?.forEach { score += if (it.correctFlag) 1 else 0 }
    fragment.answerRequest.score = score
    fragment.answerRequest.signImg = PictureModel.lastBitmap?.run {
      toBase64()
    }
    // Cleared so that the next submission needs a new signature.
    PictureModel.lastBitmap = null
    fragment.trainingViewModel.answer(fragment.answerRequest, ExamSubmitCallback(fragment, score))
  }

}
