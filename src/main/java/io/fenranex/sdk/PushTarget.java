/*
 * Three push-target choices with no extra data; ordinals follow declaration order.
 */
package io.fenranex.sdk;

public enum PushTarget {
    None, All, FCM
}
