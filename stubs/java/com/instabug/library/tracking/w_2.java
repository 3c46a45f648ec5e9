// Stand-in for the Instabug SDK (com.instabug.library:instabug), obfuscated class
// com.instabug.library.tracking.w_2: the screen tracker; w_2.a is its companion (class v).
package com.instabug.library.tracking;

public final class w_2 {
    public static final v a = new v();

    w_2() {}
}
