package ae.quavivik.smiles.data.local.preference;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifies the binding of the shared preferences store in the legacy AppModule graph.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface LocalPreference {
}
