package app.training;

import android.widget.Toast;

import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.base.BaseResp;
import com.fennovo.fish.sharkapp.models.resps.OverResp;
import com.fennovo.fish.sharkapp.views.training.TrainingExamFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

// Handles the exam submission result: opens the result page on success, otherwise shows a toast.
public final class TrainingExamSubmitCallback extends Lambda implements Function1 {
   public final TrainingExamFragment fragment;
   public final Ref.ObjectRef scoreRef;

   public TrainingExamSubmitCallback(TrainingExamFragment fragment, Ref.ObjectRef scoreRef) {
      super(1);
      this.fragment = fragment;
      this.scoreRef = scoreRef;
   }

   @Override
   public final Object invoke(Object value) {
      this.invoke((BaseResp)value);
      return Unit.INSTANCE;
   }

   public final void invoke(BaseResp it) {
      TrainingExamFragment.getLoadingDialog7(this.fragment).dismiss();
      if (it.isSuccess()) {
         OverResp result = (OverResp)it.getData();
         Boolean pass = result != null ? Boolean.valueOf(result.isPass()) : null;
         d0.a.a.a.a.a(this.fragment).a(R.id.action_examFragment_to_overFragment, d0.a.a.a.a.a(
         new Pair[]{new Pair("pass", pass), new Pair("score", this.scoreRef.element)}));
      } else {
         Toast.makeText(this.fragment.getContext(), "提交失败", 0).show();
      }

   }
}
