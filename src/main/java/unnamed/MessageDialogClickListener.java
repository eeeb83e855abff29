/*
 * Handles a button in a message dialog. It reports the message as read through the
 * MessageFragment's MainViewModel, then removes the entry at the stored position from that
 * fragment's message adapter. The holder supplies both the fragment and a view whose context is
 * handed to readMessage, and the two modes differ only in readMessage's third argument.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import app.achieve.viewmodels.MainViewModel;

import com.fennovo.fish.sharkapp.models.resps.MainMessageResp;
import com.fennovo.fish.sharkapp.views.main.MessageFragment;

public final class MessageDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * position must still point at this message in the adapter when the dialog button is pressed,
     * or a different entry is removed.
     */
    public final int mode, position;
    public final Object holder, message;

    public MessageDialogClickListener(int mode, int pos, Object holder, Object message) {
        this.mode = mode;
        this.position = pos;
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                MainViewModel vm = MessageFragment.access$getViewModel(((MessageFragment.MessageClickAction) holder).fragment);
                Context ctx = ((MessageFragment.MessageClickAction) holder).view.getContext();
                // the third argument keeps its default value, 0
                vm.readMessage(ctx, ((MainMessageResp) message).getId(), 0);
                ((MessageFragment.MessageClickAction) holder).fragment.getMessageAdapter().removeItem(position);
                break;
            }
            case 1: {
                MainViewModel vm = MessageFragment.access$getViewModel(((MessageFragment.MessageClickAction) holder).fragment);
                Context ctx = ((MessageFragment.MessageClickAction) holder).view.getContext();
                // Same steps as mode 0 except that 1 is passed as the third argument.
                vm.readMessage(ctx, ((MainMessageResp) message).getId(), 1);
                ((MessageFragment.MessageClickAction) holder).fragment.getMessageAdapter().removeItem(position);
                break;
            }
            default:
                // A mode other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }
}
