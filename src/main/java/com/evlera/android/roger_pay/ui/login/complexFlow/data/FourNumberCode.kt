/*
 * Turns four single-field inputs into one code string and sorts it into a fill state. Each empty
 * input becomes a space before the pieces are joined, so the joined string keeps its positions and
 * gaps can be found by searching for spaces.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.data

sealed class FourNumberCode(val output: String) {
    object Unfilled : FourNumberCode("")
    class AllFilled(output: String) : FourNumberCode(output)
    class NotAllFilled(output: String) : FourNumberCode(output)

    companion object {
        const val UNFILLED_VALUE = " "
        private const val SEPARATOR = ""
        private fun orUnfilled(value: String) = if (value.isEmpty()) UNFILLED_VALUE else value

        fun combineInputs(
            input1: String,
            input2: String,
            input3: String,
            input4: String
        ): FourNumberCode {
            val codePieces = listOf(input1, input2, input3, input4)
                .map { orUnfilled(it) }
                .joinToString(SEPARATOR)
            return when {
                // Iterates the joined string character by character, so four empty inputs give
                // four spaces and return Unfilled, whose output is "" rather than the spaces.
                codePieces.all { it.toString() == UNFILLED_VALUE } -> Unfilled
                // Any remaining space marks a gap: for example "1", "", "3", "4" becomes "1 34"
                // and yields NotAllFilled.
                codePieces.contains(UNFILLED_VALUE) -> NotAllFilled(codePieces)
                else -> AllFilled(codePieces)
            }
        }
    }

    override fun equals(other: Any?) =
        other is FourNumberCode && this.output == other.output
}
