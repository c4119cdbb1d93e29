package app.util;

import android.content.Context;
import android.graphics.Bitmap;

public class AppRequestManager extends g.d.a.j_2 {

  @Override
  public g.d.a.i_2 l(Class resourceClass) {
    return new AppRequestBuilder<>(c, this, resourceClass, d);
  }

  @Override
  public g.d.a.i_2 m() {
    return (AppRequestBuilder) l(Bitmap.class).a(g.d.a.j_2.b_4);
  }

  @Override
  public g.d.a.i_2 n() {
    return (AppRequestBuilder) super.n();
  }

  @Override
  public g.d.a.i_2 p(Integer resourceId) {
    return (AppRequestBuilder) n().D(resourceId);
  }

  @Override
  public g.d.a.i_2 q(String source) {
    return (AppRequestBuilder) n().F(source);
  }

  public AppRequestManager(g.d.a.c_2 glide, g.d.a.o.l_2 lifecycle, g.d.a.o.q_2 treeNode,
      Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  public void t(g.d.a.r.f_2 options) {
    super.t(!(options instanceof AppRequestOptions)
        ? new AppRequestOptions().applyOptions(options) : options);
  }
}
