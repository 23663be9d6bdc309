/*
 * An Application that implements this supplies the h_2 instance that a_2 creates.
 */
package g9

interface i_2 {
    fun a(): h_2
}
