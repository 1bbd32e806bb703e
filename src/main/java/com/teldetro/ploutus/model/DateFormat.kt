package com.teldetro.ploutus.model

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A backend date ("yyyy-MM-dd HH:mm:ss"), or null when it has another form.
 */
fun String.toDate(): Date? = try {
    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(this)
} catch (e: ParseException) {
    null
}

/**
 * The date for display, e.g. "31.01.2024".
 */
fun Date.formatTo(): String = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(this)
