/*
 * On click, opens a QMUI bottom sheet listing the jobs currently held in the apply fragment's
 * stock view model. The selection is handed to JobPickerItemCallback, which writes the chosen job
 * into the list item view passed in here.
 */
package app.approval.click;

import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.fennovo.fish.sharkapp.models.resps.JobResp;
import com.fennovo.fish.sharkapp.views.main.approval.ApprovalApplyFragment;

import java.util.ArrayList;

public final class JobPickerClickListener implements View.OnClickListener {
    public final ApprovalApplyFragment fragment;
    /**
     * The row that receives the chosen job's name and id.
     */
    public final QMUICommonListItemView view;

    public JobPickerClickListener(ApprovalApplyFragment fragment, QMUICommonListItemView view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(fragment.getContext());

        // Snapshot of the LiveData value at click time. If it is null the sheet shows no rows. The
        // same list goes to the callback, so sheet positions line up with list indexes.
        ArrayList<JobResp> jobs = (ArrayList<JobResp>) fragment.getStockViewModel().getJobList().getValue();
        if (jobs != null) {
            for (JobResp job : jobs) {
                // Each row's tag is the job id as a string; the callback selects by position, not
                // by tag.
                builder.addItem(job.getName(), String.valueOf(job.getId()));
            }
        }

        builder.setGravityCenter(true);
        builder.setOnSheetItemClickListener(new JobPickerItemCallback(jobs, this));
        builder.build().show();
    }
}
