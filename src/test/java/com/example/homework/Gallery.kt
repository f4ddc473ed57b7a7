package com.example.homework

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri

/**
 * The host's gallery: answers content://gallery/<file path> with that path as the MediaStore DATA
 * column, which ImageCropFragment reads to open a picked image; with a query (…?scoped) the column
 * is empty, as under scoped storage. Tests and the start register it.
 */
class Gallery : ContentProvider() {
    /**
     * There is nothing to set up; returning true reports a successful start.
     */
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(projection).apply { addRow(arrayOf(uri.path.takeIf { uri.query == null })) }
    override fun getType(uri: Uri) = "image/png"
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}
