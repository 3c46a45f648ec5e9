package ae.quavivik.smiles.data.local.database;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifies the binding of the local database in the legacy AppModule graph.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface LocalDB {
}
