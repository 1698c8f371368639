/*
 * Declares a final view model that adds nothing to BaseViewModel.
 */
package app.mine.ui;

import app.common.mvvm.coroutines.BaseViewModel;

public final class MineChildVM extends BaseViewModel {}
