package ae.quavivik.smiles.data.location;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifies the binding of the device location source in the legacy AppModule graph.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Location {
}
