/*
 * Checks the levels PasswordStrengthCalculator gives: NULL_COLOR with no uppercase letter, no
 * digit or only three characters, WEAK at seven and eight characters, and STRONG at nine.
 */
package com.norlaro.ire.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PasswordStrengthCalculatorTest {

    private fun level(password: String) = PasswordStrengthCalculator().passwordTextStrength(password).value

    @Test
    fun levelsNeedAnUppercaseLetterAndADigitThenGrowWithLength() {
        assertEquals(StrengthLevel.NULL_COLOR, level("abcdefghijk1"))
        assertEquals(StrengthLevel.NULL_COLOR, level("ABCDEFGHIJK"))
        assertEquals(StrengthLevel.NULL_COLOR, level("Ab1"))
        assertEquals(StrengthLevel.WEAK, level("Abcdef1"))
        assertEquals(StrengthLevel.WEAK, level("Abcdefg1"))
        assertEquals(StrengthLevel.STRONG, level("Abcdefg12"))
    }
}
