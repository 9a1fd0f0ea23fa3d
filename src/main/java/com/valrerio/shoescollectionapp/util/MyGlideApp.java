/*
 * Declares Glide's application module for the app, with no custom settings.
 */
package com.valrerio.shoescollectionapp.util;

import com.bumptech.glide.module.AppGlideModule;

public class MyGlideApp extends AppGlideModule {
}
