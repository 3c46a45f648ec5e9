package app.ui.menu;

import android.view.SubMenu;

import androidx.core.internal.view.SupportMenu;

/**
 * Joins both menu contracts so one object can be used as either.
 */
public interface AppMenu extends SupportMenu, SubMenu  {
	
	// NOTE: Currently empty interface declaration
}
