package app.mine.res;

import app.common.mvvm.coroutines.AppInitRepository;

/**
 * Model of the settings screen (SettingViewModel); the logout and cancel-account requests run
 * through it.
 */
public final class MineResourceIds extends AppInitRepository {
}
