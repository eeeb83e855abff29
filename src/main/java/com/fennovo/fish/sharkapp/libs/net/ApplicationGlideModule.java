/*
 * Empty AppGlideModule marked with @GlideModule, which Glide's annotation processor uses to
 * register the app's Glide configuration.
 */
package com.fennovo.fish.sharkapp.libs.net;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class ApplicationGlideModule extends AppGlideModule {

}
