/*
 * Exposes a single shared function-reference instance of arity 2, described as createSegment,
 * whose invoke builds a new k_2 from a numeric id and the k_2 that precedes it.
 */
package J7

import n7.p_2

class g_2 :
    kotlin.jvm.internal.j_2,
    p_2 {
    companion object {
        @JvmField
        val instance =
            g_2(
                arity = 2,
                owner = j_2::class.java,
                name = "createSegment",
                signature = "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
                flags = 1
            )
    }

    constructor(arity: Int, owner: Class<*>?, name: String?, signature: String?, flags: Int) : super(arity, owner, name, signature, flags)

    override fun invoke(
        p1: Any,
        p2: Any,
    ): Any {
        // The id may arrive as any Number and is widened to Long; a non-Number throws
        // ClassCastException.
        val id = (p1 as Number).toLong()
        val previous = p2 as k_2
        j_2.a
        return k_2(id, previous, 0)
    }
}
