// Stand-in for AndroidBootstrap's TypefaceProvider (com.beardedhen:androidbootstrap, not served):
// the library's icon fonts are not here, so registering the default icon sets only records their
// names; no widget of the stand-in draws icons.
package com.beardedhen.androidbootstrap;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class TypefaceProvider {
    private static final Set<String> ICON_SETS = Collections.synchronizedSet(new LinkedHashSet<>());

    public static void registerDefaultIconSets() {
        ICON_SETS.add("fontawesome");
        ICON_SETS.add("typicons");
    }
}
