/*
 * A checked exception with no added fields, constructors or messages.
 */
package ae.quavivik.smiles.devices.smart_phone_detail;

public class DeviceAvialabilityISNotReadyException extends Exception {
}
