/*
 * A search bar on a ConstraintLayout that wires a text field, a clear button and a search button,
 * found by id among its inflated children, and reports searches to one registered SearchListener.
 * A search is reported on the keyboard action with id 3 and on the search button. The clear button
 * reports one only with auto-autocomplete off, and each non-empty text change reports one when it
 * is on. Suggestions appear in a popup list anchored to the field and filled from a lazily built
 * adapter that each new popup shares. The popup closes when the text empties or the field loses
 * focus. Views are fetched through a per-instance id cache, and the listeners are wired in
 * onFinishInflate.
 */
package com.fennovo.fish.sharkapp.libs.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids.ViewIds;
import app.ui.util.SimpleTextWatcher;
import app.camera.finder.InvokeClickListener;

import com.fennovo.fish.sharkapp.models.resps.ClientResp;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class UserSearchLayout extends ConstraintLayout {

    /**
     * Built on the first getAdapter call from AdapterFactory with the construction context, then
     * reused by every popup.
     */
    public final Lazy adapterLazy;
    /**
     * Attached to the search field in onFinishInflate; its behavior is defined in the constructor.
     */
    public final SimpleTextWatcher textWatcher;
    /**
     * The latest suggestion popup. It is null until showSuggestions first runs and stays set after
     * dismissal.
     */
    public ListPopupWindow popupWindow;
    /**
     * When true, typing reports searches as the text changes, and the clear button stops reporting
     * the emptied text.
     */
    public boolean autoAutocomplete;
    /**
     * Holds one listener; a new one replaces the old. While it is null, every search trigger does
     * nothing.
     */
    public UserSearchLayout.SearchListener searchListener;
    /**
     * Maps view id to view. It is created on first lookup by _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;

    private final ArrayAdapter<ClientResp> getAdapter() {
        return (ArrayAdapter<ClientResp>) this.adapterLazy.getValue();
    }

    public final String getSearchText() {
        // String.valueOf turns a null Editable into the four-letter text "null" rather than an
        // empty string.
        AppCompatEditText searchField = (AppCompatEditText) this._$_findCachedViewById(ViewIds.et_search);
        Intrinsics.checkExpressionValueIsNotNull(searchField, "et_search");
        return String.valueOf(searchField.getText());
    }

    /**
     * Sets the button's label and replaces its click handler with the given function, which drops
     * the default search action. It must be called after inflation, because onFinishInflate would
     * otherwise overwrite the handler, and before inflation the lookup yields null and the
     * not-null check throws.
     */
    public final void setSearchButton(String text, final Function1<? super View, Unit> listener) {
        if (text == null) {
            Intrinsics.throwJavaNpe("text");
        }


        if (listener == null) {
            Intrinsics.throwJavaNpe("listener");
        }

        TextView searchButton = (TextView)this._$_findCachedViewById(ViewIds.btn_search);
        Intrinsics.checkExpressionValueIsNotNull(searchButton, "btn_search");
        searchButton.setText(text);
        ((TextView)this._$_findCachedViewById(ViewIds.btn_search)).setOnClickListener(new InvokeClickListener(listener));
    }

    public final void setOnSearchListener(UserSearchLayout.SearchListener listener) {
        if (listener == null) {
            Intrinsics.throwJavaNpe("listener");
        }


        this.searchListener = listener;
    }

    /**
     * Closes any popup still showing, builds a new popup anchored to the search field, reloads the
     * shared adapter with the given list and shows it. Each call creates a fresh window, and the
     * old one is simply replaced.
     */
    public final void showSuggestions(List<ClientResp> array, Function2<? super ClientResp, ? super Integer, Unit> block) {

        if (array == null) {
            Intrinsics.throwJavaNpe("array");
        }


        if (block == null) {
            Intrinsics.throwJavaNpe("block");
        }

        if (this.popupWindow != null) {
            ListPopupWindow current = this.popupWindow;
            if (current == null) { Intrinsics.throwNpe();

            }

            if (current.isShowing()) {
                current = this.popupWindow;
                if (current != null) {
                    current.dismiss();
                }
            }
        }

        ListPopupWindow windows = new ListPopupWindow(this.getContext());
        AppCompatEditText searchEd = (AppCompatEditText)this._$_findCachedViewById(ViewIds.et_search);
        windows.setAnchorView(searchEd);
        windows.setSoftInputMode(16);
        // The listener holds the same list that fills the adapter below, so a tapped row position
        // maps to its entry in array.
        windows.setOnItemClickListener(new UserItemClickListener(windows, this, block, array));
        windows.setAdapter(this.getAdapter());
        this.popupWindow = windows;
        // The adapter is shared with earlier popups, so clearing before addAll leaves only this
        // call's items.
        this.getAdapter().clear();
        this.getAdapter().addAll(array);
        windows = this.popupWindow;
        if (windows != null) {

            windows.show();
        }

    }
    public final boolean getAutoAutocomplete(){
        return this.autoAutocomplete;
    }

    public final void setAutoAutocomplete(boolean autoAutocomplete) {
        this.autoAutocomplete = autoAutocomplete;
    }

    /**
     * Wires the field, clear button and search button once the children exist. The clear button
     * gets action 0 and the search button action 1 of ActionClickListener.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ((AppCompatEditText)this._$_findCachedViewById(ViewIds.et_search)).addTextChangedListener(this.textWatcher);
        ((AppCompatEditText)this._$_findCachedViewById(ViewIds.et_search)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only action id 3 reports a search, yet every action returns true, so the editor
                // treats all actions as handled.
                if (actionId == 3) {
                    UserSearchLayout.SearchListener listener = UserSearchLayout.this.searchListener;
                    if (listener != null) {
                        Intrinsics.checkExpressionValueIsNotNull(v, "v");
                        listener.onSearch(v, UserSearchLayout.this.getSearchText());
                    }
                }

                return true;
            }
        });
        ((AppCompatEditText)this._$_findCachedViewById(ViewIds.et_search)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View v, boolean hasFocus) {
                // Losing focus closes the popup; regaining focus does not reopen it.
                if (!hasFocus) {
                    ListPopupWindow window = UserSearchLayout.this.popupWindow;
                    if (window != null) {
                        window.dismiss();
                    }
                }

            }
        });
        ((AppCompatImageButton)this._$_findCachedViewById(ViewIds.btn_clear)).setOnClickListener(new ActionClickListener(0, this));
        ((TextView)this._$_findCachedViewById(ViewIds.btn_search)).setOnClickListener(new ActionClickListener(1, this));
    }

    /**
     * Finds a child by id and caches the result. A lookup that returns null is cached as null,
     * which the next call treats as a miss and retries. Nothing in this class removes entries, so
     * a view replaced after its first lookup is still returned.
     */
    public View _$_findCachedViewById(int id) {


        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // The int id is boxed to an Integer key for the map.
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    public UserSearchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (context == null) {
            Intrinsics.throwJavaNpe("context");
        }


        // Nothing is built here; the lazy holder defers creating the adapter until it is first
        // read.
        this.adapterLazy = LazyKt.lazy(new AdapterFactory(context));
        // On each change, this watcher shows the clear button only for non-empty text, closes the
        // popup when the text becomes empty, and in auto-autocomplete mode reports non-empty text
        // with the field as the view.
        this.textWatcher =  new SimpleTextWatcher() {
            @Override
            public void onTextChanged(String string) {
                if (string == null)
                    Intrinsics.throwJavaNpe("string");

                ImageButton clearButton = (AppCompatImageButton)UserSearchLayout.this._$_findCachedViewById(ViewIds.btn_clear);
                Intrinsics.checkExpressionValueIsNotNull(clearButton, "btn_clear");
                // For example, typing "a" makes the button VISIBLE, and deleting back to empty
                // makes it GONE, so it takes no space.
                clearButton.setVisibility(string.length() == 0 ? View.GONE : View.VISIBLE);
                if (string.length() == 0 && UserSearchLayout.this.popupWindow != null) {
                    ListPopupWindow window = UserSearchLayout.this.popupWindow;
                    if (window != null)
                        window.dismiss();
                }

                if (UserSearchLayout.this.getAutoAutocomplete() && UserSearchLayout.this.getSearchText().length() > 0) {

                    UserSearchLayout.SearchListener listener = UserSearchLayout.this.searchListener;
                    if (listener != null) {
                        AppCompatEditText searchField = (AppCompatEditText) UserSearchLayout.this._$_findCachedViewById(ViewIds.et_search);
                        Intrinsics.checkExpressionValueIsNotNull(searchField, "et_search");
                        listener.onSearch(searchField, string);
                    }
                }

            }
        };
    }

    public UserSearchLayout(Context context,  AttributeSet attrs) {
        // Mask 4 sets only bit 4, so attrs passes through and defStyleAttr becomes 0.
        this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
    }

    // Applies the default arguments selected by the mask bits.
    public UserSearchLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public UserSearchLayout(Context context) {
        // Mask 6 sets bits 2 and 4, so both attrs and defStyleAttr are replaced by null and 0.
        this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
    }

    /**
     * Receives the view that triggered the search, which is the field or one of the two buttons,
     * and the field's text at that moment.
     */
    public interface SearchListener {
        void onSearch(View v, String str);

    }
}
