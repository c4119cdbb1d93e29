/*
 * Adds no behaviour to Glide's RequestBuilder: the constructor only hands its four arguments to
 * the parent, and being package-private it can only be called from app.util.
 */
package app.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * The request builder that AppRequestManager hands out.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
  AppRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass,
      Context context) {
    super(glide, requestManager, transcodeClass, context);
  }
}
