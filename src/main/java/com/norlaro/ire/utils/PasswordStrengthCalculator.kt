/*
 * Rates a password as the user types and publishes the result through LiveData.
 * passwordTextStrength sets a 0/1 flag for each character class, then calculateStrength combines
 * the upper-case and digit flags with the length into a StrengthLevel. That level lives in one
 * shared LiveData, which every call returns.
 */
package com.norlaro.ire.utils

import androidx.lifecycle.MutableLiveData
import java.util.regex.Pattern

class PasswordStrengthCalculator {

    var strengthPasswordLevel = MutableLiveData<StrengthLevel>()
    var lowerCase = MutableLiveData<Int>(0)
    var upperCase = MutableLiveData<Int>(0)
    var digit = MutableLiveData<Int>(0)
    var specialChar = MutableLiveData<Int>(0)


    /**
     * Null input changes nothing and returns the LiveData with its earlier value, which is unset
     * before the first non-null call. Values are assigned through setValue, so call this on the
     * main thread.
     */
    fun passwordTextStrength(sequence: CharSequence?): MutableLiveData<StrengthLevel> {
        sequence?.let {
            lowerCase.value = if (it.hasLowerCase()) 1 else 0
            upperCase.value = if (it.hasUpperCase()) 1 else 0
            digit.value = if (it.hasDigit()) 1 else 0
            specialChar.value = if (it.hasSpecialChar()) 1 else 0
            calculateStrength(it)
        }
      return strengthPasswordLevel
    }

    private fun calculateStrength(password: CharSequence): MutableLiveData<StrengthLevel> {
        // A password needs both an upper-case letter and a digit, or the level is NULL_COLOR. With
        // both, length picks the level: "Abc12345" (8) is WEAK and "Abcdefgh1" (9) is STRONG.
        // Above 80 characters no branch assigns, so the previous level stays.
        if (upperCase.value == 1 && digit.value == 1) {
            //NULL_COLOR
            if (password.length in 0..5) {
                strengthPasswordLevel.value = StrengthLevel.NULL_COLOR
            }
            //WEAK
            if (password.length in 6..8) {
                if (upperCase.value == 1 && digit.value == 1) {
                    strengthPasswordLevel.value = StrengthLevel.WEAK
                }
            }
            //STRONG
            else if (password.length in 9..80) {
                if (upperCase.value == 1 && digit.value == 1) {
                    strengthPasswordLevel.value = StrengthLevel.STRONG
                }
            }
        } else {
            strengthPasswordLevel.value = StrengthLevel.NULL_COLOR
        }
        return strengthPasswordLevel
    }

    private fun CharSequence.hasLowerCase() = Pattern.compile("[a-z]").matcher(this).find()
    private fun CharSequence.hasUpperCase() = Pattern.compile("[A-Z]").matcher(this).find()
    private fun CharSequence.hasDigit() = Pattern.compile("[0-9]").matcher(this).find()
    private fun CharSequence.hasSpecialChar() = Pattern.compile("[!@#$%^&*()_=+{}/.<>|\\[\\]~-]").matcher(this).find()

}
