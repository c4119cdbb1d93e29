/*
 * Glide request manager whose builders are always AppRequestBuilder instances and whose stored
 * options are always AppRequestOptions. as() creates the builder. The inherited asBitmap and
 * asDrawable paths go through as(), and load goes through asDrawable, which is why their results
 * can be cast.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class AppRequestManager extends RequestManager {

  @Override
  public RequestBuilder as(Class resourceClass) {
    // Every typed request is created here, so this one place decides the builder class. glide and
    // context are the fields set by the superclass constructor.
    return new AppRequestBuilder<>(glide, this, resourceClass, context);
  }

  @Override
  public RequestBuilder asBitmap() {
    return (AppRequestBuilder) super.asBitmap();
  }

  @Override
  public RequestBuilder asDrawable() {
    return (AppRequestBuilder) super.asDrawable();
  }

  @Override
  public RequestBuilder load(Integer resourceId) {
    // Loading a resource id or a string always produces a Drawable request.
    return (AppRequestBuilder) asDrawable().load(resourceId);
  }

  @Override
  public RequestBuilder load(String source) {
    return (AppRequestBuilder) asDrawable().load(source);
  }

  public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode,
      Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  public void setRequestOptions(RequestOptions options) {
    // Options of any other class are first copied into a new AppRequestOptions, so later casts on
    // the stored options hold.
    super.setRequestOptions(!(options instanceof AppRequestOptions)
        ? new AppRequestOptions().applyOptions(options) : options);
  }
}
