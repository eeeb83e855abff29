/*
 * Acts as a one-argument Kotlin function that marks one message as read with mode 0 and then
 * removes it from the message list adapter. It reaches the fragment and view through the
 * MessageClickAction it was built with, and it ignores its own argument.
 */
package app.main.view;

import android.content.Context;

import app.achieve.viewmodels.MainViewModel;

import com.fennovo.fish.sharkapp.models.resps.MainMessageResp;
import com.fennovo.fish.sharkapp.views.main.MessageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MessageReadCallback extends Lambda implements Function1 {

    public MessageReadCallback(MessageFragment.MessageClickAction listener, MainMessageResp mainmessageresp, int i) {
        super(1);
        $ability = listener;
        flag = mainmessageresp;
        $permission = i;
    }

    @Override
    public final Object invoke(Object obj) {
        MainViewModel mainviewmodel = MessageFragment.access$getViewModel($ability.fragment);
        Context context = $ability.view.getContext();
        mainviewmodel.readMessage(context, flag.getId(), 0);
        // The position is fixed when the callback is built, so it must still point at this message
        // when the callback runs. The message is marked read before the row is removed.
        $ability.fragment.getMessageAdapter().removeItem($permission);
        return Unit.INSTANCE;
    }

    public final MessageFragment.MessageClickAction $ability;
    public final MainMessageResp flag;
    public final int $permission;
}
