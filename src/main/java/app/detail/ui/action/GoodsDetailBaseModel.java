package app.detail.ui.action;

import app.common.mvvm.coroutines.AppInitRepository;

/**
 * Adds nothing to AppInitRepository and exists only as a distinct type for the detail screen.
 */
public final  class GoodsDetailBaseModel extends AppInitRepository {}
