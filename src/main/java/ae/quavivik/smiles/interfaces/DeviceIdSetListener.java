/*
 * Single callback signaling that a device id has been set.
 */
package ae.quavivik.smiles.interfaces;

public interface DeviceIdSetListener {
    void deviceIdSet();
}
