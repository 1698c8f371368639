/*
 * Declares a final view model that adds nothing to BaseViewModel.
 */
package app.mine.section;

import app.common.mvvm.coroutines.BaseViewModel;

public final class MineSectionVM extends BaseViewModel {}
