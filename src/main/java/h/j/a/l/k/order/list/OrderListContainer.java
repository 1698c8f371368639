/*
 * Empty subclass that adds nothing and inherits all behaviour from AppInitRepository unchanged.
 */
package h.j.a.l.k.order.list;

import app.common.mvvm.coroutines.AppInitRepository;

public final class OrderListContainer extends AppInitRepository {
}
