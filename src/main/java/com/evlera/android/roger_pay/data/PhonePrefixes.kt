/*
 * Supplies dialling prefixes with flag drawables and splits a number into flag, prefix and
 * remainder. `map` is built lazily from a hardcoded CZ/SK table. `list`, `default` and
 * `autoInitPrefixes` all read from it. `processSimNumber` matches input against the CZ prefixes
 * first, then the SK ones. `getCodesFromJson` offers a second source: code-to-prefix lists read
 * from an asset file, with no flags.
 */
package com.evlera.android.roger_pay.data

import com.evlera.android.roger_pay.R
import android.content.Context
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import java.nio.charset.Charset
import javax.inject.Inject

class PhonePrefixes @Inject constructor(
    @ApplicationContext
    val context: Context,
    val moshi: Moshi
) {
    companion object {
        private const val ASSET_FILE_NAME = "countryCodes.json"
        private const val CHARSET = "UTF-8"

        private const val PREFIX_CZ = "+420"
        private const val PREFIX_SK = "+421"
        private const val KEY_CZ = "CZ"
        private const val KEY_SK = "SK"
    }

    val map: Map<String, CountryDefinition>
            by lazy {
                createHardcodedMap()
            }

    /**
     * One `(flag, prefix)` pair per prefix, in string order of the prefix. With the hardcoded map
     * this gives the CZ flag with "+420", then the SK flag with "+421".
     */
    val list: List<Pair<Int?, String>>
            by lazy {
                map
                    .values
                    .asSequence()
                    .filter {
                         it.prefixes.isNotEmpty()
                    }
                    .map { definition ->
                        definition.prefixes.map { definition.flag to it }
                    }
                    .flatten()
                    .sortedBy { (_, prefix) -> prefix }
                    .toList()
            }

    /**
     * Looked up on every access. It is null if the map has no CZ entry.
     */
    val default: CountryDefinition?
        get() = map[KEY_CZ]

    /**
     * The order CZ then SK decides which definition is tried first. `listOfNotNull` skips keys
     * that are absent.
     */
    private val autoInitPrefixes
        by lazy { listOfNotNull(map[KEY_CZ], map[KEY_SK]) }

    private fun createHardcodedMap(): Map<String, CountryDefinition> = mapOf(
        KEY_CZ to CountryDefinition(KEY_CZ, listOf(PREFIX_CZ), R.drawable.ic_flag_cz),
        KEY_SK to CountryDefinition(KEY_SK, listOf(PREFIX_SK), R.drawable.ic_ic_sk_flag_color_24)
    )

    /**
     * The JSON is expected to be an object from country code to a list of prefix strings. A
     * missing asset or a null parse gives an empty map.
     */
    private fun getCodesFromJson(): Map<String, CountryDefinition> {
        val jsonAdapter: JsonAdapter<Map<String, List<String>>> = moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                List::class.java
            )
        )

        return loadJSONFromAsset(context, ASSET_FILE_NAME)
            ?.let { jsonString -> jsonAdapter.fromJson(jsonString) }
            .orEmpty()
            .mapValues {(entryKey, entryValue) ->
                CountryDefinition(entryKey, entryValue, null)
            }
    }

    /**
     * Returns the whole asset decoded as UTF-8. On an `IOException` it prints the stack trace and
     * returns null.
     */
    private fun loadJSONFromAsset(
        context: Context,
        fileName: String
    ): String? {
        return try {
            val stream = context.assets.open(fileName)

            val size = stream.available()

            val buffer = ByteArray(size)

            stream.read(buffer)

            stream.close()

            val charset = Charset.forName(CHARSET)
            String(buffer, charset)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
    }

    /**
     * Plain `startsWith` matching without normalising the input. For example, "+420123456789"
     * gives (CZ flag, "+420", "123456789"), while "00420123456789" gives null.
     */
    fun processSimNumber(input: String): Triple<Int?, String, String>? {
        autoInitPrefixes.forEach { data->
            data.prefixes.forEach {
                if (input.startsWith(it)) {
                    return Triple(data.flag, it, input.substring(it.length))
                }
            }
        }
        return null
    }

    /**
     * `flag` is a drawable resource id, or null for definitions read from JSON.
     */
    class CountryDefinition (
        val code: String,
        val prefixes: List<String>,
        val flag: Int?,
    )
}
