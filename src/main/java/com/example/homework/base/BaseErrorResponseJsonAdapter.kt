/*
 * Converts BaseErrorResponse to and from JSON with Moshi, handling the keys code, message and
 * status through one nullable string adapter. fromJson records in mask0 which defaulted parameters
 * were left unset. When all of them were given, it calls the primary constructor; otherwise it
 * calls the Kotlin default-argument constructor, which is looked up by reflection once and cached
 * in constructorRef.
 */
package com.example.homework.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** [JsonAdapter] for [BaseErrorResponse]. */
class BaseErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BaseErrorResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "message",
        "status"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    @Volatile
    private var constructorRef: Constructor<BaseErrorResponse>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("BaseErrorResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): BaseErrorResponse {
        var code: String? = null
        var errorMessage: String? = null
        var status: String? = null
        // All bits start set, meaning every defaulted parameter still takes its default; only bit
        // 2, for status, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = nullableStringAdapter.fromJson(reader)
                1 -> errorMessage = nullableStringAdapter.fromJson(reader)
                2 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 2 marks status as supplied, even when its JSON value is null.
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 2 cleared equals 0xfffffffb, so this branch runs exactly when status was
        // present; otherwise the mask tells the constructor to apply status's default.
        return if (mask0 == 0xfffffffb.toInt()) {
            BaseErrorResponse(code, errorMessage, status)
        } else {
            // @Volatile makes a cached constructor visible across threads; concurrent first calls
            // may each look it up, and the last write wins.
            val localConstructor: Constructor<BaseErrorResponse> = this.constructorRef ?:
            BaseErrorResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The trailing null fills the marker parameter that sets the default-argument
            // constructor apart from the primary one.
            localConstructor.newInstance(code, errorMessage, status, mask0, null)
        }
    }

    /**
     * All three keys are always written, with JSON null for null fields; a null value itself is
     * rejected.
     */
    override fun toJson(writer: JsonWriter, value_: BaseErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.errorMessage)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
