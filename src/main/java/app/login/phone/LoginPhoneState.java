/*
 * Empty final subclass of AppInitRepository that adds no members.
 */
package app.login.phone;

import app.common.mvvm.coroutines.AppInitRepository;

public final class LoginPhoneState extends AppInitRepository {
}
