/*
 * Keeps the standalone clock a in step with at most one renderer clock. e(renderer) takes over a
 * renderer's clock and pushes the standalone parameters into it, and d(renderer) lets it go again.
 * i() reads the position and also copies the renderer's position into a, so a continues from the
 * same point once the renderer clock is dropped. Parameter changes from either side are passed to
 * the listener.
 */
package com.dordavel.com.google.android.exoplayer2;

import xo0.x_2;

/**
 * Reports position and playback parameters from the enabled renderer's clock when it is usable,
 * and from a standalone clock otherwise.
 */
final class b_2 implements xo0.m_2 {

  /**
   * Interface to be notified of changes of the playback parameters.
   */
  public interface a_2 {

    /**
     * Called when there is an update to the playback parameters.
     */
    void onPlaybackParametersChanged(pn0.k_2 newPlaybackParameters);
  }

  private final a_2 d;
  private final x_2 a;

  /**
   * g and h are set together in e() and cleared together in d(), so they are either both null or
   * both non-null.
   */
  private m_2 g;
  private xo0.m_2 h;

  public b_2(a_2 listener, xo0.b_2 clock) {
    this.d = listener;
    a = new x_2(clock);
  }

  /**
   * Copies the renderer clock's position into a. It copies the parameters only when they differ,
   * and notifies the listener only in that case. Callers must make sure h is non-null.
   */
  private void b() {
    long rendererClockPositionUs = h.m();
    a.b(rendererClockPositionUs);
    pn0.k_2 rendererClockPlaybackParameters = h.a();
    if (!rendererClockPlaybackParameters.equals(a.a())) {
      a.p(rendererClockPlaybackParameters);
      d.onPlaybackParametersChanged(rendererClockPlaybackParameters);
    }
  }

  private boolean c() {
    // Whether the position should come from the enabled renderer's clock.
    return g != null
        && !g.c()
        && (g.f() || !g.g());
  }

  @Override
  public pn0.k_2 a() {
    return h != null ? h.a() : a.a();
  }

  public void d(m_2 renderer) {
    // Only the renderer that owns the clock can clear it. Calls for any other renderer are
    // ignored.
    if (renderer == this.g) {
      h = null;
      this.g = null;
    }
  }

  public void e(m_2 renderer) throws ExoPlaybackException {
    xo0.m_2 rendererMediaClock = renderer.r();
    // Enabling the same clock again does nothing, and a renderer with no clock is skipped. A
    // different clock while one is already held throws.
    if (rendererMediaClock != null && rendererMediaClock != h) {
      if (h != null) {
        throw ExoPlaybackException.c(
                new IllegalStateException("Multiple renderer media clocks enabled."));
      }
      this.h = rendererMediaClock;
      this.g = renderer;
      // The renderer clock first receives a's parameters, and then b() copies its position and
      // parameters back.
      h.p(a.a());
      b();
    }
  }

  public void f(long positionUs) {
    a.b(positionUs);
  }

  public void g() {
    a.c();
  }

  public void h() {
    a.d();
  }

  public long i() {
    // Unlike m(), this also syncs a, so a keeps up with the renderer while the renderer clock is
    // in use.
    if (c()) {
      b();
      return h.m();
    } else {
      return a.m();
    }
  }

  @Override
  public long m() {
    return c() ? h.m() : a.m();
  }

  @Override
  public pn0.k_2 p(pn0.k_2 playbackParameters) {
    // The renderer clock may change the request. Its returned value is what a stores, what the
    // listener receives (even if unchanged), and what the caller gets back.
    if (h != null) {
      playbackParameters = h.p(playbackParameters);
    }
    a.p(playbackParameters);
    d.onPlaybackParametersChanged(playbackParameters);
    return playbackParameters;
  }
}
