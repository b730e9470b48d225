// Stand-in for the Banner library's page animations, written from the app's calls: only the plain
// slide that the app picks.
package com.youth.banner;

public final class Transformer {
    public static final Transformer Default = new Transformer();

    private Transformer() {
    }
}
