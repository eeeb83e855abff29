package app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.achieve.viewmodels.SalesViewModel

/**
 * Lists the store's printers of one type (0 receipt, 1 label) and asks for the number of copies;
 * 打印 hands the chosen printer's id and the copies to onConfirm.
 */
class PrinterDialog : DialogFragment() {

    companion object {
        fun newInstance(type: Int): PrinterDialog = PrinterDialog().apply {
            arguments = bundleOf("type" to type)
        }
    }

    private var onConfirm: ((Int, Int) -> Unit)? = null

    fun setOnConfirm(block: (Int, Int) -> Unit) {
        onConfirm = block
    }

    private val salesViewModel by lazy {
        ViewModelProvider(this).get(SalesViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val list = ListView(context).apply { choiceMode = ListView.CHOICE_MODE_SINGLE }
        val adapter = ArrayAdapter<String>(context, android.R.layout.simple_list_item_single_choice)
        list.adapter = adapter
        val copies = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            hint = "打印份数"
            setText("1")
        }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(copies)
        }
        salesViewModel.printers.observe(this, Observer { printers ->
            adapter.clear()
            printers?.forEach { adapter.add(it.name) }
            if (adapter.count > 0) list.setItemChecked(0, true)
        })
        salesViewModel.getPrinters(context, arguments?.getInt("type") ?: 0)
        val dialog = AlertDialog.Builder(context).setTitle("选择打印机").setView(content)
            .setPositiveButton("打印", null)
            .setNegativeButton("取消", null)
            .create()
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                val printer = salesViewModel.printers.value?.getOrNull(list.checkedItemPosition)
                val times = copies.text.toString().toIntOrNull() ?: 0
                when {
                    printer == null -> Toast.makeText(context, "请选择打印机", Toast.LENGTH_SHORT).show()
                    times <= 0 -> Toast.makeText(context, "请输入打印份数", Toast.LENGTH_SHORT).show()
                    else -> {
                        onConfirm?.invoke(printer.id, times)
                        dismiss()
                    }
                }
            }
        }
        return dialog
    }
}
