package news.module;

import android.content.Context;

/**
 * A start-up step of NewsSdk.init: loads the news page modules. None is part of this code, so
 * there is nothing to load.
 */
public class ModuleLoader {

    public static void load(Context context) {
    }
}
