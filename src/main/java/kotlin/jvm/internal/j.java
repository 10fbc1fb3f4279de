package kotlin.jvm.internal;

import android.media.SoundPool;

/**
 * Holds the game's sound pool and the ids of its loaded sounds: a is the pool (null until the map
 * loads them), b the last played sound, c the street click, d the denied sound, e the state
 * unlock, f the world click and g the city upgrade.
 */
public final class j {
    public static SoundPool a;
    public static int b;
    public static int c;
    public static int d;
    public static int e;
    public static int f;
    public static int g;

    private j() {
    }
}
