package my.shenghe.common.config;

import android.content.Context;

/**
 * Part of the game shell library stand-in (my.shenghe.common, not served): finds the app's resources by
 * name.
 */
public class ResourceHelper {

    public enum ResourceType {
        LAYOUT("layout"), ID("id");

        private final String defType;

        ResourceType(String defType) {
            this.defType = defType;
        }
    }

    public static int getResourceId(Context context, String name, ResourceType type) {
        return context.getResources().getIdentifier(name, type.defType, context.getPackageName());
    }
}
