package org.norvevik.g.utils;

/**
 * A wrapper that holds the Google (G) and Huawei (H) service objects it stands for; the one for
 * the active platform is set, the other may be null.
 */
public interface XGettable {
    Object getGInstance();

    Object getHInstance();
}
