/*
 * Wraps a one-argument function as a click listener, passing it the clicked view and dropping its
 * result.
 */
package app.camera.finder;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class InvokeClickListener implements View.OnClickListener {
    public final Function1 action;

    public InvokeClickListener(Function1 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        this.action.invoke(view);
    }
}
