/*
 * Empty subclass with no members of its own, so all behavior comes from AppInitRepository.
 */
package app.order.manage;

import app.common.mvvm.coroutines.AppInitRepository;

public final class OrderManageEmptyFragment extends AppInitRepository {
}
