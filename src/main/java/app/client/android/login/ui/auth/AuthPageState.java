/*
 * Empty final subclass of AppInitRepository that adds no members.
 */
package app.client.android.login.ui.auth;

import app.common.mvvm.coroutines.AppInitRepository;

public final class AuthPageState extends AppInitRepository {
}
