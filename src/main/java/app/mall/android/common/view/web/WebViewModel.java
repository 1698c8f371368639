package app.mall.android.common.view.web;

import app.common.mvvm.coroutines.AppInitRepository;

/**
 * Model of the web pages. The pages load their content themselves; the model only offers the
 * requests every CommonViewModel page has (init info, the clipboard search on resume).
 */
public class WebViewModel extends AppInitRepository {
}
