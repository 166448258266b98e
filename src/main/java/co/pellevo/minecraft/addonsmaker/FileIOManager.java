package co.pellevo.minecraft.addonsmaker;

import android.content.Context;

import androidx.documentfile.provider.DocumentFile;

import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.IOUtils;

/**
 * Groups Storage Access Framework file work over DocumentFile URIs: zipping, copying, and reading
 * or writing text, all through the content resolver.
 */
public class FileIOManager {
    private final static int BUFFER_SIZE = 4096;
    // Write and truncate: the resolver's default mode "w" keeps the tail of a longer old document.
    private final static String WRITE_MODE = "wt";
    private static FileIOManager instance = null;

    private FileIOManager() {
        //Implement in singleton pattern
    }
    /**
     * Lazily creates the shared instance on first call and returns that same instance afterwards.
     */
    public static FileIOManager getInstance() {
        if (instance == null) {
            instance = new FileIOManager();
        }
        return instance;
    }




    /**
     * Recursively writes every file under dir into zos, prefixing entry names with zipDirName. For
     * example, b.json in subfolder "a" of folder "pack" becomes "pack/a/b.json". Entries are added
     * only for files, so empty folders leave no trace in the archive.
     */
    private void zipDirectory(Context context, DocumentFile dir, String zipDirName, ZipOutputStream zos) throws IOException {
        DocumentFile[] files = dir.listFiles();
        for (int i=0; i < files.length; i++) {
            //if the file is directory, call the function recursively
            if (files[i].isDirectory()) {
                // Extends the prefix by one path segment per level, so the archive mirrors the
                // folder tree.
                zipDirectory(context, files[i], zipDirName +"/"+files[i].getName(), zos);
                continue;
            }

            //if we reached here, the file is not directory
            //add a new ZipEntry of files entries in the directory
            ZipEntry ze = new ZipEntry(zipDirName + "/" + files[i].getName());
            zos.putNextEntry(ze);

            try (InputStream inputStream = context.getContentResolver().openInputStream(files[i].getUri());
                 BufferedInputStream bis = new BufferedInputStream(inputStream)) {
                //write the content of the file.
                int size;
                byte[] buffer = new byte[BUFFER_SIZE];
                while ((size = bis.read(buffer, 0, buffer.length)) != -1) {
                    zos.write(buffer, 0, size);
                }

                //close the zip entry to write to zip file
                zos.closeEntry();
                bis.close();
                inputStream.close();
            }
        }
    }

    /**
     * Stores a single file at the archive root under its display name alone.
     */
    private void zipFile(Context context, DocumentFile file, ZipOutputStream zos) throws IOException {

        //add a new ZipEntry of files entries in the directory
        ZipEntry ze = new ZipEntry(file.getName());
        zos.putNextEntry(ze);

        try (InputStream inputStream = context.getContentResolver().openInputStream(file.getUri());
             BufferedInputStream bis = new BufferedInputStream(inputStream)) {
            //write the content of the file.
            int size;
            byte[] buffer = new byte[BUFFER_SIZE];
            while ((size = bis.read(buffer, 0, buffer.length)) != -1) {
                zos.write(buffer, 0, size);
            }

            //close the zip entry to write to zip file
            zos.closeEntry();
            bis.close();
            inputStream.close();
        }

    }

    /**
     * Unlike zipDirectory, entry names here are paths relative to dirObj, without its own name. For
     * example, b.json in subfolder "a" becomes "a/b.json".
     */
    public void addDir(Context context, DocumentFile dirObj, ZipOutputStream out) throws IOException {
        addDir(context, dirObj, "", out);
    }

    private void addDir(Context context, DocumentFile dirObj, String prefix, ZipOutputStream out) throws IOException {
        DocumentFile[] files = dirObj.listFiles();
        byte[] tmpBuf = new byte[1024];

        for (int i = 0; i < files.length; i++) {

            if (files[i].isDirectory()) {
                addDir(context, files[i], prefix + files[i].getName() + "/", out);
                continue;
            }

            try (InputStream inputStream = context.getContentResolver().openInputStream(files[i].getUri())) {

                System.out.println(" Adding: " + files[i].getName());
                out.putNextEntry(new ZipEntry(prefix + files[i].getName()));

                int len;

                // The copy stops when read returns 0 or -1.
                while ((len = inputStream.read(tmpBuf)) > 0) {
                    out.write(tmpBuf, 0, len);
                }

                out.closeEntry();
                inputStream.close();
            }
        }
    }


    /**
     * Writes all listed items into one archive at destFile. Folders use their own name as the
     * top-level prefix, and plain files go to the root. Returns true whenever it completes;
     * failures surface only as IOException.
     */
    public boolean zip(Context context, List<DocumentFile> files, DocumentFile destFile) throws IOException {

        try (OutputStream outputStream = context.getContentResolver().openOutputStream(destFile.getUri(), WRITE_MODE);
             ZipOutputStream zos = new ZipOutputStream(outputStream)) {
            for(DocumentFile filesObject: files) {
                if (filesObject.isDirectory())
                    zipDirectory(context, filesObject, filesObject.getName(), zos);
                else {
                    zipFile(context, filesObject, zos);
                }
            }
            // Closing finishes the archive by writing its central directory; a zip that is never
            // closed cannot be read.
            zos.flush();
            zos.close();
        }
        return true;

    }

