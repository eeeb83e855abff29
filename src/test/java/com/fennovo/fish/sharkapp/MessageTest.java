/*
 * Checks the two ways the logged-in manager deals with messages: reading one in the message
 * center, and silencing the stock warning shown on the home screen. Both tests act on the screen
 * and then poll server.state() through message(id), because the change reaches the server
 * asynchronously. Message 1 is the stock warning and message 2 is the approval notice; each test
 * also checks that the other message is left alone.
 */
package com.fennovo.fish.sharkapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.fish.sharkapp.views.MainActivity;
import com.fennovo.fish.sharkapp.views.main.MessageFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInState;

public class MessageTest extends AppTest {
    @Test
    public void messageCenterListsUnreadAndReadsOneOnConfirm() {
        MainActivity main = launch(MainActivity.class, login("13800000001", "123456"));
        main.findViewById(R.id.btn_home_message).performClick();
        waitUntil("the message center", () -> shown(main) instanceof MessageFragment);
        View screen = shown(main).requireView();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The list holds only unread messages, two at the start.
        waitUntil("the unread messages", () -> list.getAdapter().getItemCount() == 2);
        // the newest first: the stock warning, then the approval notice
        list.measure(0, 0);
        // A layout with a fixed size creates the row views, so getChildAt(1) exists.
        list.layout(0, 0, 1000, 2000);
        View second = list.getChildAt(1);
        assertEquals("店员 钱待审 提交了入职申请，请审批", ((TextView) second.findViewById(R.id.tv_message)).getText().toString());
        second.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The row leaves the list at once on confirm, before the server has recorded the read.
        assertEquals(1, list.getAdapter().getItemCount());
        waitUntil("the server to mark it read", () -> message(2).readState == 1);
        // Reading message 2 leaves message 1 unread.
        assertEquals(0, message(1).readState);
    }

    @Test
    public void stockWarningOnTheHomeScreenCanBeSilenced() {
        MainActivity main = launch(MainActivity.class, login("13800000001", "123456"));
        // The flipper only becomes visible once the unread messages have loaded.
        waitUntil("the message flipper", () -> main.findViewById(R.id.flipper_container).getVisibility() == View.VISIBLE);
        TextView warning = (TextView) ((android.view.ViewGroup) main.findViewById(R.id.flipper)).getChildAt(0);
        assertEquals("库存预警：款号 A1001 黑色 M 仅剩 2 件", warning.getText().toString());
        warning.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("不再提醒", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The negative button, 不再提醒, both marks the warning read and sets notWarning on it.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil("the server to mark it read", () -> message(1).readState == 1);
        assertTrue(message(1).notWarning);
        // the badge follows, once the home screen asks again
        waitUntil("the badge to drop", () -> "1".equals(text(main, R.id.tv_message_count)));
        assertFalse(message(2).notWarning);
    }

    private StandInState.Message message(long id) {
        return server.state().messages().stream().filter(m -> m.id == id).findFirst().get();
    }
}
