package app.util;

public final class AppRequestOptions extends g.d.a.r.f_2 implements Cloneable {
  @Override
  public g.d.a.r.a_2 a(g.d.a.r.a_2 options) {
    return (AppRequestOptions) super.a(options);
  }

  @Override
  public g.d.a.r.a_2 b() {
    return (AppRequestOptions) super.b();
  }

  @Override
  public g.d.a.r.a_2 c_4() {
    return (AppRequestOptions) super.c_4();
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return (AppRequestOptions) super.c_4();
  }

  @Override
  public g.d.a.r.a_2 d(Class resourceClass) {
    return (AppRequestOptions) super.d(resourceClass);
  }

  @Override
  public g.d.a.r.a_2 e(g.d.a.n.s.k_2 strategy) {
    return (AppRequestOptions) super.e(strategy);
  }

  @Override
  public g.d.a.r.a_2 f(g.d.a.n.u.c.l_2 strategy) {
    return (AppRequestOptions) super.f(strategy);
  }

  @Override
  public g.d.a.r.a_2 h() {
    // marks these options as locked
    u = true;
    return this;
  }

  @Override
  public g.d.a.r.a_2 i() {
    return (AppRequestOptions) super.i();
  }

  @Override
  public g.d.a.r.a_2 j() {
    return (AppRequestOptions) super.j();
  }

  @Override
  public g.d.a.r.a_2 k() {
    return (AppRequestOptions) super.k();
  }

  @Override
  public g.d.a.r.a_2 m(int width, int height) {
    return (AppRequestOptions) super.m(width, height);
  }

  @Override
  public g.d.a.r.a_2 n(g.d.a.g_2 priority) {
    return (AppRequestOptions) super.n(priority);
  }

  @Override
  public g.d.a.r.a_2 p(g.d.a.n.l_2 option, Object value) {
    return (AppRequestOptions) super.p(option, value);
  }

  @Override
  public g.d.a.r.a_2 q(g.d.a.n.k_2 key) {
    return (AppRequestOptions) super.q(key);
  }

  @Override
  public g.d.a.r.a_2 r(boolean flag) {
    return (AppRequestOptions) super.r(flag);
  }

  @Override
  public g.d.a.r.a_2 u(boolean flag) {
    return (AppRequestOptions) super.u(flag);
  }

  public AppRequestOptions applyOptions(g.d.a.r.a_2<?> options) {
    return (AppRequestOptions) super.a(options);
  }
}
