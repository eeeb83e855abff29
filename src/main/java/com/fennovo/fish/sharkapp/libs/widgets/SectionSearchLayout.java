/*
 * A search field with a suggestion popup, built from the inflated children et_section_search,
 * btn_clear and btn_code, which onFinishInflate wires up. Each text change shows btn_clear only
 * for non-empty text, and either dismisses the popup when the text is empty or passes the text to
 * the OnSearchListener; the keyboard search action also passes the current text. The caller
 * answers with showSuggestions, which puts a new ListPopupWindow anchored to the field into
 * popupWindow and refills one shared ArrayAdapter, and ItemClickListener hands the chosen
 * SectionResp to the caller's block.
 */
package com.fennovo.fish.sharkapp.libs.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids.ViewIds;
import app.ui.util.SimpleTextWatcher;
import app.util.UiHelpers;

import com.fennovo.fish.sharkapp.models.resps.SectionResp;

import kotlin.LazyKt;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class SectionSearchLayout extends ConstraintLayout {
    /**
     * Reflection metadata for the lazily delegated adapter property; getAdapter reads element 0,
     * but the value always comes from the lazy.
     */
    public static final KProperty[] $$delegatedProperties;
    public final Lazy adapterLazy;
    /**
     * Shared by the text watcher, the focus listener, the clear button and showSuggestions; it is
     * null until the first showSuggestions call and is replaced by a new window on each call.
     */
    public ListPopupWindow popupWindow;
    public final SectionSearchLayout.SearchTextWatcher textWatcher;
    public SectionSearchLayout.OnSearchListener searchListener;
    /**
     * Set by setOnScanListener, which also accepts null, and called by btn_code's listener with
     * the clicked view.
     */
    public Function1<? super View, Unit> scanListener;
    /**
     * Id-to-view map filled by findViewCached and created on the first lookup.
     */
    public HashMap _$_findViewCache;

    public final void showSuggestions(List<SectionResp> array, Function2<? super SectionResp, ? super Integer, Unit> block) {
        if (array == null) {
            Intrinsics.throwJavaNpe("array");
            throw null;
        }
        if (block == null) {
            Intrinsics.throwJavaNpe("block");
            throw null;
        }
        // A previous popup that is still showing is dismissed before the new one replaces it, so
        // this layout keeps at most one window open.
        if (popupWindow != null) {
            ListPopupWindow current = popupWindow;
            if (current == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            if (current.isShowing()) {
                ListPopupWindow showing = popupWindow;
                if (showing != null) {
                    showing.dismiss();
                }
            }
        }

        ListPopupWindow window = new ListPopupWindow(this.getContext());
        AppCompatEditText anchor = (AppCompatEditText) this.findViewCached(ViewIds.et_section_search);
        window.setAnchorView(anchor);
        window.setSoftInputMode(16);
        window.setInputMethodMode(1);
        // ItemClickListener receives the same array the adapter is filled with below, so a popup
        // position indexes the matching SectionResp.
        window.setOnItemClickListener(new ItemClickListener(window, this, block, array));

        // The same lazily created adapter serves every window; it is emptied and then refilled
        // with array before show, so suggestions from an earlier call do not remain.
        window.setAdapter(this.getAdapter());
        this.popupWindow = window;
        this.getAdapter().clear();
        this.getAdapter().addAll(array);
        ListPopupWindow shown = this.popupWindow;
        if (shown != null) {
            shown.show();
        }

    }

    /**
     * Accepts null, which removes the scan listener.
     */
    public final void setOnScanListener(Function1<? super View, Unit> listener) {
        scanListener = listener;
    }

    public final String getSearchText() {
        AppCompatEditText searchText = (AppCompatEditText) this.findViewCached(ViewIds.et_section_search);
        return UiHelpers.getTextString(searchText, "et_section_search");
    }

    /**
     * Null is rejected, so once a listener is set it can be replaced but not removed.
     */
    public final void setOnSearchListener(SectionSearchLayout.OnSearchListener listener) {
        if (listener == null) {
            Intrinsics.throwJavaNpe("listener");
            throw null;
        } else {
            this.searchListener = listener;
        }
    }

    public final void setText(String text) {
        if (text == null) {
            Intrinsics.throwJavaNpe("text");
            throw null;
        } else {
            ((AppCompatEditText) this.findViewCached(ViewIds.et_section_search)).setText(text);
        }
    }

    /**
     * The ArrayAdapter is created by AdapterFactory on the first call and the same one is returned
     * afterwards.
     */
    private final ArrayAdapter<SectionResp> getAdapter() {
        Lazy lazy = adapterLazy;
        KProperty property = $$delegatedProperties[0];
        return (ArrayAdapter) lazy.getValue();
    }

    /**
     * Called with the search field and its text, both on each non-empty text change and on the
     * keyboard's search action.
     */
    public interface OnSearchListener {
        void onSearch(View view, String text);
    }

    public SectionSearchLayout(Context context) {
        // Mask 6 sets both bits, so attrs becomes null and defStyleAttr becomes 0.
        this(context, null, 0, 6, null);
    }

    public SectionSearchLayout(Context context, AttributeSet attrs) {
        // Mask 4 keeps attrs and only sets defStyleAttr to 0.
        this(context, attrs, 0, 4, null);
    }

    public SectionSearchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (context == null) {
            Intrinsics.throwJavaNpe("context");
            throw null;
        } else {
            // The lazy needs the constructor's context, so it is built here; the children are
            // wired later in onFinishInflate, once inflation has added them.
            adapterLazy = LazyKt.lazy(new AdapterFactory(context));
            textWatcher = new SectionSearchLayout.SearchTextWatcher();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // IME action id of the search key
        final int searchActionId = 3;
        ((AppCompatEditText) this.findViewCached(ViewIds.et_section_search)).addTextChangedListener(this.textWatcher);
        AppCompatEditText searchText = (AppCompatEditText) this.findViewCached(ViewIds.et_section_search);
        TextView.OnEditorActionListener editorListener = new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action triggers onSearch, which receives the text read through
                // getSearchText.
                if (actionId == searchActionId) {
                    OnSearchListener listener = SectionSearchLayout.this.searchListener;
                    if (listener != null) {
                        Intrinsics.checkExpressionValueIsNotNull(v, "v");
                        listener.onSearch(v, SectionSearchLayout.this.getSearchText());
                    }
                }

                // Returns true for every action id, so the event counts as handled even when it is
                // not the search action.
                return true;
            }
        };
        searchText.setOnEditorActionListener(editorListener);
        ((AppCompatEditText) this.findViewCached(ViewIds.et_section_search)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View view, boolean focused) {
                // Losing focus closes the popup; gaining focus does nothing.
                if (!focused) {
                    ListPopupWindow window = popupWindow;
                    if (window != null) {
                        window.dismiss();
                        return;
                    }
                }

            }
        });
        ((AppCompatImageButton) this.findViewCached(ViewIds.btn_clear)).setOnClickListener(new ClearAndCodeClickListener(0, this));
        ((AppCompatImageButton) this.findViewCached(ViewIds.btn_code)).setOnClickListener(new ClearAndCodeClickListener(1, this));
    }

    /**
     * Looks each id up once through findViewById and answers later calls from the map. A null
     * result is stored too, but get then returns null again, so a missing id is searched for on
     * every call.
     */
    public View findViewCached(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * Unchecked cast of the stored listener; returns null when none is set.
     */
    public final Function1<View, Unit> getOnScanListener() {
        return (Function1<View, Unit>) this.scanListener;
    }

    // Bits 2 and 4 of mask replace attrs and defStyleAttr with their defaults.
    public SectionSearchLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    static {
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SectionSearchLayout.class),
                "adapter", "getAdapter()Landroid/widget/ArrayAdapter;");
        Reflection.property1(property);
        $$delegatedProperties = new KProperty[]{property};
    }

    /**
     * Text watcher added to the search field in onFinishInflate; it receives the new text as a
     * String.
     */
    private final class SearchTextWatcher extends SimpleTextWatcher {

        @Override
        public void onTextChanged(String string) {
            if (string == null) {
                Intrinsics.throwJavaNpe("string");
                throw null;
            } else {
                AppCompatImageButton clearButton = (AppCompatImageButton) SectionSearchLayout.this.findViewCached(ViewIds.btn_clear);
                Intrinsics.checkExpressionValueIsNotNull(clearButton, "btn_clear");
                // btn_clear is visible only while there is text: empty text hides it with GONE,
                // and any non-empty text makes it VISIBLE.
                clearButton.setVisibility(string.length() == 0 ? View.GONE : View.VISIBLE);
                // Empty text dismisses the popup instead of searching; non-empty text calls
                // onSearch on each change, so typing abc one key at a time gives three calls, with
                // a, ab and abc.
                if (string.length() == 0) {
                    ListPopupWindow window = SectionSearchLayout.this.popupWindow;
                    if (window != null) {
                        window.dismiss();
                    }

                } else {
                    SectionSearchLayout.OnSearchListener listener = SectionSearchLayout.this.searchListener;
                    if (listener != null) {
                        AppCompatEditText searchText = (AppCompatEditText) SectionSearchLayout.this.findViewCached(ViewIds.et_section_search);
                        Intrinsics.checkExpressionValueIsNotNull(searchText, "et_section_search");
                        listener.onSearch(searchText, string);
                    }

                }
            }
        }

        SearchTextWatcher() {
        }
    }
}
