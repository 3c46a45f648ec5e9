package app.bind.unbind;

import butterknife.Unbinder;

/**
 * Unbinder that does nothing.
 */
public final class EmptyUnbinder implements Unbinder {

	public EmptyUnbinder() {
		// Empty Implementation
	}
	
    /**
     * Nothing is bound, so calling this any number of times has no effect.
     */
    @Override
	public void unbind() {
		// Empty Implementation
    }
}
