/*
 * Glide request options whose chained setters each return the same AppRequestOptions object, so a
 * chain started from one never turns into a plain RequestOptions. Each override only delegates to
 * the superclass and casts the result. The cast holds because the superclass setters return this
 * object or a copy of its own class. applyOptions is the entry point AppRequestManager uses to
 * copy foreign options into this type.
 */
package app.util;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions implements Cloneable {
  @Override
  public RequestOptions apply(BaseRequestOptions options) {
    return (AppRequestOptions) super.apply(options);
  }

  @Override
  public RequestOptions autoClone() {
    // Glide's autoClone locks the options and makes later changes work on a copy instead of
    // failing.
    return (AppRequestOptions) super.autoClone();
  }

  @Override
  public RequestOptions clone() {
    // Object cloning keeps the runtime class, so the copy is still an AppRequestOptions.
    return (AppRequestOptions) super.clone();
  }

  @Override
  public RequestOptions decode(Class resourceClass) {
    return (AppRequestOptions) super.decode(resourceClass);
  }

  @Override
  public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
    return (AppRequestOptions) super.diskCacheStrategy(strategy);
  }

  @Override
  public RequestOptions downsample(DownsampleStrategy strategy) {
    return (AppRequestOptions) super.downsample(strategy);
  }

  @Override
  public RequestOptions lock() {
    // marks these options as locked
    return (AppRequestOptions) super.lock();
  }

  @Override
  public RequestOptions optionalCenterCrop() {
    return (AppRequestOptions) super.optionalCenterCrop();
  }

  @Override
  public RequestOptions optionalCenterInside() {
    return (AppRequestOptions) super.optionalCenterInside();
  }

  @Override
  public RequestOptions optionalFitCenter() {
    return (AppRequestOptions) super.optionalFitCenter();
  }

  @Override
  public RequestOptions override(int width, int height) {
    // Width and height are target pixel sizes, passed to Glide unchanged.
    return (AppRequestOptions) super.override(width, height);
  }

  @Override
  public RequestOptions priority(Priority priority) {
    return (AppRequestOptions) super.priority(priority);
  }

  @Override
  public RequestOptions set(Option option, Object value) {
    return (AppRequestOptions) super.set(option, value);
  }

  @Override
  public RequestOptions signature(Key key) {
    return (AppRequestOptions) super.signature(key);
  }

  @Override
  public RequestOptions skipMemoryCache(boolean flag) {
    return (AppRequestOptions) super.skipMemoryCache(flag);
  }

  @Override
  public RequestOptions useAnimationPool(boolean flag) {
    return (AppRequestOptions) super.useAnimationPool(flag);
  }

  /**
   * Same as apply, but typed as AppRequestOptions, so callers get the narrow type without a cast.
   */
  public AppRequestOptions applyOptions(BaseRequestOptions<?> options) {
    return (AppRequestOptions) super.apply(options);
  }
}
