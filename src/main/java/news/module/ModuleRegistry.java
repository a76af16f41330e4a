package news.module;

import android.content.Context;

/**
 * A start-up step of NewsSdk.init: registers the news page modules. None is part of this code, so
 * there is nothing to register.
 */
public class ModuleRegistry {

    private static final ModuleRegistry instance = new ModuleRegistry();

    public static ModuleRegistry getInstance() {
        return instance;
    }

    public void register(Context context) {
    }
}
