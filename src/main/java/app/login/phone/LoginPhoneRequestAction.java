/*
 * Zero-argument function that starts the phone-login coroutine phoneLoginContinuation inside the
 * view model's viewModelScope. The coroutine is therefore cancelled when the view model is
 * cleared.
 */
package app.login.phone;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelKt;

import com.velvoria.android.login.ui.loginphone.LoginPhoneVM;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginPhoneRequestAction extends Lambda<Unit> implements Function0<Unit> {
    public final LoginPhoneVM viewModel;

    public LoginPhoneRequestAction(LoginPhoneVM loginPhoneVM) {
        super(0);
        this.viewModel = loginPhoneVM;
    }

    @Override
    public Unit invoke() {
        LoginPhoneVM loginPhoneVM = this.viewModel;
        if (loginPhoneVM != null) {
            // Launched with the default start and an empty extra context, so the coroutine
            // inherits the scope's dispatcher.
            BuildersKt.launch(ViewModelKt.getViewModelScope(loginPhoneVM), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PhoneLoginContinuationKt.phoneLoginContinuation(loginPhoneVM, continuation));
            return Unit.INSTANCE;
        }
        // With a null view model, throw null raises a NullPointerException.
        throw null;
    }
}
