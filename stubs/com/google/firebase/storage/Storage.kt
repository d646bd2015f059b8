/*
 * Replacement for Firebase Cloud Storage (com.google.firebase.storage, not served): a local folder
 * stands for the bucket, named by the system property "storage.bucket.dir"; a reference's path is
 * a path under that folder. listAll lists the folder's files and getFile copies a file; a missing
 * folder or file fails. Results reach the listeners on the main thread, through play-services-tasks.
 */
package com.google.firebase.storage

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

class FirebaseStorage private constructor(private val bucket: File) {
    val reference: StorageReference get() = StorageReference(bucket, "")

    companion object {
        const val BUCKET_DIR_PROPERTY = "storage.bucket.dir"

        // The url is ignored and the folder comes from the property, while the real SDK picks the
        // bucket by url.
        @JvmStatic
        fun getInstance(url: String): FirebaseStorage =
            FirebaseStorage(File(System.getProperty(BUCKET_DIR_PROPERTY) ?: ""))
    }
}

class StorageReference internal constructor(private val bucket: File, private val path: String) {
    val name: String get() = path.substringAfterLast('/')

    fun child(pathString: String): StorageReference =
        StorageReference(bucket, "$path/$pathString".split('/').filter { it.isNotEmpty() }.joinToString("/"))

    fun listAll(): Task<ListResult> {
        val files = File(bucket, path).listFiles()
            ?: return Tasks.forException(FileNotFoundException("No folder at /$path"))
        // Subfolders are left out, while the real listAll also returns them as prefixes.
        return Tasks.forResult(ListResult(files.filter { it.isFile }.map { child(it.name) }.sortedBy { it.name }))
    }

    fun getFile(destinationFile: File): FileDownloadTask {
        val source = File(bucket, path)
        if (!source.isFile) return FileDownloadTask(Tasks.forException(FileNotFoundException("No file at /$path")))
        return try {
            source.copyTo(destinationFile, true)
            FileDownloadTask(Tasks.forResult(FileDownloadTask.TaskSnapshot()))
        } catch (e: IOException) {
            FileDownloadTask(Tasks.forException(e))
        }
    }
}

class ListResult(val items: List<StorageReference>)

fun interface OnProgressListener<T> {
    fun onProgress(snapshot: T)
}

class FileDownloadTask internal constructor(private val task: Task<TaskSnapshot>) {
    class TaskSnapshot

    fun addOnSuccessListener(listener: OnSuccessListener<in TaskSnapshot>): FileDownloadTask {
        task.addOnSuccessListener(listener)
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): FileDownloadTask {
        task.addOnFailureListener(listener)
        return this
    }

    /** The copy is made in one step, so progress is reported once, when it is done. */
    fun addOnProgressListener(listener: OnProgressListener<in TaskSnapshot>): FileDownloadTask {
        task.addOnSuccessListener { listener.onProgress(it) }
        return this
    }
}
