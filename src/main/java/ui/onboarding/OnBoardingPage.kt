/*
 * The three onboarding steps; their constant names are passed as fragment arguments.
 */
package ui.onboarding

enum class OnBoardingPage {
    PAGE_1,
    PAGE_2,
    PAGE_3
}