    /**
     * Zips the contents of dirObj; the folder's own name does not appear in the archive.
     */
    public boolean zipDir(Context context, DocumentFile dirObj, DocumentFile destFile) throws IOException {

        try (OutputStream outputStream = context.getContentResolver().openOutputStream(destFile.getUri(), WRITE_MODE);
             ZipOutputStream out = new ZipOutputStream(outputStream)) {
            System.out.println("Creating : "+ destFile.getName());
            addDir(context, dirObj, out);
            // Complete the ZIP file
            out.close();
        }
        return true;

    }



    /**
     * Copies a file, or a folder tree, into an already existing target. Any child whose name is
     * in exclude is skipped, and the match is by name only, at every depth. Null arguments, a
     * missing target, or a child that cannot be created all throw IOException.
     */
    public void copyDirectory(Context context, DocumentFile source, DocumentFile target, ArrayList<String> exclude) throws IOException {
        if (context == null) {
            throw new IOException("Context is null");
        } else if (source == null) {
            throw new IOException("Source location is null");
        } else if (target == null) {
            throw new IOException("Target location is null");
        }

        if (source.isDirectory()) {
            // This method never creates the target folder itself, only children inside it.
            if (!target.exists()) {
                throw new IOException("Cannot create dir " + target.getUri().getPath());
            }


            DocumentFile[] children = source.listFiles();
            if (children != null) {
                for (DocumentFile child : children) {
                    if (child == null) {
                        continue;
                    }

                    String name = child.getName();

                    // A child with a null name is never excluded; it then throws below.
                    if (exclude != null && name != null && exclude.contains(name)) {
                        continue;
                    }

                    if (child.isFile()) {
                        if (name == null) {
                            throw new IOException("Source file name is null for " + child.getUri());
                        }
                        // Creates an empty target with the source MIME type; the recursive call
                        // then takes the file branch and copies the bytes.
                        DocumentFile targetChild = target.createFile(child.getType(), name);

                        if (targetChild == null) {
                            throw new IOException("Cannot create target file " + name + " in " + target.getUri());
                        }
                        // RawDocumentFile appends the MIME type's extension ("a.json" becomes
                        // "a.json.json"), so the source name is given back.
                        if (!name.equals(targetChild.getName())) {
                            targetChild.renameTo(name);
                        }
                        copyDirectory(context, child, targetChild, exclude);
                    }

                    if (child.isDirectory()) {
                        if (name == null) {
                            throw new IOException("Source directory name is null for " + child.getUri());
                        }
                        DocumentFile targetChild = target.createDirectory(name);

                        if (targetChild == null) {
                            throw new IOException("Cannot create target directory " + name + " in " + target.getUri());
                        }
                        copyDirectory(context, child, targetChild, exclude);
                    }
                }
            }

            return;
        }


        if (!target.exists()) {
            throw new IOException("Cannot create dir " + target.getUri());
        }

        // Every ".bin" in the target name is removed before writing, e.g. "skin.png.bin" becomes
        // "skin.png".
        String name = target.getName();

        if (name != null && name.contains(".bin")) {
            name = name.replace(".bin", "");
            target.renameTo(name);
        }

        try (InputStream in = context.getContentResolver().openInputStream(source.getUri());
             OutputStream out = context.getContentResolver().openOutputStream(target.getUri(), WRITE_MODE)) {

            if (in == null) {
                throw new IOException("Cannot open input stream for " + source.getUri());
            } else if (out == null) {
                throw new IOException("Cannot open output stream for " + target.getUri());
            }

            byte[] buffer = new byte[1024];
            int bytesRead;

            // The copy ends on a read of 0 bytes or on end of stream.
            while ((bytesRead = in.read(buffer)) > 0) {
                out.write(buffer, 0, bytesRead);
            }

            in.close();
            out.close();
        }
    }

    //read json file as string
    public String readTextDocumentFile(Context context, DocumentFile sourceDocument) throws IOException {
        // Read errors are logged and passed on, as are failures to open or close the stream.
        String response = null;
        InputStream inputStream = context.getContentResolver().openInputStream(sourceDocument.getUri());
        try {
            response = IOUtils.toString(inputStream, StandardCharsets.UTF_8);
        } catch (IOException exception) {
            exception.printStackTrace();
            throw exception;
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
        // Empty content becomes "[]", an empty JSON array, so callers that parse a list
        // always get valid JSON.
        if (response == null || response.isEmpty()) {
            response = new Gson().toJson(new ArrayList<>());
        }
        return response;
    }

    //save string as textFile in a document file
    public void writeStringIntoDocumentFile(Context context, String stringJson, DocumentFile destFile) throws IOException {
        // Autoflush is off, so the text reaches the stream only when printWriter is closed.
        OutputStream outputStream = context.getContentResolver().openOutputStream(destFile.getUri(), WRITE_MODE);
        PrintWriter printWriter = new PrintWriter(outputStream, false); //creates writer on the top of output stream
        printWriter.print(stringJson);
        printWriter.close();
        outputStream.close();
    }






}
