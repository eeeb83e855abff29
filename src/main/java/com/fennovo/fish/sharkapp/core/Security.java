/*
 * Loads the native library core when the class is first initialised and exposes apiDomain, a
 * native method that returns a String.
 */
package com.fennovo.fish.sharkapp.core;

public final class Security {

    static {
        System.loadLibrary("core");
    }

    public final native String apiDomain();
}
