package app.login.home;

import app.common.mvvm.coroutines.AppInitRepository;

/**
 * Empty subclass; all behaviour comes from AppInitRepository.
 */
public final class LoginHomeStateAction extends AppInitRepository {
}
