/*
 * Boots MainActivity under Robolectric, reads a JSON object from the path in the "input" system
 * property, and branches on its keys. A "folder" key runs the file jobs: zip the folder's
 * top-level entries, zip the folder itself, copy it with exclusions, then write and read back a
 * text document, all inside the "out" folder. Without "folder", the input names a plugin, a
 * factory id, ad fields and options, and the matching plugin builds a native ad view. Everything
 * is reported on standard output.
 */
package co.pellevo.minecraft.addonsmaker;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.documentfile.provider.DocumentFile;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipFile;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin;
import m3.NativeAdFactoryProvider;

/**
 * The start: Robolectric creates MyApplication and MainActivity as Android would, then this plays
 * the missing host on the input file named by -Dinput (see README): the ad plugin handing a loaded
 * ad to the factory MainActivity registered, or the app's caller of FileIOManager. It prints what
 * came out.
 */
@RunWith(RobolectricTestRunner.class)
public class AddonsMakerStart {

    @Test
    public void start() throws IOException {
        // setup() drives the activity through create, start and resume, so configureFlutterEngine
        // has registered both ad factories on this engine before they are used.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Started " + activity.getApplication().getClass().getSimpleName()
                + " and " + activity.getClass().getSimpleName());
        Map<String, Object> input = readInput(System.getProperty("input"));
        // Only the presence of "folder" decides the branch; its value is read later.
        if (input.containsKey("folder")) {
            runFileJobs(activity, input);
        } else {
            showAd(activity.getFlutterEngine(), input);
        }
    }

    /** JSON whole numbers become Integer and the others Double, as Flutter's codec delivers them. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> readInput(String path) throws IOException {
        // Gson reads each JSON number as its text. "40" matches the pattern and becomes Integer
        // 40, while "16.0" or "1e3" become Double 16.0 or 1000.0, so options such as adIconHeight
        // arrive with the types the factories expect.
        Gson gson = new GsonBuilder().setObjectToNumberStrategy(reader -> {
            String number = reader.nextString();
            return number.matches("-?\\d+") ? (Number) Integer.valueOf(number) : Double.valueOf(number);
        }).create();
        try (Reader reader = new FileReader(path)) {
            return gson.fromJson(reader, new TypeToken<Map<String, Object>>() { }.getType());
        }
    }

    @SuppressWarnings("unchecked")
    private static void showAd(FlutterEngine engine, Map<String, Object> input) {
        String factoryId = (String) input.get("factoryId");
        Map<String, Object> ad = (Map<String, Object>) input.get("ad");
        Map<String, Object> options = (Map<String, Object>) input.get("options");
        // Only the exact string "yandex" picks the Yandex provider. Any other value, or no
        // "plugin" key, goes to the AdMob plugin, and the equals call on the literal handles the
        // absent key.
        View view = "yandex".equals(input.get("plugin"))
                ? NativeAdFactoryProvider.createNativeAd(engine, factoryId, ad, options)
                : GoogleMobileAdsPlugin.createNativeAd(engine, factoryId, ad, options);
        // The factories store the chosen layout's name in the root view's tag, as the tests check.
        System.out.println("Layout " + view.getTag() + ", " + visibility(view));
        printTree(view);
    }

    private static void printTree(View view) {
        // Views without an id print nothing themselves, but their children are still walked below.
        if (view.getId() != View.NO_ID) {
            StringBuilder line = new StringBuilder("  ").append(view.getResources().getResourceEntryName(view.getId()))
                    .append(" ").append(view.getClass().getSimpleName()).append(" ").append(visibility(view));
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                // getTextSize is in pixels, already scaled by density.
                line.append(" text=\"").append(textView.getText()).append("\" size=").append(textView.getTextSize())
                        .append("px color=").append(hex(textView.getCurrentTextColor()));
            }
            // Backgrounds that are not plain colours are left out of the line.
            if (view.getBackground() instanceof ColorDrawable) {
                line.append(" background=").append(hex(((ColorDrawable) view.getBackground()).getColor()));
            }
            System.out.println(line);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTree(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static String visibility(View view) {
        // Any value other than VISIBLE or GONE is printed as INVISIBLE.
        return view.getVisibility() == View.VISIBLE ? "VISIBLE" : view.getVisibility() == View.GONE ? "GONE" : "INVISIBLE";
    }

    private static String hex(int color) {
        // Prints ARGB with alpha first. For example, Color.WHITE, which is -1, becomes #FFFFFFFF.
        return String.format("#%08X", color);
    }

    @SuppressWarnings("unchecked")
    private static void runFileJobs(Context context, Map<String, Object> input) throws IOException {
        FileIOManager manager = FileIOManager.getInstance();
        File folder = new File((String) input.get("folder"));
        File out = new File((String) input.get("out"));
        // Clearing first matters: createFile and createDirectory on a file-backed DocumentFile
        // reuse an existing file or folder, so old contents would leak into the printed results.
        deleteTree(out);
        out.mkdirs();
        DocumentFile outDir = DocumentFile.fromFile(out);

        List<DocumentFile> selection = new ArrayList<>();
        // The selection is the folder's direct children, files and subfolders alike, in sorted
        // order so the output is repeatable.
        for (File file : sortedFiles(folder)) {
            selection.add(DocumentFile.fromFile(file));
        }
        DocumentFile selectionZip = outDir.createFile("application/zip", "selection");
        manager.zip(context, selection, selectionZip);
        printEntries(selectionZip);

        DocumentFile folderZip = outDir.createFile("application/zip", "folder");
        manager.zipDir(context, DocumentFile.fromFile(folder), folderZip);
        printEntries(folderZip);

        DocumentFile copy = outDir.createDirectory("copy");
        manager.copyDirectory(context, DocumentFile.fromFile(folder), copy,
                new ArrayList<>((List<String>) input.get("exclude")));
        System.out.println("Copied tree (excluding " + input.get("exclude") + "):");
        printFiles(new File(out, "copy"), "  ");

        DocumentFile text = outDir.createFile("application/json", "worlds");
        // The new document is still empty here, and the tests expect an empty document to read as
        // "[]".
        System.out.println("Read back empty " + text.getName() + ": " + manager.readTextDocumentFile(context, text));
        manager.writeStringIntoDocumentFile(context, (String) input.get("text"), text);
        System.out.println("Read back " + text.getName() + ": " + manager.readTextDocumentFile(context, text));
    }

    private static File[] sortedFiles(File folder) {
        File[] files = folder.listFiles();
        // listFiles returns null when the path is not a directory, so the folder must exist. File
        // order is by path name.
        Arrays.sort(files);
        return files;
    }

    private static void printEntries(DocumentFile zip) throws IOException {
        System.out.println("Entries of " + zip.getName() + ":");
        // The DocumentFile wraps a file, so its URI path is the path on disk.
        try (ZipFile zipFile = new ZipFile(zip.getUri().getPath())) {
            zipFile.stream().forEach(entry -> System.out.println("  " + entry.getName() + " (" + entry.getSize() + " bytes)"));
        }
    }

    private static void printFiles(File folder, String indent) {
        for (File file : sortedFiles(folder)) {
            System.out.println(indent + file.getName() + (file.isDirectory() ? "/" : " (" + file.length() + " bytes)"));
            if (file.isDirectory()) {
                printFiles(file, indent + "  ");
            }
        }
    }

    private static void deleteTree(File file) {
        // listFiles is null for plain files and missing paths, which ends the recursion. Children
        // go first because File.delete fails on a non-empty directory.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
