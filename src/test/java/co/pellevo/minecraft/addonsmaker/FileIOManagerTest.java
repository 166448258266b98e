/*
 * Exercises the FileIOManager singleton against real files in a JUnit temporary folder, each
 * wrapped with DocumentFile.fromFile. Before each test, makePack builds a small pack: a manifest,
 * a nested file ending in .bin, a skip.txt at two depths and an empty folder. The helpers write
 * and read UTF-8, and they turn a zip into a sorted map from entry name to content, so archives
 * compare without regard to entry order. The tests pin zip naming and replacement, exclusion and
 * renaming when copying, argument checks, reading with its empty-document rule, and truncation
 * when writing.
 */
package co.pellevo.minecraft.addonsmaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

@RunWith(RobolectricTestRunner.class)
public class FileIOManagerTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * One shared instance serves every test; only the files under temp change.
     */
    private final FileIOManager manager = FileIOManager.getInstance();
    private Context context;
    private File pack;

    @Before
    public void makePack() throws IOException {
        // This is the application Robolectric created, which MainActivityTest checks is
        // MyApplication.
        context = RuntimeEnvironment.getApplication();
        pack = temp.newFolder("pack");
        write(new File(pack, "manifest.json"), "{\"name\":\"pack\"}");
        // The .bin suffix is what copyDirectory is expected to drop from copied names.
        write(new File(pack, "textures/blocks/stone.png.bin"), "stone");
        write(new File(pack, "textures/skip.txt"), "skipped");
        write(new File(pack, "skip.txt"), "skipped too");
        // The expected zip maps have no entry for this folder, yet copyDirectory must recreate it.
        new File(pack, "empty").mkdir();
    }

    private static void write(File file, String text) throws IOException {
        // The parent is never null here, since every file written lies under pack or the temp
        // root.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Directory entries would show up here with empty text, so the expected maps also require that
     * zips hold no entries for directories.
     */
    private static Map<String, String> entries(File zip) throws IOException {
        Map<String, String> entries = new TreeMap<>();
        try (ZipFile zipFile = new ZipFile(zip)) {
            for (ZipEntry entry : Collections.list(zipFile.entries())) {
                entries.put(entry.getName(), new String(zipFile.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        return entries;
    }

    @Test
    public void zipReplacesTheArchiveWithFolderFilesUnderTheFolderNameAndPlainFilesAtTheRoot() throws IOException {
        File readme = temp.newFile("readme.txt");
        write(readme, "read me");
        File zip = temp.newFile("selection.zip");
        // Filling the archive with the pack's own entries first lets the next assertion prove that
        // zip replaces the archive rather than appending: no unprefixed "manifest.json" may
        // survive.
        manager.zipDir(context, DocumentFile.fromFile(pack), DocumentFile.fromFile(zip));

        assertTrue(manager.zip(context, Arrays.asList(DocumentFile.fromFile(pack), DocumentFile.fromFile(readme)),
                DocumentFile.fromFile(zip)));

        Map<String, String> expected = new TreeMap<>();
        expected.put("pack/manifest.json", "{\"name\":\"pack\"}");
        expected.put("pack/textures/blocks/stone.png.bin", "stone");
        expected.put("pack/textures/skip.txt", "skipped");
        expected.put("pack/skip.txt", "skipped too");
        expected.put("readme.txt", "read me");
        assertEquals(expected, entries(zip));
    }

    @Test
    public void zipDirNamesEachEntryByItsPathInsideTheFolder() throws IOException {
        File zip = temp.newFile("pack.zip");

        // Names are relative to pack, with "/" between levels and no "pack/" prefix.
        assertTrue(manager.zipDir(context, DocumentFile.fromFile(pack), DocumentFile.fromFile(zip)));

        Map<String, String> expected = new TreeMap<>();
        expected.put("manifest.json", "{\"name\":\"pack\"}");
        expected.put("textures/blocks/stone.png.bin", "stone");
        expected.put("textures/skip.txt", "skipped");
        expected.put("skip.txt", "skipped too");
        assertEquals(expected, entries(zip));
    }

    @Test
    public void copyDirectoryCopiesTheTreeSkippingExcludedNamesAtEveryDepthAndStrippingBin() throws IOException {
        File target = temp.newFolder("target");

        // One bare name in the list excludes both skip.txt files, at the top and inside textures.
        manager.copyDirectory(context, DocumentFile.fromFile(pack), DocumentFile.fromFile(target),
                new ArrayList<>(List.of("skip.txt")));

        assertEquals("{\"name\":\"pack\"}", read(new File(target, "manifest.json")));
        assertEquals("stone", read(new File(target, "textures/blocks/stone.png")));
        assertFalse(new File(target, "textures/blocks/stone.png.bin").exists());
        assertFalse(new File(target, "skip.txt").exists());
        assertFalse(new File(target, "textures/skip.txt").exists());
        assertTrue(new File(target, "empty").isDirectory());
        // The sorted listing proves nothing else appears at the top level, not even a leftover
        // skip.txt.
        assertEquals(Arrays.asList("empty", "manifest.json", "textures"), sorted(target.list()));
        assertEquals(Arrays.asList("blocks"), sorted(new File(target, "textures").list()));

        // Copying a single file onto an existing longer one must truncate it. The 29-character
        // text gives way to the 11 characters of "skipped too", with a null exclude list accepted.
        File longer = new File(target, "empty/notes.txt");
        write(longer, "a longer text than the source");
        manager.copyDirectory(context, DocumentFile.fromFile(new File(pack, "skip.txt")), DocumentFile.fromFile(longer), null);
        assertEquals("skipped too", read(longer));
    }

    /**
     * File.list gives no fixed order, so the names are sorted in place before comparing.
     */
    private static List<String> sorted(String[] names) {
        Arrays.sort(names);
        return Arrays.asList(names);
    }

    @Test
    public void copyDirectoryRefusesNullArgumentsAndAMissingTarget() {
        DocumentFile source = DocumentFile.fromFile(pack);
        DocumentFile missing = DocumentFile.fromFile(new File(temp.getRoot(), "missing"));
        // Each null argument and a target that does not exist raise IOException, and the check
        // below confirms the target is not created on the way.
        assertThrows(IOException.class, () -> manager.copyDirectory(null, source, missing, null));
        assertThrows(IOException.class, () -> manager.copyDirectory(context, null, missing, null));
        assertThrows(IOException.class, () -> manager.copyDirectory(context, source, null, null));
        assertThrows(IOException.class, () -> manager.copyDirectory(context, source, missing, null));
        assertFalse(new File(temp.getRoot(), "missing").exists());
    }

    @Test
    public void readTextDocumentFileReadsUtf8AndGivesAnEmptyJsonArrayForAnEmptyDocumentButPassesOnAReadError() throws IOException {
        File text = temp.newFile("worlds.json");
        // Cyrillic and accented letters take more than one UTF-8 byte each, so a wrong charset
        // would change the text.
        write(text, "[\"Мир\",\"É\"]");
        File empty = temp.newFile("empty.json");

        assertEquals("[\"Мир\",\"É\"]", manager.readTextDocumentFile(context, DocumentFile.fromFile(text)));
        // A zero-length document reads as an empty JSON array.
        assertEquals("[]", manager.readTextDocumentFile(context, DocumentFile.fromFile(empty)));

        Uri broken = Uri.parse("content://worlds/broken.json");
        // Robolectric's content resolver serves this stream for the URI. It yields a partial JSON
        // text, then throws once the second stream is reached, so the test checks that the error
        // propagates instead of partial text or "[]".
        shadowOf(context.getContentResolver()).registerInputStream(broken, new SequenceInputStream(
                new ByteArrayInputStream("[\"Castle".getBytes(StandardCharsets.UTF_8)), new InputStream() {
                    @Override
                    public int read() throws IOException {
                        throw new IOException("device removed");
                    }
                }));
        assertThrows(IOException.class, () -> manager.readTextDocumentFile(context, DocumentFile.fromSingleUri(context, broken)));
    }

    @Test
    public void writeStringIntoDocumentFileReplacesLongerContent() throws IOException {
        File json = temp.newFile("worlds.json");
        DocumentFile document = DocumentFile.fromFile(json);

        manager.writeStringIntoDocumentFile(context, "[\"first world\",\"second world\"]", document);
        // The shorter write must leave no tail of the earlier, longer array in the file.
        manager.writeStringIntoDocumentFile(context, "[\"Мир\"]", document);

        assertEquals("[\"Мир\"]", read(json));
    }
}
