/*
 * Bundles presenter-level interfaces, including the shared vq0.a_2, into one abstract base.
 */
package app.di2;

public abstract class PresenterComponentBase implements
    oq0.b_2,
    sq0.a_2.a_3, sq0.b_2.d_2,
    vq0.a_2 {

}
