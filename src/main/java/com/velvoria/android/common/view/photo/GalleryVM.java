/*
 * Gives the gallery screen its view model, which only creates a new AppInitRepository as its model
 * and a new BaseListPage as its event object.
 */
package com.velvoria.android.common.view.photo;

import com.velvoria.android.common.mvvm.CommonViewModel;

import app.common.mvvm.coroutines.AppInitRepository;
import app.common.mvvm.coroutines.BaseListPage;
import app.base.mvvm.BaseModel;
import app.base.mvvm.UiEventDispatcher;

public final class GalleryVM extends CommonViewModel<BaseListPage, AppInitRepository> {
   @Override
   public AppInitRepository createModel() {
      return new AppInitRepository();
   }

   @Override
   public BaseListPage createEvent() {
      return new BaseListPage();
   }
}
