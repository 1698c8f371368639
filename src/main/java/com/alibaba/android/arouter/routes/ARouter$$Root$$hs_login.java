package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The route root of the module whose routes are in group "login", in the form ARouter generates.
 */
public class ARouter$$Root$$hs_login implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The group key is "login", not the module name hs_login; only the group's class is
    // registered.
    routes.put("login", ARouter$$Group$$login.class);
  }
}
