/*
 * Routes tab selection in an approval child fragment. When the fragment's arguments carry position
 * 0, the choice goes to the fragment's static selectTabFor along with the stored view. Otherwise
 * the fragment records the tab and refilters its approvals. Unselect, reselect and double tap do
 * nothing.
 */
package app.approval.click;

import android.os.Bundle;
import android.view.View;

import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;

public final class TabSelectListener implements QMUIBasicTabSegment.OnTabSelectedListener {
        public final ApprovalChildFragment fragment;
        public final View view;

        public TabSelectListener(ApprovalChildFragment fragment, View view) {
            this.fragment = fragment;
            this.view = view;
        }

        @Override
        public void onTabSelected(int index) {
            Bundle args = this.fragment.getArguments();
            // A missing "position" key reads as 0, but null arguments fall through to the else
            // branch.
            if (args != null && args.getInt("position", 0) == 0) {
                ApprovalChildFragment.selectTabFor(this.fragment, view, index);
            } else {
                ApprovalChildFragment fragment = this.fragment;
                fragment.tabPosition = index;
                fragment.filterApprovals(index);
            }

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
