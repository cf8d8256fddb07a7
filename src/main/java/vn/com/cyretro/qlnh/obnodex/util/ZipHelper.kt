/*
 * Collects the paths of files under a folder and starts zipping on a background thread.
 * collectZipFiles walks the tree recursively and adds each path, relative to basePath, to the
 * shared companion fileList. basePath must be set before that walk. zipFolder passes this helper,
 * the paths and an IZip callback to ZipTask.
 */
package vn.com.cyretro.qlnh.obnodex.util

import android.util.Log
import app.util.ZipTask
import java.io.File

class ZipHelper {

    companion object {

        /**
         * Every collectZipFiles call uses this list and nothing here clears it, so a second walk
         * adds to the entries from the first.
         */
        val fileList = ArrayList<String>()

        private var instance: ZipHelper? = null
        var basePath: String? = null

        fun getInstance(): ZipHelper {
            if (instance == null) {
                instance = ZipHelper()
            }
            return instance!!
        }

        /**
         * Liet ke file bang package file java
         *
         * @param file
         * @param exludeFileName
         * lay danh sach file trong folder
         */
        fun collectZipFiles(file: File, exludeFileName: String): List<String> {
            try {
                var f = file
                if (f.isFile) {
                    // f.path = complete path files
                    val mCurrentExtension = file.absoluteFile.toString()
                    // The extension starts at the first dot of the whole absolute path, so a
                    // dotted folder name counts; a path with no dot throws here and the catch
                    // leaves that file out.
                    val extension = mCurrentExtension.substring(
                        mCurrentExtension.indexOf("."),
                        mCurrentExtension.length
                    )

                    // A file is left out only when its path contains exludeFileName and it ends in
                    // .zip, e.g. exclusion out drops out.zip but keeps out.txt.
                    if (!(f.absolutePath.contains(exludeFileName) && extension.toLowerCase().endsWith(
                            ".zip",
                            true
                        ))
                    ) {
                        fileList.add(getRelativePath(file.absolutePath))
                    }

                    Log.d("ZipHelper", extension.toLowerCase())
                }
                if (f.isDirectory) {
                    val contents = f.list()
                    if (contents != null) {
                        for (entry in contents) {
                            f = File(file, entry);
                            // The recursive call adds to the same fileList, so its return value is
                            // not used.
                            collectZipFiles(f, exludeFileName);
                        }
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return fileList
        }

        fun getRelativePath(inputFile: String): String {
            return inputFile.substring(basePath!!.length + 1, inputFile.length);
        }
    }

    val bufferSize: Int = 5500

    interface IZip {
        fun onZipResult(isSucess: Boolean, file: File?)
    }

    interface IUnZip {
        fun onUnZipResult(isSucess: Boolean)
    }


    /**
     * Zip file
     *
     * @param inputSourceZipFolder
     * @param outputZipFileName
     * @param zipCallback
     */
    fun zipFolder(
        inputSourceZipFolder: String,
        outputZipFileName: String,
        zipCallback: IZip
    ) {
        try {
            val zipTask =
                ZipTask(
                    this,
                    inputSourceZipFolder,
                    outputZipFileName,
                    zipCallback
                )
            // zipFolder returns at once while ZipTask runs on its own thread.
            Thread(zipTask).start()

        } catch (er: Exception) {
            er.printStackTrace()
        }
    }
}
