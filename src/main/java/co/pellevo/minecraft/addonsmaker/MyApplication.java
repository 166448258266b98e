/*
 * Enables whole-document drawing for every WebView on Android P and later, at application start
 * before any WebView exists.
 */
package co.pellevo.minecraft.addonsmaker;

import android.app.Application;
import android.os.Build;
import android.webkit.WebView;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WebView.enableSlowWholeDocumentDraw();
        }
    }
}
