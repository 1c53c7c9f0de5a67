/*
 * Developer menu action that erases every entry in the "snap_edit" shared preferences file.
 */
package developer;

import android.content.SharedPreferences;
import android.view.MenuItem;

import app.context.AppContextProvider;

import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.screen.developer.DeveloperActivity;

public final class ClearPreferencesItemListener implements MenuItem.OnMenuItemClickListener {

	@Override
	public boolean onMenuItemClick(MenuItem it) {

		int marker = DeveloperActivity.marker;

		IxveLioApplication app = IxveLioApplication.instance;

		// Mode 0 is the private mode, so only this app's own file is opened.
		SharedPreferences prefs = AppContextProvider.getContext().getSharedPreferences("snap_edit", 0);

		// commit writes synchronously on the calling thread before the handler returns.
		prefs.edit().clear().commit();

		// Returning true marks the menu click as consumed.
		return true;

	}
}
