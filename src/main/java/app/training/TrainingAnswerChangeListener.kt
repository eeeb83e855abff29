/*
 * Mirrors the study listener for training exams. Each stored answer entry of the current question
 * copies the checked state of the radio child at its index. The answered flag ends up as the
 * selected option's correctFlag.
 */
package app.training

import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.get
import com.fennovo.fish.sharkapp.views.training.TrainingExamFragment

/** 答案选择事件 */
class TrainingAnswerChangeListener(private val trainingFragment: TrainingExamFragment) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // The flag starts false and changes only if an option's id equals checkedId.
        trainingFragment.answered = false
        trainingFragment.trainingResp?.studyMaterialsAnswerList?.let {//答案
            for (i in it.indices) {
                // Throws if the request list or current index is null, or if there are fewer radio
                // children than options.
                val answer = trainingFragment.answerRequest.run { examAnswerItemDtoList }!![trainingFragment.currentQuestionIndex.value!!].run { examAnswerInfoDtoList }[i]
                // child view of the group at index i
                answer.checked = (group!![i] as RadioButton).isChecked
                if (it[i].id == checkedId) {
                    trainingFragment.answered = it[i].correctFlag
                }
            }
        }
    }
}
