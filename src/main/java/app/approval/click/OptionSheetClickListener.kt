/*
 * Click handler that opens a centered bottom sheet of the given options and writes the pick back
 * into the clicked list item, as its detail text and its 1-based position in the tag.
 */
package app.approval.click

import android.view.View
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.fennovo.fish.sharkapp.views.main.approval.ApprovalApplyFragment

class OptionSheetClickListener(
    private val fragment: ApprovalApplyFragment,
    private val options: Array<String>,
) : View.OnClickListener {
    override fun onClick(v: View?) {

        // The click must come from a QMUICommonListItemView; any other view makes this cast throw.
        val chosenOption = v as QMUICommonListItemView

        val builder = QMUIBottomSheet.BottomListSheetBuilder(fragment.context)
            .setGravityCenter(true)
            .setOnSheetItemClickListener(object : QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {
                override fun onClick(sheet: QMUIBottomSheet, itemView: View, position: Int, tag: String) {
                    chosenOption.detailText = options[position]
                    // The first option gives 1, which ApprovalSubmitListener reads back as the
                    // level type.
                    chosenOption.tag = position + 1
                    sheet.dismiss()
                }
            })

        for ((i, option) in options.withIndex()) {
            // Each item's tag is its index as a string, but the handler above uses the position
            // argument.
            builder.addItem(option, i.toString())
        }
        builder.build().show()
    }

}
