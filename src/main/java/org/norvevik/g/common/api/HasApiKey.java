package org.norvevik.g.common.api;

/**
 * Marks an API client that carries an API key (counterpart of the Google HasApiKey).
 */
public interface HasApiKey {
}
