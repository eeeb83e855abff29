/*
 * Serves both buttons of SectionSearchLayout: onFinishInflate gives btn_clear mode 0 and btn_code
 * mode 1, each with the layout as target. Each branch casts target to SectionSearchLayout, so any
 * other target type fails with ClassCastException.
 */
package com.fennovo.fish.sharkapp.libs.widgets;

import android.view.View;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatEditText;

import app.ids.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Mode 0 clears the search field, mode 1 forwards the click to the scan listener.
public final class ClearAndCodeClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View clickedView) {
        switch (mode) {
            // Emptying the field also runs the layout's text watcher, which hides btn_clear and
            // dismisses the popup; the dismiss below does the same directly.
            case 0:
                ((AppCompatEditText) ((SectionSearchLayout) target).findViewCached(ViewIds.et_section_search)).setText("");
                ListPopupWindow popupWindow = ((SectionSearchLayout) target).popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
            case 1:
                Function1<View, Unit> scanListener = ((SectionSearchLayout) target).getOnScanListener();
                if (scanListener != null) {
                    // Throws if the clicked view is null, before the scan listener can receive it.
                    Intrinsics.checkExpressionValueIsNotNull(clickedView, "it");
                    scanListener.invoke(clickedView);
                }
                break;
            default:
                // Any mode other than 0 or 1 ends in a NullPointerException, because throwing null
                // raises one.
                throw null;
        }

    }

    public ClearAndCodeClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
