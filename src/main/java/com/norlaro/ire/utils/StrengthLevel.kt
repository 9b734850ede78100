/*
 * Levels that PasswordStrengthCalculator uses to rate password strength.
 */
package com.norlaro.ire.utils

enum class StrengthLevel() {

    NULL_COLOR, WEAK, MEDIUM, STRONG, BULLETPROOF
}
