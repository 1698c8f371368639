/*
 * An empty UiEventDispatcher subclass that adds no state or behaviour.
 */
package app.common.mvvm.coroutines;

import app.base.mvvm.UiEventDispatcher;

public class BaseListPage extends UiEventDispatcher {
    public BaseListPage() {
    }
}
