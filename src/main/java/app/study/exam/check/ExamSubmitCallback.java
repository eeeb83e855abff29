/*
 * Handles the server reply to an exam submission. It first closes the fragment's loading dialog.
 * On success it navigates to the result screen, passing the pass flag, the score captured at
 * construction and a fixed type of 1. On failure it shows a short toast. Extending Kotlin's Lambda
 * with arity 1 lets it be passed wherever a one-argument Kotlin function is expected.
 */
package app.study.exam.check;

import android.widget.Toast;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.base.BaseResp;
import com.fennovo.fish.sharkapp.models.resps.OverResp;
import com.fennovo.fish.sharkapp.views.study.StudyExamFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExamSubmitCallback extends Lambda<Unit> implements Function1<BaseResp<OverResp>, Unit> {

    public final StudyExamFragment fragment;

    public final int score;

    @Override
    public Unit invoke(BaseResp<OverResp> it) {
        // Dismissed before the outcome is checked, so the dialog closes whether the submission
        // succeeded or failed.
        fragment.getLoadingDialog().dismiss();
        if (it.isSuccess()) {
            NavController controller = NavHostFragment.findNavController(fragment);
            OverResp data = (OverResp) it.getData();
            // With no data in the response, pass is null and the bundle carries a null under
            // "pass", so the result screen must cope with a missing value.
            Boolean pass = data != null ? Boolean.valueOf(data.isHasPass()) : null;
            controller.navigate(R.id.action_examFragment2_to_overFragment, BundleKt.bundleOf(new Pair<>("pass", pass), new Pair<>("score", score), new Pair<>("type", 1)));
        } else {
            Toast.makeText(fragment.getContext(), (CharSequence) "提交失败", Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }

    public ExamSubmitCallback(StudyExamFragment fragment, int score) {
        super(1);
        this.fragment = fragment;
        this.score = score;
    }
}
