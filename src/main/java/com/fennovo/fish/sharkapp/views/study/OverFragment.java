/*
 * Shows an exam result page whose text and main button depend on three fragment arguments: type,
 * score and pass. Type 0 and every other type each have a pass case and a fail case. Each of these
 * four outcomes sets its own button label and its own OverNavigationClickListener code from 0 to
 * 3. When arguments are present, a back-press callback is tied to the view's lifecycle. The bye
 * button finishes the host activity in every case.
 */
package com.fennovo.fish.sharkapp.views.study;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;

import com.fennovo.fish.sharkapp.R;
import app.ids.ViewIds;
import app.ui.fragment.StatusBarFragment;
import app.study.exam.check.OverFinishAction;

import java.util.HashMap;

import unnamed.OverNavigationClickListener;

public final class OverFragment extends StatusBarFragment {

    @Override public boolean isLightStatusBar() { return true; }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_over, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments, the result text, the start button and the back-press callback all
        // stay unset; only the bye button below is wired.
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Missing keys default to type 0, score 0 and a fail, so an empty but non-null bundle
            // shows the type 0 failure text with a score of 0.
            int type = arguments.getInt("type", 0);
            int score = arguments.getInt("score", 0);
            boolean pass = arguments.getBoolean("pass", false);
            if (type == 0) {
                TextView tv_ready = (TextView) findCachedView(ViewIds.tv_ready);
                if (pass) {
                    // The code given to the listener is what tells this outcome apart: 0 here, and
                    // 1, 2 and 3 for the other three outcomes below.
                    Button btn_start = (Button) findCachedView(ViewIds.btn_start);
                    btn_start.setText("开始学习");
                    ((Button) findCachedView(ViewIds.btn_start)).setOnClickListener(new OverNavigationClickListener(0, this));
                    // The score is embedded in the congratulation text, which for type 0 leads on
                    // to studying the company rules.
                    StringBuilder message = new StringBuilder().append("恭喜你获得").append(score).append("分，顺利通过考试，接下来是公司制度的学习，你准备好了吗？");
                    tv_ready.setText(message.toString());
                } else {
                    Button btn_start2 = (Button) findCachedView(ViewIds.btn_start);
                    btn_start2.setText("我再学习一下");
                    ((Button) findCachedView(ViewIds.btn_start)).setOnClickListener(new OverNavigationClickListener(1, this));
                    StringBuilder message = new StringBuilder().append("很遗憾本次得分").append(score).append("分，未能通过考试，请重考！");
                    tv_ready.setText(message.toString());
                }
            } else {
                // Every non-zero type takes this branch. Its fail text is the same as type 0's;
                // only the button label and the listener code differ.
                TextView tv_ready2 = (TextView) findCachedView(ViewIds.tv_ready);
                if (pass) {
                    Button btn_start3 = (Button) findCachedView(ViewIds.btn_start);
                    btn_start3.setText("开始奋斗");
                    ((Button) findCachedView(ViewIds.btn_start)).setOnClickListener(new OverNavigationClickListener(2, this));
                    StringBuilder message = new StringBuilder().append("恭喜你获得").append(score).append("分，顺利通过考试，接下来你将成为我们店铺的正式一员啦。请点击下面的开始奋斗按钮。");
                    tv_ready2.setText(message.toString());
                } else {
                    Button btn_start4 = (Button) findCachedView(ViewIds.btn_start);
                    btn_start4.setText("暂不奋斗");
                    ((Button) findCachedView(ViewIds.btn_start)).setOnClickListener(new OverNavigationClickListener(3, this));
                    StringBuilder message = new StringBuilder().append("很遗憾本次得分").append(score).append("分，未能通过考试，请重考！");
                    tv_ready2.setText(message.toString());
                }
            }
            // requireActivity throws when the fragment is not attached, but here the view has just
            // been created, so an activity is present.
            ComponentActivity activity = this.requireActivity();
            OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            // The action receives this fragment and handles back presses while the callback stays
            // enabled.
            OverFinishAction overFinishAction = new OverFinishAction(this);
            // Registers an enabled back-press callback that lives as long as this fragment's view.
            OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, getViewLifecycleOwner(), true, overFinishAction);
        }
        ((Button) findCachedView(ViewIds.btn_bye)).setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View it) {
                // getActivity returns null once the fragment is detached, and a click then does
                // nothing.
                Activity activity = OverFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    /** Looks up a view of the fragment's layout by id and caches it until the cache is cleared. */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A cached null counts as a miss, so a missing id is searched again on each call.
        if (view == null) {
            View root = getView();
            // Without a view there is nothing to search, so the method returns null and caches
            // nothing.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache here makes a recreated view get searched afresh instead of reusing
        // views from the destroyed layout.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Keyed by view id, and holds views of the current layout only, until onDestroyView.
     */
    public HashMap viewCache;
}
