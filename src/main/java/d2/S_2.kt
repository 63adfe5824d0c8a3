/*
 * Abstract node linked to a job field h, which must be set before dispose or toString runs.
 * dispose loops on the job's state. If the state is this node, it compares-and-sets X_2.e_2 from
 * the node to s_2.h. If the state is a J_2 with a non-null f(), it instead compares-and-sets the
 * node's next reference to a cached h2.o_2 wrapper. b() is always true, f() is always null, and o
 * receives a cause.
 */
package d2

import kotlinx.coroutines.DisposableHandle

abstract class S_2 : h2.i_2(), DisposableHandle, J_2, V1.l_2 {
    lateinit var h: X_2

    final override fun b(): Boolean {
        return true
    }

    // Detaches this node from its job: a job whose state is this node is reset to the empty
    // state, otherwise the node is unlinked from the job's list.
    final override fun dispose() {
        val job = n()
        while (true) {
            val state = job.t()
            if (state !is S_2) {
                if (state is J_2 && state.f() != null) {
                    while (true) {
                        val next = k()
                        // A next reference already holding a wrapper means the node was marked
                        // before, so nothing changes.
                        if (next is h2.o_2) {
                            val removedNode = next.a
                            return
                        }
                        if (next === this) {
                            return
                        }
                        val nextNode = next as h2.i_2
                        val removedRefUpdater = h2.i_2.g
                        // The wrapper is created once per next node and cached on it with lazySet,
                        // so later attempts reuse it.
                        var removed = removedRefUpdater.get(nextNode) as h2.o_2?
                        if (removed == null) {
                            removed = h2.o_2(nextNode)
                            removedRefUpdater.lazySet(nextNode, removed)
                        }
                        do {
                            val nextUpdater = h2.i_2.e
                            // A failed swap is retried only while next is unchanged; otherwise the
                            // inner loop rereads k().
                            if (nextUpdater.compareAndSet(this, next, removed)) {
                                nextNode.i()
                                return
                            }
                        } while (nextUpdater.get(this) === next)
                    }
                }
                return
            }
            // Another S_2 is the state, so break leaves the loop and dispose returns without
            // changing anything.
            if (state !== this) {
                break
            }
            val empty = s_2.h
            do {
                val stateUpdater = X_2.e_2
                // Retries while the job still holds this node; if another value replaced it, the
                // outer loop reads the state again.
                if (stateUpdater.compareAndSet(job, state, empty)) {
                    return
                }
            } while (stateUpdater.get(job) === state)
        }
    }

    final override fun f(): Y_2? = null

    fun n(): X_2 = h

    /**
     * Calls n(), so printing the node before h is set throws.
     */
    final override fun toString() = "${this::class.java.simpleName}@${s_2.e(this)}[job@${s_2.e(n())}]"

    abstract fun o(cause: Throwable)
}
