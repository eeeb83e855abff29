package app.system.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import b.h.a.t.h.j;

import app.ids.ViewIds;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.fennovo.fish.sharkapp.views.main.system.SystemFragment;

import e0.x.w;

public final class BankNameConfirmListener implements j.a {
    @Override
    public final void a(QMUIDialog qMUIDialog, int i) {
        EditText editText = builder.j();
        CharSequence text = editText.getText();
        if ((text.length() > 0 ? 1 : 0) != 0) {
            w.c(view);
            TextView tv_card_bank = (TextView) owner.fragment.findCachedView(ViewIds.tv_card_bank);
            tv_card_bank.setText(text.toString());
            qMUIDialog.dismiss();
            SystemFragment.saveBankInfo(owner.fragment);
        } else {
            Toast.makeText(owner.fragment.getActivity(), (CharSequence) "请填入开户行", Toast.LENGTH_SHORT).show();
        }
    }

    public BankNameConfirmListener(QMUIDialog.EditTextDialogBuilder editTextDialogBuilder, BankNameClickListener underConstructionFragment, View view) {
        this.builder = editTextDialogBuilder;
        this.owner = underConstructionFragment;
        this.view = view;
    }

    public final QMUIDialog.EditTextDialogBuilder builder;

    public final BankNameClickListener owner;

    public final View view;
}
