/*
 * Shared callback that accepts a Boolean result and discards it, for calls whose success flag
 * needs no handling, such as printing.
 */
package app.billing.ui;

public final class NoOpBooleanCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final NoOpBooleanCallback INSTANCE = new NoOpBooleanCallback();

        public NoOpBooleanCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object bool) {
            ((Boolean) bool).booleanValue();
            return kotlin.Unit.INSTANCE;
        }
    }
