package app.system.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import b.h.a.t.h.j;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.fennovo.fish.sharkapp.views.main.system.SystemFragment;

import e0.x.w;

public final class CardNumberConfirmListener implements j.a {
    @Override
    public final void a(QMUIDialog qMUIDialog, int i) {
        EditText editText = builder.j();
        CharSequence text = editText.getText();
        if ((text.length() > 0 ? 1 : 0) != 0) {
            w.c(view);
            qMUIDialog.dismiss();
            SystemFragment.saveBankInfo(owner.fragment);
        } else {
            Toast.makeText(owner.fragment.getActivity(), (CharSequence) "请填入银行卡号", Toast.LENGTH_SHORT).show();
        }
    }

    public CardNumberConfirmListener(QMUIDialog.EditTextDialogBuilder editTextDialogBuilder, CardNumberClickListener underConstructionFragment, View view) {
        this.builder = editTextDialogBuilder;
        this.owner = underConstructionFragment;
        this.view = view;
    }

    public final QMUIDialog.EditTextDialogBuilder builder;

    public final CardNumberClickListener owner;

    public final View view;
}
