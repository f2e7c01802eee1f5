/*
 * Moshi adapter methods that convert between plain JSON values and the data-binding observable
 * wrappers (ObservableDouble, ObservableInt, ObservableLong, ObservableBoolean,
 * ObservableField<String>). Each @FromJson method reads one primitive token and wraps it in a new
 * observable. Its @ToJson partner writes the wrapper's current value back as a single token. This
 * lets models hold observable fields that still serialize as bare numbers, booleans and strings.
 */
package com.normevo.box.data.net

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class CustomizeJsonAdapters {

    /**
     * Reads exactly one token; a JSON null or a non-numeric value makes the reader throw instead
     * of producing a default wrapper.
     */
    @FromJson
    fun observableDoubleFromJson(reader: JsonReader): ObservableDouble {
        return ObservableDouble(reader.nextDouble())
    }

    @ToJson
    fun observableDoubleToJson(writer: JsonWriter, od: ObservableDouble) {
        writer.value(od.get())
    }

    @FromJson
    fun observableIntFromJson(reader: JsonReader): ObservableInt {
        // nextInt also throws when the number has a fractional part or is outside the Int range,
        // e.g. 3.5 or 3000000000.
        return ObservableInt(reader.nextInt())
    }

    @ToJson
    fun observableIntToJson(writer: JsonWriter, oi: ObservableInt) {
        writer.value(oi.get())
    }

    @FromJson
    fun observableLongFromJson(reader: JsonReader): ObservableLong {
        return ObservableLong(reader.nextLong())
    }

    @ToJson
    fun observableLongToJson(writer: JsonWriter, ol: ObservableLong) {
        writer.value(ol.get())
    }

    @FromJson
    fun observableBooleanFromJson(reader: JsonReader): ObservableBoolean {
        return ObservableBoolean(reader.nextBoolean())
    }

    @ToJson
    fun observableBooleanToJson(writer: JsonWriter, ob: ObservableBoolean) {
        writer.value(ob.get())
    }

    @FromJson
    fun observableStringFromJson(reader: JsonReader): ObservableField<String> {
        // The string wrapper is typed ObservableField<String>, so only fields declared with
        // exactly that type pass through this pair.
        return ObservableField<String>(reader.nextString())
    }

    @ToJson
    fun observableStringToJson(writer: JsonWriter, field: ObservableField<String>) {
        // A field holding null is written out as a JSON null.
        writer.value(field.get())
    }
}
