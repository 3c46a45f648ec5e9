package com.fentavio.peltedor.exoplayer2.common;

/**
 * Information about the playback device (local or remote) and its volume range.
 */
public final class DeviceInfo {
}
