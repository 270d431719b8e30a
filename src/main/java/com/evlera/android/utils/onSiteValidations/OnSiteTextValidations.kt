/*
 * Groups the single-rule text checks, each implementing OnSiteValidationLogic, so that a validator
 * can run several of them against one field. Every check reports null input as invalid. The
 * regex-based checks extend MatchesRegex and differ only in the pattern they pass up.
 */
package com.evlera.android.utils.onSiteValidations

import android.util.Patterns
import java.util.regex.Pattern

sealed class OnSiteTextValidations{

    class Email: OnSiteValidationLogic {
        override fun isValid(input: String?): Boolean {
            return if (input != null) { Patterns.EMAIL_ADDRESS.matcher(input).matches() }
            else false
        }
    }

    /**
     * A null bound turns off that side of the check, so Length(null, 5) accepts "" and rejects a
     * six-character string.
     */
    class Length(private val minimalLength: Int?, private val maximumLength: Int?): OnSiteValidationLogic{
        override fun isValid(input: String?): Boolean {
            return (input != null
                    && (minimalLength == null || input.length >= minimalLength)
                    && (maximumLength == null || input.length <= maximumLength))
        }
    }

    class NotEmpty: OnSiteValidationLogic {
        override fun isValid(input: String?): Boolean {
            // Text made only of whitespace, such as "  ", counts as empty.
            return if (input != null) {input.isNotBlank()} else false
        }
    }

    open class MatchesRegex(private val regex: String): OnSiteValidationLogic {
        override fun isValid(input: String?): Boolean {
            // Pattern.matches must match the whole input, which is why the contains-style patterns
            // put .* on both sides.
            return if (input != null) Pattern.matches(regex, input) else false
        }
    }

    class ContainsLetter: MatchesRegex(REGEX){
        companion object{
            private const val REGEX = ".*\\p{L}.*"
        }
    }

    class IsValidFullName: MatchesRegex(REGEX){
        companion object{
            /**
             * Needs at least one whitespace between letters and a letter at each end, so "Ana Li"
             * passes and "Ana" fails.
             */
            private const val REGEX = "^\\p{L}(\\p{L}*\\s\\p{L}[\\pL-]*)+\\p{L}$"
        }
    }
    class IsValidName: MatchesRegex(REGEX){
        companion object{
            private const val REGEX = "^\\p{L}{2,}$"
        }
    }

    class ContainsNumber: MatchesRegex(REGEX){
        companion object{
            private const val REGEX = ".*[0-9].*"
        }
    }

    class ContainsSpecialCharacter: MatchesRegex(REGEX){
        companion object{
            private const val REGEX = ".*[^\\p{L}\\p{N}\\s].*"
        }
    }

    class IsNumber: MatchesRegex(REGEX){
        companion object{
            private const val REGEX = "^\\d+$"
        }
    }
}
