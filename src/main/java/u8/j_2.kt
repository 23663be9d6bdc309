/*
 * Builds j_2 through the nested a_2 builder, whose c() validates state before the constructor
 * hands three builder values to androidx.work.WorkRequest.
 */
package u8

import androidx.work.OverwritingInputMerger

class j_2(builder: j_2.a_2) : androidx.work.WorkRequest(builder.e(), builder.h(), builder.f()) {

    companion object {
        @JvmStatic
        fun a(workerClass: Class<out androidx.work.ListenableWorker>): j_2 = j_2.a_2(workerClass).b()
    }

    class a_2(workerClass: Class<out androidx.work.ListenableWorker>) : androidx.work.WorkRequest.Builder<j_2.a_2, j_2>(workerClass) {
        init {
            // Every builder starts with OverwritingInputMerger's class name stored in h().d.
            h().d = OverwritingInputMerger::class.java.name
        }

        override fun g(): j_2.a_2 = this

        override fun c(): j_2 {
            // Throws IllegalArgumentException when d() and h().j.h() are both true.
            require(!(d() && h().j.h())) { "Cannot set backoff criteria on an idle mode job" }
            return j_2(this)
        }
    }
}
