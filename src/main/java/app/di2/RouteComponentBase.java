/*
 * Joins three interfaces, including the shared vq0.a_2, into the route-level abstract base.
 */
package app.di2;

public abstract class RouteComponentBase implements
    oq0.e_2,
    rq0.c_2.d_2,
    vq0.a_2 {
}
