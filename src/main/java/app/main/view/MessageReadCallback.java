package app.main.view;

import android.content.Context;

import app.achieve.viewmodels.MainViewModel;

import com.fennovo.fish.sharkapp.models.resps.MainMessageResp;
import com.fennovo.fish.sharkapp.views.main.MessageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * After the user confirms, marks the message read and removes its row from the message list
 * adapter.
 */
public final class MessageReadCallback extends Lambda implements Function1 {

    public MessageReadCallback(MessageItemListener listener, MainMessageResp mainmessageresp, int i) {
        super(1);
        $ability = listener;
        flag = mainmessageresp;
        $permission = i;
    }

    @Override
    public final Object invoke(Object obj) {
        MainViewModel mainviewmodel = MessageFragment.getMainViewModel4($ability.this$0);
        Context context = $ability.val$view.getContext();
        MainViewModel.readMessage(mainviewmodel, context, flag.getId(), 0, 4);
        // Removes the row at the position captured when this callback was created, not the
        // message's current position.
        $ability.this$0.getMessageAdapter2().removeItem($permission);
        return Unit.INSTANCE;
    }

    public final MessageItemListener $ability;
    public final MainMessageResp flag;
    public final int $permission;
}
