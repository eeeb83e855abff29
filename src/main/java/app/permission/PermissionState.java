/*
 * Models a permission check as one of three states: Denied, shared through INSTANCE, and Pending
 * and Required, each built from a permissions array.
 */
package app.permission;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PermissionState {
    public PermissionState() {
    }

    /**
     * Only forwards to the no-argument constructor; the subclasses pass null for the marker.
     */
    public PermissionState(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Denied extends PermissionState {
        public static final Denied INSTANCE = new Denied();

        public Denied() {
            super(null);
        }
    }

    public static final class Pending extends PermissionState {
        public Pending(String[] permission) {
            super(null);
        }
    }

    public static final class Required extends PermissionState {
        public Required(String[] permission) {
            super(null);
        }
    }
}
