/*
 * Abstract base whose private companion loads the native path library for any subclass.
 */
package graphics.path

abstract class GraphicsPathLoader {

    private companion object {
        // Loads the native path library when the class is first initialized.
        init {
            System.loadLibrary("androidx.graphics.path")
        }
    }
}
