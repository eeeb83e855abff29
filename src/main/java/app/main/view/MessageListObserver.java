/*
 * Rebuilds the main screen's message flipper and unread badge from each page of messages it
 * observes. It adds one text view per record, each wired to a MessageClickListener and tagged with
 * the message id. The badge is shown only for a positive total, which is capped at "99+". If the
 * records are null, nothing is changed at all, the badge included.
 */
package app.main.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;

import app.ids.ViewIds;

import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.base.BaseListResp;
import com.fennovo.fish.sharkapp.models.resps.MainMessageResp;
import com.fennovo.fish.sharkapp.views.main.MainFragment;

import java.util.ArrayList;
import java.util.Collection;

public final class MessageListObserver<T> implements Observer<BaseListResp<MainMessageResp>> {
    public final MainFragment fragment;

    public MessageListObserver(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void onChanged(BaseListResp<MainMessageResp> baseListResp) {
        if (baseListResp.getRecords() != null) {
            CardView cardView = (CardView) this.fragment._$_findCachedViewById(ViewIds.flipper_container);
            Collection records = baseListResp.getRecords();
            // The card is shown only when at least one record exists; an empty list hides it.
            cardView.setVisibility(records != null && !records.isEmpty() ? View.VISIBLE : View.GONE);
            ArrayList<MainMessageResp> messageRecords = baseListResp.getRecords();
            // The flipper is emptied first so repeated updates do not pile up old messages.
            if (messageRecords != null) {
                ((ViewFlipper) this.fragment._$_findCachedViewById(ViewIds.flipper)).removeAllViews();
                for (MainMessageResp mainMessageResp : messageRecords) {
                    ViewFlipper viewFlipper = (ViewFlipper) this.fragment._$_findCachedViewById(ViewIds.flipper);
                    MainFragment mainFragment = this.fragment;
                    TextView textView = (TextView) LayoutInflater.from(mainFragment.getContext()).inflate(R.layout.item_flipper, null).findViewById(R.id.tv_message);
                    String msg = mainMessageResp.getMsg();
                    // A null message gets a fixed placeholder text, so the row is never blank.
                    if (msg == null) {
                        msg = "msg 为空";
                    }
                    textView.setText(msg);
                    // The tag holds the message id so the view can be matched to its message
                    // later.
                    textView.setTag(Long.valueOf(mainMessageResp.getId()));
                    textView.setOnClickListener(new MessageClickListener(mainFragment, mainMessageResp));
                    viewFlipper.addView(textView);
                }
            }
            TextView countView = (TextView) this.fragment._$_findCachedViewById(ViewIds.tv_message_count);
            // Totals of zero or less hide the badge.
            countView.setVisibility(!(baseListResp.getTotal() <= 0) ? View.VISIBLE : View.GONE);
            // For example, 150 shows "99+", 42 shows "42", and 0 shows empty text.
            String countText = baseListResp.getTotal() > ((long) 99) ? "99+" : baseListResp.getTotal() == 0 ? "" : String.valueOf(baseListResp.getTotal());
            TextView countTextView = (TextView) this.fragment._$_findCachedViewById(ViewIds.tv_message_count);
            countTextView.setText(countText);
        }
    }
}
