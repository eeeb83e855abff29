/*
 * Handles clicks for both buttons of the search layout with one class, choosing behavior from the
 * action code fixed at construction and casting the stored target to UserSearchLayout each time.
 * Clearing empties the text field and reports the empty text to the layout's search listener only
 * when auto-autocomplete is off. Searching reports the field's current text. Both paths skip the
 * report when no listener is registered.
 */
package com.fennovo.fish.sharkapp.libs.widgets;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

// Action 0 clears the search field, action 1 runs a search.
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Must be a UserSearchLayout for actions 0 and 1, since every branch casts it; any other
     * object makes the cast throw.
     */
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                ((AppCompatEditText)((UserSearchLayout)this.target)._$_findCachedViewById(ViewIds.et_search)).setText("");
                // With auto-autocomplete on, nothing is reported here, and the text watcher
                // reports only non-empty text, so an emptied field reaches no listener in that
                // mode.
                if (!((UserSearchLayout)this.target).getAutoAutocomplete()) {
                    UserSearchLayout.SearchListener clearListener = ((UserSearchLayout)this.target).searchListener;
                    if (clearListener != null) {
                        Intrinsics.checkExpressionValueIsNotNull(v, "it");
                        clearListener.onSearch(v, ((UserSearchLayout)this.target).getSearchText());
                    }
                }
                break;
            case 1:
                UserSearchLayout.SearchListener searchListener = ((UserSearchLayout)this.target).searchListener;
                if (searchListener != null) {

                    Intrinsics.checkExpressionValueIsNotNull(v, "it");
                    searchListener.onSearch(v, ((UserSearchLayout)this.target).getSearchText());
                }
                break;
            default:
                // Any other action code throws a NullPointerException.
                throw null;
        }
    }

    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
