package app.billing.ui;

/**
 * Shared callback that discards its Boolean result. A null argument throws on unboxing.
 */
public final class NoOpBooleanCallback extends g0.t.c.i implements g0.t.b.l {
        public static final NoOpBooleanCallback INSTANCE = new NoOpBooleanCallback();

        public NoOpBooleanCallback() {
            super(1);
        }

        @Override
        public Object a(Object bool) {
            ((Boolean) bool).booleanValue();
            return g0.n.a;
        }
    }
