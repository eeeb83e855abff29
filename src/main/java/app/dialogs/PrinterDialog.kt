/*
 * Builds the picker in code, a single-choice list above a number field. It fills the list from
 * SalesViewModel's printers LiveData after asking it to load the type passed in arguments. The
 * list rows and the loaded list share indexes, which is how the checked row turns back into a
 * printer id. setOnConfirm must be called before 打印 is pressed, and newInstance is the way to
 * supply the type.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.achieve.viewmodels.SalesViewModel
import com.fennovo.fish.sharkapp.models.resps.PrinterResp

/**
 * Picks a printer of the given type (the store's printers, SalesViewModel.getPrinters) and a copy
 * count, then hands (printer id, count) to onConfirm.
 */
class PrinterDialog : DialogFragment() {
    /**
     * Held only in memory: a dialog the system recreates starts with null here, and 打印 then just
     * closes it.
     */
    private var onConfirm: ((Int, Int) -> Unit)? = null

    fun setOnConfirm(block: (Int, Int) -> Unit) {
        onConfirm = block
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Scoped to this dialog, so it gets its own SalesViewModel instance.
        val salesViewModel = ViewModelProvider(this)[SalesViewModel::class.java]
        val printers = ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_single_choice)
        val list = ListView(requireContext()).apply {
            choiceMode = ListView.CHOICE_MODE_SINGLE
            adapter = printers
        }
        val copies = EditText(requireContext()).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            hint = "打印份数"
            setText("1")
        }
        var loaded: List<PrinterResp> = emptyList()
        // the default that 系统设置 › 打印机设置 saved (PrinterAdapter), else the first printer
        val saved = requireContext().getSharedPreferences("printer", Context.MODE_PRIVATE)
            .getInt(if (requireArguments().getInt("type") == 0) "orderPrinter" else "labelPrinter", -1)
        salesViewModel.printers.observe(this) {
            loaded = it ?: emptyList()
            printers.clear()
            printers.addAll(loaded.map { p -> p.name })
            // Example: saved id 7 and printers [3, 7, 9] check row 1; no saved id (-1) or an id
            // not in the list gives -1, raised to row 0.
            if (loaded.isNotEmpty()) list.setItemChecked(loaded.indexOfFirst { p -> p.id == saved }.coerceAtLeast(0), true)
        }
        salesViewModel.getPrinters(requireContext(), requireArguments().getInt("type"))
        val content = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(list)
            addView(copies)
        }
        return AlertDialog.Builder(requireContext()).setTitle("选择打印机").setView(content)
            .setPositiveButton("打印") { _, _ ->
                val printer = loaded.getOrNull(list.checkedItemPosition)
                // Empty text, or a number too large for Int such as 99999999999, falls back to 1.
                val count = copies.text.toString().toIntOrNull() ?: 1
                // With no printers loaded nothing is checked, so getOrNull gets -1, returns null,
                // and no callback runs.
                if (printer != null) onConfirm?.invoke(printer.id, count)
            }
            .setNegativeButton("取消", null)
            .create()
    }

    companion object {
        fun newInstance(type: Int) = PrinterDialog().apply { arguments = bundleOf("type" to type) }
    }
}
