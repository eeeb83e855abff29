/*
 * Reacts to a tap on a suggestion row by passing the tapped item and its position to the caller's
 * callback, then closing the popup and emptying the search field. The list is the same one loaded
 * into the popup's adapter, so the row position indexes the tapped entry.
 */
package com.fennovo.fish.sharkapp.libs.widgets;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatEditText;

import app.ids.ViewIds;

import kotlin.jvm.functions.Function2;

import java.util.List;

final class UserItemClickListener implements AdapterView.OnItemClickListener {
    public final ListPopupWindow window;
    public final UserSearchLayout layout;
    public final Function2 block;
    public final List list;

    @Override
    public final void onItemClick(AdapterView<?> parent, View convertView, int pos, long id) {
        // The callback runs before the popup is dismissed and the field is cleared.
        this.block.invoke(this.list.get(pos), pos);
        this.window.dismiss();


        AppCompatEditText searchField = (AppCompatEditText)this.layout._$_findCachedViewById(ViewIds.et_search);
        // Emptying the field also fires the layout's text watcher, which hides the clear button.
        searchField.setText("");
    }

    public UserItemClickListener(ListPopupWindow window, UserSearchLayout layout, Function2 block, List list) {
        this.window = window;
        this.layout = layout;
        this.block = block;
        this.list = list;
    }
}
