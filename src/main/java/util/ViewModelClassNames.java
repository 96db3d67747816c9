/*
 * Adds the four names in one chain, which works because SetBuilder.add returns the builder.
 */
package util;

import dagger.internal.SetBuilder;

/**
 * Adds four view-model class names to the key set that ActivityComponent builds.
 */
public final class ViewModelClassNames {

    private ViewModelClassNames() {
    }

    public static void addAll(SetBuilder<String> builder, String first, String second, String third, String fourth) {
        builder.add(first).add(second).add(third).add(fourth);
    }
}
