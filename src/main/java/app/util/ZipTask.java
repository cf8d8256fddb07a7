/*
 * Zips the files listed by ZipHelper under sourceDir into sourceDir/zipName and reports the
 * outcome once through the IZip callback. run sets ZipHelper's base path, collects entry names,
 * streams each file into the archive in chunks of the helper's buffer size, then checks the
 * finished file. An empty list or any I/O exception reports false with no file, while a non-empty
 * archive reports true with it. The list held by ZipHelper.getFileList is cleared at the end.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import vn.com.cyretro.qlnh.obnodex.util.ZipHelper;

public final class ZipTask implements Runnable {
    @Override
    public final void run() {
        ZipHelper.Companion.setBasePath(this.sourceDir);
        byte[] buffer = new byte[helper.getBufferSize()];
        String dir = this.sourceDir;
        String separator = File.separator;
        // The archive lands inside sourceDir itself: a sourceDir of logs and a zipName of a.zip
        // give logs/a.zip.
        String output = dir + separator + this.zipName;
        String println = "Output to Zip : " + output;
        System.out.println(println);
        File sourceFile = new File(this.sourceDir);
        List list = ZipHelper.Companion.collectZipFiles(sourceFile, output);
        if (!list.isEmpty()) {
            try (FileOutputStream fos = new FileOutputStream(output);
                 ZipOutputStream zos = new ZipOutputStream(fos)) {
                Iterator iterator = list.iterator();

                // The outer loop runs only once, since the break after the callback leaves it.
                while(true) {
                    while(iterator.hasNext()) {
                        // Each name serves both as the entry name and as a path relative to
                        // sourceDir used to open the file.
                        String file = (String)iterator.next();
                        println = "File Added : " + file;
                        System.out.println(println);
                        zos.putNextEntry(new ZipEntry(file));
                        FileInputStream input = new FileInputStream(this.sourceDir + File.separator + file);
                        try {
                            int len;
                            // read returns -1 at end of file, ending the copy; each chunk is at
                            // most the buffer's length.
                            for(len = input.read(buffer); len > 0; len = input.read(buffer)) {
                                zos.write(buffer, 0, len);
                            }
                        } finally {
                            input.close();
                        }
                    }

                    // Closing here flushes the compressed data before the size check; the later
                    // try-with-resources close has no further effect.
                    zos.closeEntry();
                    zos.close();
                    File file = new File(output);
                    // An archive that exists but has zero length still counts as failure.
                    if (file.exists() && file.length() > 0L) {
                        this.callback.onZipResult(true, file);
                    } else {
                        this.callback.onZipResult(false, null);
                    }
                    break;
                }
            } catch (FileNotFoundException e) {
                this.callback.onZipResult(false, null);
            } catch (IOException e) {
                this.callback.onZipResult(false, null);
            }
        } else {
            this.callback.onZipResult(false, null);
        }


        // Reached after every outcome that returns normally, including the empty-list case.
        ZipHelper.Companion.getFileList().clear();
    }

    public final ZipHelper helper;
    public final String sourceDir;
    public final String zipName;
    public final ZipHelper.IZip callback;

    public ZipTask(ZipHelper helper, String sourceDir, String zipName, ZipHelper.IZip callback) {
        this.helper = helper;
        this.sourceDir = sourceDir;
        this.zipName = zipName;
        this.callback = callback;
    }
}
