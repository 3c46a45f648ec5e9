/*
 * Declares a Hilt entry point installed in the activity component, whose single method injects
 * dependencies into a given TransactionsActivity.
 */
package ae.quavivik.smiles.transactions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = TransactionsActivity.class
)
@GeneratedEntryPoint
public interface TransactionsActivity_GeneratedInjector {
    void injectTransactionsActivity(TransactionsActivity transactionsActivity);
}
