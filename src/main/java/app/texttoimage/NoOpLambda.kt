/*
 * A single shared no-argument function that does nothing and returns Unit.
 */
package app.texttoimage

internal object NoOpLambda : Function0<Unit> {
	override fun invoke() = Unit
}
