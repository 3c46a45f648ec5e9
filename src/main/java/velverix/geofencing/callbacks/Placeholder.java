/*
 * Empty marker interface that declares no methods and adds no behaviour.
 */
package velverix.geofencing.callbacks;

public interface Placeholder {
}
