/*
 * Empty subclass that adds nothing and inherits all behaviour from AppInitRepository unchanged.
 */
package h.j.a.main.splash;

import app.common.mvvm.coroutines.AppInitRepository;

public final class SplashHost extends AppInitRepository {
}
