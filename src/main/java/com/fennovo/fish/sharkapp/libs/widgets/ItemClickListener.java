/*
 * Handles a pick in the suggestion popup: it dismisses the window, passes the item at the clicked
 * position and that position to block, and then empties the search field. block runs before the
 * field is cleared, so it can still read the typed text. items is the same list the popup adapter
 * was filled with, which keeps the positions aligned.
 */
package com.fennovo.fish.sharkapp.libs.widgets;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatEditText;

import app.ids.ViewIds;

import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final ListPopupWindow window;
    public final SectionSearchLayout layout;
    public final Function2 block;
    public final List items;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.window.dismiss();
        Function2 block = this.block;
        Object item = this.items.get(position);
        block.invoke(item, position);
        AppCompatEditText etSearch = (AppCompatEditText) this.layout.findViewCached(ViewIds.et_section_search);
        etSearch.setText("");
    }

    public ItemClickListener(ListPopupWindow window, SectionSearchLayout layout, Function2 block, List items) {
        this.window = window;
        this.layout = layout;
        this.block = block;
        this.items = items;
    }
}
