/*
 * Connects the tab segment to RulesFragment. Picking a tab reloads that fragment's list for the
 * tab's index. Unselect, reselect and double tap do nothing, so tapping the tab that is already
 * open never reloads.
 */
package app.views.main.system;

import com.fennovo.fish.sharkapp.views.main.system.RulesFragment;
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;

/**
 * Loads the rules of the picked tab: 0 岗位职责, 1 公司制度.
 */
public final class RulesTabListener implements QMUIBasicTabSegment.OnTabSelectedListener {
    public final RulesFragment fragment;

    public RulesTabListener(RulesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(int index) {
        RulesFragment.loadTrainingsOf(fragment, index);
    }

    @Override
    public void onTabUnselected(int index) {
    }

    @Override
    public void onTabReselected(int index) {
    }

    @Override
    public void onDoubleTap(int index) {
    }
}
