package app.system.settings;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import b.h.a.t.h.j;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.fennovo.fish.sharkapp.views.main.system.SystemFragment;

import e0.x.w;

public final class CardNumberClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Context context = view.getContext();
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(context);
        builder.a("输入银行卡号");
        builder.c(2);
        builder.a(false);
        builder.a("取消", new j.a() {
            @Override
            public final void a(QMUIDialog qMUIDialog, int i) {
                w.c(view);
                qMUIDialog.dismiss();
            }
        });
        builder.a("确定", new CardNumberConfirmListener(builder, this, view));
        builder.b().show();
        EditText editText = builder.j();
        editText.setFilters(new InputFilter.LengthFilter[]{
                new InputFilter.LengthFilter(20)
        });
    }

    public CardNumberClickListener(SystemFragment fragment) {
        this.fragment = fragment;
    }

    public final SystemFragment fragment;
}
