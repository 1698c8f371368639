package app.login.state;

import app.common.mvvm.coroutines.AppInitRepository;

/**
 * Model of the invite code page; the bind request is built in BindCodeContinuation, so all
 * behaviour comes from AppInitRepository.
 */
public final class LoginHomeState extends AppInitRepository {
}
