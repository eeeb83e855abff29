package app.system.settings;

import android.content.Context;
import android.view.View;

import b.h.a.t.h.j;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.fennovo.fish.sharkapp.views.main.system.SystemFragment;

import e0.x.w;

public final class BankNameClickListener implements View.OnClickListener {

    public final SystemFragment fragment;

    @Override
    public final void onClick(View view) {
        Context context = view.getContext();
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(context);
        builder.a("输入开户行");
        builder.c(1);
        builder.a(false);
        builder.a("取消", new j.a() {
            @Override
            public final void a(QMUIDialog qMUIDialog, int i) {
                w.c(view);
                qMUIDialog.dismiss();
            }
        });
        builder.a("确定", new BankNameConfirmListener(builder, this, view));
        builder.b().show();
    }

    public BankNameClickListener(SystemFragment fragment) {
        this.fragment = fragment;
    }
}
