package mappers

import io.reactivex.functions.Function

/**
 * Maps any item to Unit, for streams where only the event counts.
 */
object UnitMapper : Function<Any, Unit> {
    override fun apply(t: Any) = Unit
}
