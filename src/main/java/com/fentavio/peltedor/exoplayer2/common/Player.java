package com.fentavio.peltedor.exoplayer2.common;

/**
 * A media player.
 */
public interface Player {

    /** The set of commands the player can execute at a given time. */
    final class Commands {
    }
}
