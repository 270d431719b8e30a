/*
 * Models failure kinds as a closed hierarchy whose parseLog builds a log line from the runtime
 * class's simple name, adding a space and the message for variants that carry one.
 */
package com.evlera.android.utils.resource

sealed class ErrorIdentification{
    /**
     * Uses the runtime class, so each subclass logs its own name; Timeout.parseLog() returns
     * "Timeout".
     */
    open fun parseLog() = this::class.java.simpleName

    data class ErrorWithMessage(val message: String): ErrorIdentification(){
        override fun parseLog() = "${super.parseLog()} $message"
    }
    /**
     * A null message is printed as the text "null", giving "BadEmailOrPassword null".
     */
    data class BadEmailOrPassword(val message: String?): ErrorIdentification(){
        override fun parseLog() = "${super.parseLog()} $message"
    }

    data class DataConflict(val message: String): ErrorIdentification(){
        override fun parseLog() = "${super.parseLog()} $message"
    }

    data class Unprocessable(val message: String): ErrorIdentification(){
        override fun parseLog() = "${super.parseLog()} $message"
    }

    /**
     * ServerError(500, "boom").parseLog() gives "ServerError 500 - boom"; a null code prints as
     * "null".
     */
    data class ServerError(val code: Int?, val message: String): ErrorIdentification(){
        override fun parseLog() = "${super.parseLog()} $code - $message"
    }

    data class NotFound(val message: String?): ErrorIdentification(){
        override fun parseLog() = "${super.parseLog()} $message"

    }
    data class Validation(val message: String?): ErrorIdentification(){
        override fun parseLog() = "${super.parseLog()} $message"

    }
    data class Unknown(val message: String? = null): ErrorIdentification(){
        override fun parseLog() = "${super.parseLog()} $message"
    }
    object DataError : ErrorIdentification()
    object BadRequest : ErrorIdentification()
    object Timeout : ErrorIdentification()
    object Connection : ErrorIdentification()
    /**
     * Open so the three objects below are also Authentication, and an `is Authentication` check
     * matches all of them.
     */
    open class Authentication : ErrorIdentification()
    object AuthenticationExpired : Authentication()
    object UserDisabled : Authentication()
    object UserNotFoundOnDevice : Authentication()
}
