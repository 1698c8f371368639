/*
 * Adds nothing to AppInitRepository; all of its behavior is inherited.
 */
package app.home.search.tab;

import app.common.mvvm.coroutines.AppInitRepository;

public final class HistoryTabHandler extends AppInitRepository{
}
