/*
 * Records the option picked for the current exam question. For each answer option, the stored
 * answer entry at the same index gets the checked state of the radio button at that index. The
 * fragment's checked flag takes the picked option's correctFlag.
 */
package app.study.exam.check

import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.get
import com.fennovo.fish.sharkapp.views.study.StudyExamFragment

/** 答案选择事件 */
class StudyAnswerChangeListener(private val studyFragment: StudyExamFragment) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // The flag is reset first, so it stays false when no option id matches checkedId.
        studyFragment.checked = false
        studyFragment.training?.studyMaterialsAnswerList?.let {//答案
            for (i in it.indices) {
                // Options, stored answer entries and radio children must share index order; a null
                // list or index throws.
                val answer = studyFragment.answerRequest.run { examAnswerItemDtoList }!![studyFragment.currentQuestionIndex.value!!].run { examAnswerInfoDtoList }[i]
                // child view of the group at index i
                answer.checked = (group!![i] as RadioButton).isChecked
                if (it[i].id == checkedId) {
                    studyFragment.checked = it[i].correctFlag
                }
            }
        }
    }
}
