/*
 * Event value carrying one message string. Two events are equal exactly when their messages are
 * equal, and the hash follows the message so equal events hash alike.
 */
package com.fennovo.fish.sharkapp.models;

import kotlin.jvm.internal.Intrinsics;

public final class OfflineEvent {
    public String msg;

    public OfflineEvent(String msg) {
        // Null is rejected only here; the public field can still be set to null later, which
        // hashCode maps to 0 and equals compares null-safely.
        if (msg == null) {
            Intrinsics.throwJavaNpe("msg");
        }


        this.msg = msg;
    }

    public final String getMsg() {
        return this.msg;
    }

    @Override
    public String toString() {
        return "OfflineEvent(msg=" + this.msg + ")";
    }

    @Override
    public int hashCode() {
        String message = this.msg;
        return message != null ? message.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OfflineEvent) {
                OfflineEvent event = (OfflineEvent)other;
                if (Intrinsics.areEqual((Object)this.msg, (Object)event.msg)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
