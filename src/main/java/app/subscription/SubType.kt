/*
 * Lists the four subscription periods a plan can have: Weekly, Yearly, Monthly, LifeTime.
 */
package app.subscription

enum class SubType { Weekly, Yearly, Monthly, LifeTime }
