// Stand-in for the Instabug SDK (com.instabug.library:instabug), obfuscated class
// com.instabug.library.tracking.v: the companion of the screen tracker w_2, whose a() gives the one tracker.
package com.instabug.library.tracking;

public final class v {
    private w_2 instance;

    v() {}

    public synchronized w_2 a() {
        if (instance == null) instance = new w_2();
        return instance;
    }
}
