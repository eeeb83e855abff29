package app.study.exam.check;

import android.widget.Toast;

import androidx.navigation.NavController;

import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.base.BaseResp;
import com.fennovo.fish.sharkapp.models.resps.OverResp;
import com.fennovo.fish.sharkapp.views.study.StudyExamFragment;

import g0.t.c.o;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExamSubmitCallback extends Lambda implements Function1 {

    public final StudyExamFragment fragment;

    public final o scoreHolder;

    @Override
    public Object invoke(Object obj) {
        BaseResp it = (BaseResp) obj;
        StudyExamFragment.getLoadingDialog(fragment).dismiss();
        if (it.isSuccess()) {
            NavController controller = d0.a.a.a.a.a(fragment);
            OverResp data = (OverResp) it.getData();
            Boolean pass = data != null ? Boolean.valueOf(data.isHasPass()) : null;
            controller.navigate(R.id.action_examFragment2_to_overFragment, d0.a.a.a.a.a(new Pair<>("pass", pass), new Pair<>("score", (Integer) scoreHolder.a), new Pair<>("type", 1)));
        } else {
            Toast.makeText(fragment.getContext(), (CharSequence) "提交失败", Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }

    public ExamSubmitCallback(StudyExamFragment fragment, o scoreHolder) {
        super(1);
        this.fragment = fragment;
        this.scoreHolder = scoreHolder;
    }
}
