/*
 * The score is fixed when the callback is built, not read from the reply, and the loading dialog
 * is dismissed before either branch so it is closed whether submission succeeds or fails.
 */
package app.training;

import android.widget.Toast;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;

import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.base.BaseResp;
import com.fennovo.fish.sharkapp.models.resps.OverResp;
import com.fennovo.fish.sharkapp.views.training.TrainingExamFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Handles the exam submission result: opens the result page on success, otherwise shows a toast.
public final class TrainingExamSubmitCallback extends Lambda<Unit> implements Function1<BaseResp<OverResp>, Unit> {
   public final TrainingExamFragment fragment;
   public final int score;

   public TrainingExamSubmitCallback(TrainingExamFragment fragment, int score) {
      super(1);
      this.fragment = fragment;
      this.score = score;
   }

   @Override
   public final Unit invoke(BaseResp<OverResp> it) {
      this.fragment.getLoadingDialog().dismiss();
      if (it.isSuccess()) {
         OverResp result = (OverResp)it.getData();
         // A success with null data still navigates, with a null pass flag; otherwise hasPass is
         // boxed into a Boolean for the bundle.
         Boolean pass = result != null ? Boolean.valueOf(result.isHasPass()) : null;
         // Whatever reads the result must use the keys "pass" and "score"; for example a score of
         // 80 with hasPass true gives pass=true and score=80.
         NavHostFragment.findNavController(this.fragment).navigate(R.id.action_examFragment_to_overFragment, BundleKt.bundleOf(
         new Pair[]{new Pair("pass", pass), new Pair("score", this.score)}));
      } else {
         Toast.makeText(this.fragment.getContext(), "提交失败", Toast.LENGTH_SHORT).show();
      }
      return Unit.INSTANCE;

   }
}
