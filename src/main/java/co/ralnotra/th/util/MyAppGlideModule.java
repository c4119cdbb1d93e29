package co.ralnotra.th.util;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Declares no members, so all of its behaviour comes from AppGlideModule.
 */
public class MyAppGlideModule extends AppGlideModule {
}
