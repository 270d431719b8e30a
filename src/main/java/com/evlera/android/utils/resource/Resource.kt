package com.evlera.android.utils.resource

sealed class Resource<T> {
    data class Success<T>(override val data: T) : Resource<T>()
    data class Loading<T>(val defaultData: T? = null) : Resource<T>() {
        override val data: T?
            get() = defaultData
    }
    data class NotStarted<T>(val defaultData: T? = null) : Resource<T>() {
        override val data: T?
            get() = defaultData
    }
    data class Error<T>(val identification: ErrorIdentification, val defaultData: T? = null) : Resource<T>() {
        override val data: T?
            get() = defaultData
    }

    /**
     * The mapper runs on default data only when it is non-null; Success always maps its data, and
     * the state and error identification are kept.
     */
    fun <B> mapData(mapper: (T) -> B): Resource<B> {
        return when (this) {
            is NotStarted -> NotStarted(this.defaultData?.let(mapper))
            is Error -> Error(this.identification, this.defaultData?.let(mapper))
            is Loading -> Loading(this.defaultData?.let(mapper))
            is Success -> Success(mapper(this.data))
        }
    }

    /**
     * Like mapData, but Success data goes through successMapper and any default data of the other
     * states goes through otherMapper.
     */
    fun <B> stateDependentMap(successMapper: (T) -> B, otherMapper: (T) -> B): Resource<B> {
        return when (this) {
            is NotStarted -> NotStarted(this.defaultData?.let(otherMapper))
            is Error -> Error(this.identification, this.defaultData?.let(otherMapper))
            is Loading -> Loading(this.defaultData?.let(otherMapper))
            is Success -> Success(successMapper(this.data))
        }
    }

    /**
     * Combines two resources into one by checking the following order:
     * 1. Success - Success
     * 2. Any NotStarted - NotStarted
     * 3. Any Loading - Loading
     * 4. Any Error - Error with the identification of the first error
     * 5. No outcome matches above - Unknown error (should never happen)
     * **/
    fun  <TypeB> combineWith(other: Resource<out TypeB>): Resource<Pair<T, TypeB>> {
        // Branch order sets precedence: both Success first, then any NotStarted wins over Loading
        // and Error. For example, Loading with NotStarted gives NotStarted. Combined non-Success
        // results carry no default data.
        return when {
            this is Success && other is Success -> Success(Pair(this.data, other.data))
            this !is NotStarted && other !is NotStarted ->  {
                if (this is Loading || other is Loading)
                    Loading()
                else {
                    when {
                        // When both are Error, this resource's identification is kept and the
                        // other's is dropped.
                        this is Error -> Error(this.identification)
                        other is Error -> Error(other.identification)
                        else -> Error(ErrorIdentification.Unknown("Invalid resource combination"))
                    }
                }
            }
            else -> NotStarted()
        }
    }

    /**
     * Combines three resources into one by checking the following order:
     * 1. Success - Success - Success
     * 2. Any NotStarted - NotStarted
     * 3. Any Loading - Loading
     * 4. Any Error - Error with the identification of the first error
     * 5. No outcome matches above - Unknown error (should never happen)
     * **/
    fun  <TypeB, TypeC> combineWith(b: Resource<out TypeB>,  c: Resource<out TypeC>): Resource<Triple<T, TypeB, TypeC>> {
        return when {
            this is Success && b is Success && c is Success -> Success(Triple(this.data, b.data, c.data))
            this !is NotStarted && b !is NotStarted && c !is NotStarted ->  {
                if (this is Loading || b is Loading || c is Loading)
                    Loading()
                else {
                    when {
                        // Errors are checked in argument order, so the earliest Error's
                        // identification wins.
                        this is Error -> Error(this.identification)
                        b is Error -> Error(b.identification)
                        c is Error -> Error(c.identification)
                        else -> Error(ErrorIdentification.Unknown("Invalid resource combination"))
                    }
                }
            }
            else -> NotStarted()
        }
    }

    /**
     * Success narrows this to T; the other states return their optional defaultData.
     */
    abstract val data: T?

    fun voidData(): Resource<*> = this
}
