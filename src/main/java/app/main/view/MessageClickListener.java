/*
 * Handles a tap on one message in the main screen's flipper. A message of type 1 opens a confirm
 * dialog. The user's choice picks the read mode passed to the view model's readMessage, and then a
 * delayed reload runs. Every other type, including a missing type, opens a plain alert, marks the
 * message read with mode 0 and reloads at once. Either way the dialog shows the message text and
 * its creation time on separate lines.
 */
package app.main.view;

import android.view.View;

import app.achieve.viewmodels.MainViewModel;
import app.util.UiHelpers;

import com.fennovo.fish.sharkapp.models.resps.MainMessageResp;
import com.fennovo.fish.sharkapp.views.main.MainFragment;

import app.util.Extensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MessageClickListener implements View.OnClickListener {

    public MessageClickListener(MainFragment mainfragment, MainMessageResp mainmessageresp) {
        super();
        Bean = mainfragment;
        Patient = mainmessageresp;
    }

    @Override
    public final void onClick(final View view) {
        Integer msgType = Patient.getMsgType();
        // A null type skips this branch and falls into the alert path.
        if (msgType != null && msgType.intValue() == 1) {
            // Receives whether the user chose to acknowledge the warning
            final class DialogResultCallback extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object obj) {
                    // A true result marks the message read with mode 0; false or any other answer
                    // uses mode 1.
                    if ((Boolean) obj) {
                        MainFragment.access$getViewModel(MessageClickListener.this.Bean).readMessage(UiHelpers.contextOf(view, "it", "it.context"), MessageClickListener.this.Patient.getId(), 0);
                    } else {
                        MainFragment.access$getViewModel(MessageClickListener.this.Bean).readMessage(UiHelpers.contextOf(view, "it", "it.context"), MessageClickListener.this.Patient.getId(), 1);
                    }
                    MainFragment mainfragment = MessageClickListener.this.Bean;
                    // The reload runs only after the user answers the confirm dialog, not when it
                    // opens.
                    MainFragment.access$loadDelayed(mainfragment, view);
                    return Unit.INSTANCE;
                }

                DialogResultCallback() {
                    super(1);
                }
            }

            // The last argument is called back with the user's choice, so the reload waits for
            // that answer.
            Extensions.confirm(Bean, Patient.getMsg() + "\n " + Patient.getCreateTime(), "\u5E93\u5B58\u8B66\u544A", "\u6211\u5DF2\u77E5\u6653", "\u4E0D\u518D\u63D0\u9192", new DialogResultCallback());
            return;
        } else {
            Extensions.alert(Bean, Patient.getMsg() + "\n " + Patient.getCreateTime());
            // In this branch the reload runs straight after the alert is shown, without waiting
            // for the user to close it.
            MainFragment.access$getViewModel(Bean).readMessage(UiHelpers.contextOf(view, "it", "it.context"), Patient.getId(), 0);
            MainFragment.access$loadDelayed(Bean, view);
            return;
        }
    }

    public final MainFragment Bean;
    public final MainMessageResp Patient;
}
