/*
 * Click listener that leaves the view and app state unchanged when clicked.
 */
package developer;

import android.view.View;

import ixvelio.app.remove.screen.developer.DeveloperActivity;

public final class NoOpClickListener implements View.OnClickListener {

	@Override
	public void onClick(View it) {

		int marker = DeveloperActivity.marker;

	}
}
