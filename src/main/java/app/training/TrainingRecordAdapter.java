/*
 * Binds each TrainingRecord into an item_training row, titling it with its 1-based position and
 * showing the record's content as the description.
 */
package app.training;

import android.widget.TextView;

import app.adapter.BaseListAdapter;

import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.models.resps.TrainingRecord;

public final class TrainingRecordAdapter extends BaseListAdapter<TrainingRecord> {
   @Override
   public void bindItem(ViewHolder holder, int position, TrainingRecord record) {
      ((TextView)holder.findView(R.id.tv_title)).setText("第" + (position + 1) + "条");
      ((TextView)holder.findView(R.id.tv_desc)).setText(record.getContent());
   }

   @Override
   public int getLayoutRes(int viewType) {
      return R.layout.item_training;
   }
}
