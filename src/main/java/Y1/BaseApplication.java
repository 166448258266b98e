package Y1;

import android.app.Application;

/**
 * The application's base class. Nothing is known of it beyond being an Application.
 */
public class BaseApplication extends Application {
}
